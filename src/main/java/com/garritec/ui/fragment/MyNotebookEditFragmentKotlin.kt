/*
 * Hosts a note editor made of a title field and a WebView that loads a generated HTML page holding
 * a rich-text editor and a tags input. State is split between an edit view model owned by this
 * fragment and a list view model shared with the activity. The edit model holds the note being
 * edited and a dirty flag. The list model carries the list, search state, HTML waiting to be
 * pasted and a notebook captured from the page. Saving copies the title first, then pulls text and
 * tags back from the page through JavaScript, then creates or updates the note over the network,
 * and completion events close the editor.
 */
package com.garritec.ui.fragment

import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.JavascriptInterface
import android.webkit.JsResult
import android.webkit.WebChromeClient
import android.webkit.WebChromeClient.CustomViewCallback
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.os.BundleCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.lifecycleScope
import com.garritec.R
import com.garritec.bean.Notebook
import com.garritec.customcontrol.customviews.CustomTextView
import com.garritec.customcontrol.webview.CustomWebview16Above
import com.garritec.databinding.FragmentMynotebookEditBinding
import com.garritec.extensions.closeKeyBoard
import com.garritec.extensions.getValidFragmentManager
import com.garritec.extensions.hideAllToolbarOptions
import com.garritec.extensions.isCustomDialogAlreadyShowing
import com.garritec.extensions.isNetworkAvailable
import com.garritec.extensions.isTablet
import com.garritec.extensions.qBankApplicationContext
import com.garritec.extensions.registerTextChangeCallback
import com.garritec.extensions.showAlertDialog
import com.garritec.extensions.showAlertDialogWithErrorCode
import com.garritec.extensions.visible
import com.garritec.listeners.GoBackInterface
import com.garritec.ui.activity.MyNotebookPopUpActivityKotlin
import com.garritec.ui.activity.ParentActivity
import com.garritec.util.CommonLogEventsHandler
import com.garritec.util.CommonUtils
import com.garritec.util.QbankConstants
import com.garritec.util.QbankEnums
import com.garritec.util.QbankEnumsKotlin
import com.garritec.viewmodel.MyNotebookEditViewModelKotlin
import com.garritec.viewmodel.MyNotebookListViewModelKotlin
import java.util.Locale
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * Works as a GoBackInterface, so the activity routes its back handling here while this fragment is
 * registered in onResume.
 */
class MyNotebookEditFragmentKotlin : Fragment(), GoBackInterface {
    private lateinit var binding: FragmentMynotebookEditBinding
    /**
     * Set in buildWebView; fetchNotebookDataFromJS goes through it, while other calls use
     * binding.webview directly.
     */
    private var webView: CustomWebview16Above? = null
    private val qBankApplication by lazy { requireActivity().qBankApplicationContext() }
    private val isTablet: Boolean by lazy { requireActivity().isTablet() }
    /**
     * Scoped to this fragment, so the edit state is dropped with it; the list model below is
     * scoped to the activity and outlives the editor.
     */
    private val editViewModel by lazy { ViewModelProviders.of(this).get(MyNotebookEditViewModelKotlin::class.java) }
    private val listViewModel by lazy { ViewModelProviders.of(requireActivity()).get(MyNotebookListViewModelKotlin::class.java) }

    companion object {
        const val TAG = "MyNotebookEdit"
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentMynotebookEditBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as? ParentActivity)?.setCurrentFragment(TAG)
        // The API service is handed to the edit model only when the application exposes one;
        // otherwise the model is left uninitialised.
        qBankApplication?.retrofitApiService?.let { editViewModel.initializeApiService(it) }
        arguments?.let {
            // The notebook is read from arguments only on a first creation; after a restore the
            // edit model already holds the in-progress note and reloading would overwrite it.
            if (savedInstanceState == null && it.containsKey("NOTEBOOK_TO_EDIT")) {
                // A missing or unreadable parcel falls back to an empty Notebook, so
                // notebookForEdit is never null afterwards.
                editViewModel.notebookToSave = BundleCompat.getParcelable(it, "NOTEBOOK_TO_EDIT", Notebook::class.java) ?: Notebook()
                editViewModel.setNotebookForEdit()
            }
            if (it.containsKey("IS_CREATE_NEW_MODE")) {
                // Unlike the notebook, the mode is re-read on every creation, so create versus
                // edit always follows the argument.
                editViewModel.currentEditMode = if (it.getBoolean(
                        "IS_CREATE_NEW_MODE"
                    )
                ) MyNotebookEditViewModelKotlin.EditMode.CREATE_NEW_NOTE
                else MyNotebookEditViewModelKotlin.EditMode.EDIT_EXISTING_NOTE
                // The list model's screen value mirrors the edit mode, e.g.
                // IS_CREATE_NEW_MODE=true gives CREATE_NEW_NOTE here and EDIT_CREATE_NEW_NOTE in
                // the list model.
                listViewModel.currentNotebookScreen = if (editViewModel.currentEditMode == MyNotebookEditViewModelKotlin.EditMode.CREATE_NEW_NOTE)
                        QbankEnumsKotlin.NotebookScreen.EDIT_CREATE_NEW_NOTE
                    else QbankEnumsKotlin.NotebookScreen.EDIT_EXISTING_NOTE
            }
        }
        // Leaving both list modes off as soon as the editor opens keeps the list model from
        // treating the next action as adding or retaining content.
        listViewModel.isAddContentHereMode = false
        listViewModel.isRetainNotebookMode = false
        // On tablets the list stays on screen beside the editor, so long-press dragging is turned
        // off while a note is open.
        if (isTablet) listViewModel.setNoteListLongPressDragEnableEvent.setValue(false)
        binding.isLoading = editViewModel.isLoading
        binding.title.requestFocus()
        // A stored title equal to the literal "Untitled" leaves the field empty; any other title,
        // including an empty one, is copied in.
        if (editViewModel.notebookForEdit.title != "Untitled") binding.title.setText(
            editViewModel.notebookForEdit.title
        )
        // In search mode the title is replaced by a highlighted copy built from three colours,
        // overriding the plain text set just above.
        if (listViewModel.isSearchMode.get()) {
            binding.title.setText(
                listViewModel.highlightNoteTitle(
                    editViewModel.notebookForEdit.title,
                    false, false,
                    resources.getColor(R.color.blue_3e4a56, null),
                    resources.getColor(R.color.blue_B3D7FE, null),
                    resources.getColor(R.color.black, null)
                )
            )
        }
        // Puts the cursor after the last character of whatever title ended up in the field.
        binding.title.text?.let { binding.title.setSelection(it.length) }
        initObservers()
        displayToolBarIcons()
        buildWebView()
    }

    /**
     * Wires the editor to its sources of events; it runs before the WebView is built, so
     * completion and popup events are observed from the start.
     */
    private fun initObservers() {
        // Dirty tracking for the title: an empty field counts as the untitled string, and once the
        // note is dirty the check stops, so typing the old title back does not clear the flag.
        binding.title.registerTextChangeCallback { text ->
            if (!editViewModel.isNotebookDirty) {
                val title = text.toString().ifEmpty { getString(R.string.untitled) }
                if (title != editViewModel.notebookToSave.title) editViewModel.isNotebookDirty = true
            }
        }
        // Technical errors show a fixed error-code dialog; any other exception shows its own title
        // and message.
        editViewModel.exception.observe(viewLifecycleOwner) {
            if (it.isTechnicalError) {
                requireContext().showAlertDialogWithErrorCode(QbankConstants.TECHNICAL_ERROR_CODE)
            } else {
                requireContext().showAlertDialog(
                    title = it.title, message = it.message, positiveLabel = getString(R.string.ok)
                )
            }
        }
        // After a server update, a notebook the list already knows under the captured
        // savedNotebook id is merged with the edited note; otherwise only the edited note is
        // written locally. The editor then closes with the edited note's id.
        editViewModel.onUpdateNoteComplete.observe(viewLifecycleOwner) {
            var savedInListViewModel = false
            listViewModel.savedNotebook?.let { savedNotebook ->
                listViewModel.allNotebookMap[savedNotebook.id]?.let { nb ->
                    editViewModel.updateLocalNotebook(nb, editViewModel.notebookForEdit)
                    savedInListViewModel = true
                }
            }
            if (!savedInListViewModel) editViewModel.updateLocalNotebook(editViewModel.notebookForEdit)
            finishFragment(editViewModel.notebookForEdit.id)
        }
        // For a newly created note, nb is the result from the edit model; it is stored alone when
        // nothing was captured, or merged into the list's entry when one exists under the edited
        // id.
        editViewModel.onCreateNoteComplete.observe(viewLifecycleOwner) { nb ->
            if (listViewModel.savedNotebook == null) editViewModel.updateLocalNotebook(nb)
            else if (listViewModel.allNotebookMap.containsKey(editViewModel.notebookForEdit.id)) listViewModel.allNotebookMap[editViewModel.notebookForEdit.id]?.let { nb1 ->
                editViewModel.updateLocalNotebook(nb1, nb)
            }
            // Closes with notebookToSave's id, unlike the update path, which uses
            // notebookForEdit's id.
            finishFragment(editViewModel.notebookToSave.id)
        }
        // Choosing another note while editing goes through the same cancel path as the back
        // button, so unsaved changes still raise the save prompt.
        listViewModel.onSelectAnotherNoteWhileEdit.observe(viewLifecycleOwner) { goBackForCancel() }
        // The captured notebook is cleared first; the editor is discarded only when the event is
        // true and the note has an id.
        listViewModel.onDeleteNoteWhileEditEvent.observe(viewLifecycleOwner) {
            clearViewFocus()
            listViewModel.clearResumeNotebookData()
            if (it && editViewModel.notebookForEdit.id != null) finishFragmentDiscardNote(editViewModel.notebookForEdit.id)
        }
        // Forcing the dirty flag makes the popup's Yes button always save.
        listViewModel.displaySaveNotePopup.observe(viewLifecycleOwner) {
            editViewModel.isNotebookDirty = true
            showSaveNotePopup()
        }
    }

    /**
     * Sets up the WebView and loads one self-contained HTML document; every script and style path
     * is relative and resolves against the asset base URL passed to loadDataWithBaseURL at the
     * end.
     */
    private fun buildWebView() {
        webView = binding.webview.apply {
            // Only a tablet inside the popup activity gets this layout listener.
            if (activity is MyNotebookPopUpActivityKotlin && isTablet) {
                binding.root.viewTreeObserver.addOnGlobalLayoutListener {
                    view?.let {
                        if (binding.webview.isFocused) {
                            val rect = Rect()
                            binding.root.getWindowVisibleDisplayFrame(rect)
                            // When the focused WebView's visible window frame is at least as tall
                            // as the root view, nothing covers the bottom of the layout, so the
                            // page is told to drop focus from its tag container.
                            if (binding.root.height - rect.height() <= 0) this.evaluateJavascript("clearTagContainerFocus()", null)
                        }
                    }
                }
            }
            // Zoom and wide-viewport settings work with the viewport meta tag below, which allows
            // scaling up to 3.5.
            this.settings.builtInZoomControls = true
            this.settings.loadWithOverviewMode = true
            this.settings.useWideViewPort = true
            this.settings.allowFileAccess = true
            // Custom WebView option that gives text selection an action mode without its menu.
            setInitializeActionModeWithNoMenu(true)
            webViewClient = object : WebViewClient() {
                // Returning true for every request keeps the WebView on the generated page; links
                // are instead handled through onJsAlert.
                override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                    return true
                }

                override fun onPageFinished(view: WebView, url: String) {
                    super.onPageFinished(view, url)
                    // Page height is set once the page has loaded, since the script functions
                    // exist only then.
                    view.evaluateJavascript("setNotebookEditAreaHeight()", null)
                    runCatching {
                        // The load event is logged only for URLs without about:blank; a logging
                        // failure is printed and never stops the page.
                        if (!url.contains("about:blank")) {
                            CommonLogEventsHandler.getInstance(null)?.logNotebookEvent(
                                "app_activity", "nb_load_on_webview",
                                editViewModel.notebookToSave, editViewModel.notebookForEdit, null, null
                            )
                        }
                    }.onFailure { e -> e.printStackTrace() }
                }
            }
            webChromeClient = object : WebChromeClient() {
                override fun onJsAlert(view: WebView?, url: String?, message: String?, result: JsResult?): Boolean {
                    if (message?.startsWith("URL:") == true) {
                        CommonUtils.handleUrl(
                            requireActivity(), message.substring(4), editViewModel.isLcmsCall
                        )
                        result?.confirm()
                    } else {
                        result?.confirm()
                    }
                    // Returning true means no native alert dialog is shown, so the page's alert
                    // call returns at once.
                    return true
                }

                override fun onShowCustomView(view: View?, callback: CustomViewCallback?) {
                    // Full-screen custom views, such as video, hide the status bar until
                    // onHideCustomView clears the flag.
                    activity?.window?.setFlags(
                        WindowManager.LayoutParams.FLAG_FULLSCREEN,
                        WindowManager.LayoutParams.FLAG_FULLSCREEN
                    )
                    super.onShowCustomView(view, callback)
                }

                override fun onHideCustomView() {
                    activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
                    super.onHideCustomView()
                }
            }
            val notebookForEdit = editViewModel.notebookForEdit
            // The order matters: jQuery loads before Bootstrap, tagsinput and Summernote, which
            // are jQuery plugins, and the options constant is defined before the document-ready
            // script that passes it to Summernote.
            val rawHtmlData = buildString {
                this.append("<!DOCTYPE html><html><head>")
                this.append("<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, maximum-scale=3.5, user-scalable=yes\">")
                this.append("<link rel=\"stylesheet\" href=\"webFontAwesome/fontawesome-all.min.css\"/>")
                this.append("<script type=\"text/javascript\" src=\"jquery-3.1.1.min.js\"></script>")
                this.append("<link type=\"text/css\" rel=\"stylesheet\" href=\"bootstrap.min.css\">")
                this.append("<link type=\"text/css\" rel=\"stylesheet\" href=\"bootstrap-tagsinput.css\">")
                this.append("<link rel=\"stylesheet\" type=\"text/css\" href='").append(
                    CommonUtils.getTableMediaCssPath(binding.root.context)
                ).append("'>")
                this.append("<script type=\"text/javascript\" src=\"bootstrap.min.js\"></script>")
                this.append("<script type=\"text/javascript\" src=\"bootstrap-tagsinput.min.js\"></script>")
                this.append("<script type=\"text/javascript\" src=\"common.js\"></script>")
                this.append("<link type=\"text/css\" rel=\"stylesheet\" href=\"mynotebook.css\">")
                this.append("<script type=\"text/javascript\" src=\"mynotebook.js\"></script>")
                this.append("<script type=\"text/javascript\" src = \"MathJax/MathJax.js?config=TeX-AMS-MML_HTMLorMML\"></script>")
                this.append("<script type=\"text/javascript\" src = \"MathJax/extensions/mml3jax.js\"></script>")
                // An extra stylesheet is added only when the current subscription's qbank id
                // matches the NCLEX_MED_MATH entry.
                qBankApplication?.subscription?.let {
                    if (it.getqBankId() == QbankEnums.QBANK_ID.NCLEX_MED_MATH.qbankId) append("<link rel=\"stylesheet\" type=\"text/css\" href='")
                        .append(CommonUtils.getMedMathCssPath(binding.root.context))
                        .append("'>")
                }
                this.append("<script type=\"text/x-mathjax-config\">MathJax.Hub.Config" +
                        "({ messageStyle : \"none\",showMathMenu: false });</script>")
                this.append("<script src=\"summernote-0.8.16/summernote.min.js\"></script>")
                this.append("<link href=\"summernote-0.8.16/summernote.min.css\" rel=\"stylesheet\">")
                // Editor settings read later by the summernote(options) call: no height limits, no
                // spell check, a fixed toolbar, empty popovers, five highlight colours and twelve
                // font sizes.
                this.append(
                    "<script type=\"text/javascript\">" +
                    "const options = {" +
                        "\n        minHeight: null," +
                        "\n        maxHeight: null," +
                        "\n        focus: true," +
                        "\n        disableGrammar: true," +
                        "\n        spellCheck: false," +
                        "\n        airMode: false," +
                        "\n        placeholder: 'write a note...'," +
                        "\n        popover: {" +
                            "            image: [],            link: [],            air: []            }," +
                        "\n        toolbar: [" +
                            "            ['style', ['bold', 'italic', 'underline']]," +
                            "            ['font', ['strikethrough','removeFormat']]," +
                            "            ['fontsize', ['fontsize']]," +
                            "            ['color', ['backcolor']]," +
                            "            ['view',['undo','redo']]," +
                            "            ['para', ['ul', 'ol']]," +
                        "            ]," +
                        "\n        colors: [['#FFFF00','#B2FF59','#85FEFF','#FCB1CB','#FFAC00']]," +
                        "\n        fontSizes: ['8', '9', '10', '11', '12', '14', '15', '16', '18', '24', '36', '48']" +
                    "\n   };"
                )
                // The body's class is the lowercase colour mode description plus editNotebook,
                // which lets mynotebook.css style the page for the active theme.
                this.append("</script></head><body class='")
                // Both Prometric colour schemes fall back to WHITE's description, and every other
                // mode uses its own, e.g. a PROMETRIC_BLACK_AND_WHITE id yields WHITE.
                this.append(
                    QbankEnumsKotlin.ColorMode.getColorModeById(
                        if (listViewModel.colorMode == QbankEnumsKotlin.ColorMode.PROMETRIC_DEFAULT_COLOR_SCHEME.colorModeId || listViewModel.colorMode == QbankEnumsKotlin.ColorMode.PROMETRIC_BLACK_AND_WHITE.colorModeId) QbankEnumsKotlin.ColorMode.WHITE.colorModeId
                        else listViewModel.colorMode
                    ).colorModeDesc.lowercase(Locale.getDefault())
                )
                    .append(" editNotebook'>")
                // On document ready Summernote turns the noteText div into the editor, and each
                // input event in the editable area calls inputChanged.
                this.append(
                    ("<script>$(document).ready(function() { $('.noteText').summernote(options); $('.note-editable').on('input', function() { \n   inputChanged();\n" +
                            " });\n});\n</script>")
                )
                // JSONObject.quote wraps the pending HTML in double quotes and escapes quotes and
                // line breaks, so it stays a single JavaScript string literal; the three flags are
                // Kotlin booleans printed as true or false.
                this.append("<script>var htmlToAdd = ")
                    .append(JSONObject.quote(listViewModel.htmlToAdd.toString()))
                    .append(";\n")
                    .append("var isLaunchTest = ")
                    .append(activity is MyNotebookPopUpActivityKotlin)
                    .append(";\n")
                    .append("var isTablet = ")
                    .append(isTablet)
                    .append(";\n")
                    .append("var isSearchMode = ")
                    .append(listViewModel.isSearchMode.get())
                    .append(";\n")
                    .append("</script>")
                // The search terms are passed only in search mode, as one string in
                // contentToString form, e.g. "[heart, lung]".
                if (listViewModel.isSearchMode.get()) {
                    this.append("<script>\n")
                        .append("var jsSearchArray = '")
                        .append(listViewModel.getSearchQueryArray(listViewModel.searchQuery).contentToString())
                        .append("';\n")
                        .append("</script>")
                        .append("\n")
                }
                // The Kotlin check is written into the script as true or false, so an empty or
                // blank note starts with an emptied editable area.
                this.append(
                    "<script>$('.note-editable').ready(function() { \n   if (" +
                    notebookForEdit.noteText.isNullOrBlank() + ") {\n       $('.note-editable').empty();   }\n});\n</script>"
                )
                this.append("<div class='note-wrapper'><div class='noteText' contenteditable=\"true\">")
                // Note text is appended as raw HTML, so its markup renders inside the editor.
                notebookForEdit.noteText?.let { this.append(it) }
                this.append("</div></div>")
                this.append("<div class=\"tagsContainer\"><div class=\"text-center\"><span class=\"fal fa-tag\" style=\"font-size: 14px; color: #949494; font-weight: 100; margin-left: 15px; margin-top: 10px\"></span></div><div class=\"tagsinput-340\"><input type=\"text\" id=\"tagsArea\" placeholder=\"Tap to add tags\" data-role=\"tagsinput\" maxlength=\"450\"")
                // The value attribute is written only when tags exist; the two chained appends
                // belong to the same expression, so nothing is added for empty tags.
                if (!CommonUtils.isNullOrEmpty(notebookForEdit.tags)) this.append(
                    " value=\""
                )
                    .append(editViewModel.convertTags(notebookForEdit.tags)).append("\"")
                this.append(" /></div>")
                // Tags-input limits: six tags per note and 75 characters per tag.
                this.append("<script> \n    $('#tagsArea').tagsinput({\n      confirmKeys: [13, 44],\n" +
                        "        maxTags: 6,\n        maxChars: 75,\n    });\n    </script>")
                // The first closing div ends tagsContainer, opened before the tag input.
                this.append("</div></body></html>")
            }
            this.setBackgroundColor(Color.TRANSPARENT)
            // Page scripts reach MyNotebookEditJSInterface under the name editNotebookInterface.
            this.addJavascriptInterface(MyNotebookEditJSInterface(), "editNotebookInterface")
            // The asset base URL lets the relative paths above load from the app's assets, and
            // about:blank is the history URL.
            this.loadDataWithBaseURL(
                "file:///android_asset/", rawHtmlData,
                "text/html", "utf-8", "about:blank"
            )
        }
    }

    /**
     * Chooses the host's header: the activity's toolbar if there is one, else header_layout, which
     * is the popup activity's layout.
     */
    private fun displayToolBarIcons() {
        val activity = getActivity() ?: return
        val toolbar = activity.findViewById<View>(
            if (activity.findViewById<View>(R.id.toolbar) == null) {
                R.id.header_layout
            } else {
                R.id.toolbar
            }
        )

        // Without a toolbar, options are hidden only if the host is the popup activity.
        if (activity.findViewById<View>(R.id.toolbar) == null) {
            (activity as? MyNotebookPopUpActivityKotlin)?.hideAllToolbarOptions()
        } else {
            activity.hideAllToolbarOptions()
        }

        // Both buttons clear shouldGoToEditScreen before leaving the editor.
        val onClickListener = View.OnClickListener { view ->
            listViewModel.shouldGoToEditScreen = false
            when (view.id) {
                R.id.cancel_btn -> {
                    goBackForCancel()
                }

                R.id.save_btn -> {
                    goBackForSave()
                }
            }
        }

        // Handle cancel button visibility and click listener for tablet devices
        if (isTablet) {
            // Cancel is shown only on tablets; on phones leaving goes through goBack.
            val cancelBtn = toolbar?.findViewById<CustomTextView>(R.id.cancel_btn)
            cancelBtn.visible()
            cancelBtn?.setOnClickListener(onClickListener)
        }

        // Handle save button visibility and click listener
        val saveBtn = toolbar?.findViewById<CustomTextView>(R.id.save_btn)
        // Save is shown on every device whenever the header has a save_btn.
        saveBtn.visible()
        saveBtn?.setOnClickListener(onClickListener)
    }

    /**
     * Yes saves only when there is something to save, otherwise it just closes the dialog and
     * stays in the editor; No closes the editor and drops the edits.
     */
    private fun showSaveNotePopup() {
        //if the dialog is displayed, no need to show again
        if (isCustomDialogAlreadyShowing(getValidFragmentManager())) return
        requireContext().showAlertDialog(
            title = getString(R.string.save_note),
            message = getString(R.string.save_note_message),
            positiveLabel = "Yes",
            negativeLabel = "No",
            onPositiveClick = { d ->
                if (editViewModel.isNotebookDirty || listViewModel.savedNotebook != null) updateNotebookForEdit()
                d.dismiss()
            },
            onNegativeClick = { d ->
                finishFragment(editViewModel.notebookForEdit.id)
                d.dismiss()
            }
        )
    }

    /**
     * Called by the activity's back handling through GoBackInterface.
     */
    override fun goBack() {
        listViewModel.shouldGoToEditScreen = false
        goBackForCancel()
    }

    /**
     * Keyboard and focus are cleared first so the editor no longer holds input while the dialog is
     * shown or the fragment closes.
     */
    private fun goBackForCancel() {
        activity?.closeKeyBoard()
        clearViewFocus()
        //do not prompt to save the note when there is no new data is added
        if (!editViewModel.isNotebookDirty && listViewModel.savedNotebook == null) finishFragment(
            editViewModel.notebookForEdit.id
        )
        else showSaveNotePopup()
    }

    /**
     * On phones shouldGoToEditScreen is reset here; on tablets it keeps its value.
     */
    private fun goBackForSave() {
        activity?.closeKeyBoard()
        clearViewFocus()
        if (!isTablet) listViewModel.shouldGoToEditScreen = false
        // A clean note closes directly, unless its id is a dummy id, in which case it still goes
        // through saving.
        if (!editViewModel.isNotebookDirty && listViewModel.savedNotebook == null) {
            if (listViewModel.isDummyNotebookId(editViewModel.notebookForEdit.id)) updateNotebookForEdit()
            else finishFragment(editViewModel.notebookForEdit.id)
        } else updateNotebookForEdit()
    }

    /**
     * The popup-closing path only fires its event; back stack, search refresh and the list event
     * are all skipped.
     */
    private fun finishFragment(editedNotebookId: String?) {
        // Popup activity is closing; nothing else to do here
        if (listViewModel.isClosePopupActivity) {
            listViewModel.onClosePopupActivityEvent.call()
            return
        }
        clearViewFocus()
        // Cleared so a captured notebook cannot trigger the save prompt or merge on the next edit.
        listViewModel.savedNotebook = null
        if (!isTablet) {
            if (listViewModel.isSearchMode.get()) {
                // Runs on the activity's scope because this fragment is popped right after; the
                // filtered search list is rebuilt after a delay of one second.
                requireActivity().lifecycleScope.launch {
                    delay(1000)
                    listViewModel.searchQuery?.let { listViewModel.setFilteredListForAdvanceSearch(it, false) }
                }
            }
            val fragmentManager = getValidFragmentManager()
            fragmentManager?.popBackStack()
        }
        // On tablets the list is always told; on phones it is told only for a null or dummy id, or
        // one the list map does not hold.
        if (isTablet || listViewModel.isDummyNotebookId(editedNotebookId) || !listViewModel.allNotebookMap.containsKey(
                editedNotebookId
            )
        ) listViewModel.onEditNoteCompleteEvent.setValue(editedNotebookId)
    }

    /**
     * Hands the id to the list model without the save prompt or popping the back stack.
     */
    private fun finishFragmentDiscardNote(editedNotebookId: String?) {
        listViewModel.onDiscardEditedNotebookCompleteEvent.setValue(editedNotebookId)
    }

    /**
     * Saving has two stages: the title is stored at once, then text and tags arrive asynchronously
     * from the page before the network call.
     */
    private fun updateNotebookForEdit() {
        binding.title.text?.let { text ->
            editViewModel.setNotebookForEdit(
                noteTitle = text.toString().ifBlank {
                    getString(R.string.untitled)
                },
                noteText = null,
                noteTags = null
            )
        }
        // The script's result arrives on the main thread; only the span from the first "{" to the
        // last "}" is parsed as JSON.
        binding.webview.evaluateJavascript("getNoteDataToSave(false)") { errorString ->
            if (!errorString.isNullOrBlank()) {
                val dataStart = errorString.indexOfFirst { it == '{' }
                val dataEnd = errorString.indexOfLast { it == '}' }
                // A result with no braces, or exactly "{}" where the gap is 1, is ignored and
                // nothing is saved.
                if (dataStart != -1 && dataEnd != -1 && dataEnd - dataStart != 1) {
                    runCatching {
                        val jObject =
                            JSONObject(errorString.substring(dataStart, dataEnd + 1))
                        // Only text and tags are set here, so the title stored earlier stays; if
                        // either key is missing or the JSON is bad, the stack trace is printed and
                        // the save stops.
                        editViewModel.setNotebookForEdit(
                            noteTitle = null,
                            noteText = jObject.getString("noteText"),
                            noteTags = editViewModel.convertTags(
                                jObject.getString("tagText")
                            )
                        )
                    }.onFailure { e -> e.printStackTrace(); return@evaluateJavascript }
                    // The edit mode chooses create or update; both go through the network check,
                    // and an update also needs an id.
                    if (editViewModel.currentEditMode == MyNotebookEditViewModelKotlin.EditMode.CREATE_NEW_NOTE) {
                        runIfNetworkAvailable {
                            editViewModel.createNote()
                        }
                    } else {
                        runIfNetworkAvailable {
                            editViewModel.notebookForEdit.id?.let { editViewModel.updateNote(it) }
                        }
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        (activity as? ParentActivity)?.setGoBackInterface(this)
        // Logged every time the editor resumes; failures are printed and ignored.
        runCatching {
            CommonLogEventsHandler.getInstance(null)?.logNotebookEvent(
                "app_activity", "nb_app_enter_foreground",
                editViewModel.notebookToSave, editViewModel.notebookForEdit, null, null
            )
        }.onFailure { e -> e.printStackTrace() }
    }

    override fun onPause() {
        super.onPause()
        // The soft keyboard is closed whenever the editor leaves the foreground.
        activity?.closeKeyBoard()
    }

    override fun onDestroy() {
        super.onDestroy()
        (activity as? ParentActivity)?.setGoBackInterface(null)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Asks the page to run getNoteDataToSave(true) before the state is saved; no result is
        // read here.
        fetchNotebookDataFromJS()
        runCatching {
            CommonLogEventsHandler.getInstance(null)?.logNotebookEvent(
                "app_activity", "nb_app_enter_background",
                editViewModel.notebookToSave, editViewModel.notebookForEdit, null, null
            )
        }.onFailure { e -> e.printStackTrace() }
    }

    /**
     * Runs through loadUrl rather than evaluateJavascript, so any note data comes back only
     * through the JavaScript interface.
     */
    private fun fetchNotebookDataFromJS() = webView?.loadUrl("javascript:getNoteDataToSave(true);")


    private fun clearViewFocus() {
        with(binding) {
            title.clearFocus()
            webview.clearFocus()
        }
    }

    /**
     * Without a network, the list model is told and the action is dropped, not queued.
     */
    private fun runIfNetworkAvailable(action: () -> Unit) = if (qBankApplication.isNetworkAvailable()) action() else listViewModel.networkUnavailable()

    /**
     * Page scripts call these methods through editNotebookInterface; WebView runs them on its own
     * background thread, not the main thread.
     */
    inner class MyNotebookEditJSInterface {
        @JavascriptInterface
        fun saveNotebookOnStateChange(noteText: String, tags: String?) {
            // Text, tags and the current title are copied into notebookForEdit in place.
            editViewModel.notebookForEdit.apply {
                this.noteText = noteText
                this.tags = editViewModel.convertTags(tags)
                binding.title.text?.let { this.title = it.toString() }
            }
            // The captured note is published to the list model except during a configuration
            // change; a non-null savedNotebook later makes cancel show the save prompt.
            if (activity?.isChangingConfigurations == false) listViewModel.savedNotebook = editViewModel.notebookForEdit
        }

        @JavascriptInterface
        fun setNotebookDirty() {
            // Called by the page when its content changes, so cancel asks before discarding.
            editViewModel.isNotebookDirty = true
        }

        @JavascriptInterface
        fun finishPasteSelectedHtml() {
            editViewModel.isNotebookDirty = true
            // Clearing the pending HTML keeps it from being injected again the next time the page
            // is built.
            listViewModel.htmlToAdd = null
        }
    }
}
