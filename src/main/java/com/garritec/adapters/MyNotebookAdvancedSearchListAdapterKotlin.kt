/*
 * Shows note search results in a RecyclerView, with each row rendered as a WebView page built from
 * HTML strings. Rows come from the view model's searchList. For each row, bindData first derives a
 * short plain-text preview into the shared notebookText field, then sizes the row from that
 * preview and the tags, then builds and loads the HTML. The view model is read for the query,
 * color mode, note map and page variables, and it is written with the loading flag and the id of a
 * tapped note. Loading is switched on at construction and cleared when any row's page finishes
 * loading.
 */
package com.garritec.adapters

import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.recyclerview.widget.RecyclerView
import com.garritec.bean.Notebook
import com.garritec.databinding.NotebookSearchListItemBinding
import com.garritec.extensions.visible
import com.garritec.util.CommonUtils
import com.garritec.util.QbankEnums
import com.garritec.viewmodel.MyNotebookListViewModelKotlin
import java.util.Arrays
import java.util.Locale

class MyNotebookAdvancedSearchListAdapterKotlin(
    private val viewModel: MyNotebookListViewModelKotlin,
) :
    RecyclerView.Adapter<MyNotebookAdvancedSearchListAdapterKotlin.MyNotebookAdvancedSearchListViewHolder>() {

    /**
     * Preview of the row most recently bound. It is a field of the adapter, so every holder
     * overwrites it, and it only holds the current row's value between the steps of one bindData
     * call.
     */
    private var notebookText: String? = null

    init {
        // Loading is raised only when the flag reads exactly false; the WebViewClient's
        // onPageFinished lowers it again.
        if (viewModel.isNoSearchResultsFound.get() == false)
            viewModel.isLoading.set(true)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyNotebookAdvancedSearchListViewHolder {
        val binding = NotebookSearchListItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )

        return MyNotebookAdvancedSearchListViewHolder(binding)
    }

    override fun onBindViewHolder(holder: MyNotebookAdvancedSearchListViewHolder, position: Int) {
        // Positions map straight onto searchList, so the list must not change without the adapter
        // being notified.
        holder.bindData(viewModel.searchList[position])
    }

    override fun getItemCount(): Int = viewModel.searchList.size

    private fun escapeJsString(value: Any?): String {
        val escaped = StringBuilder()
        for (c in value.toString()) {
            when (c) {
                '\\' -> escaped.append("\\\\")
                '\'' -> escaped.append("\\'")
                '"' -> escaped.append("\\\"")
                '\n' -> escaped.append("\\n")
                '\r' -> escaped.append("\\r")
                '<' -> escaped.append("\\u003C")
                '>' -> escaped.append("\\u003E")
                '&' -> escaped.append("\\u0026")
                '\u2028' -> escaped.append("\\u2028")
                '\u2029' -> escaped.append("\\u2029")
                else -> escaped.append(c)
            }
        }
        return escaped.toString()
    }

    private fun buildNotebookText(originalNotebookText: String): String {

        // Tags are swapped for spaces and &nbsp; for a space, which leaves plain text to search
        // and cut.
        var notebookText = originalNotebookText.replace("<[^>]*>".toRegex(), " ").replace("&nbsp;", " ")
            .replace("\\s+", " ")

        // MAX_VALUE marks that no term has matched yet, and minOf keeps the earliest match.
        var index = Integer.MAX_VALUE
        val searchQueryArray = viewModel.getSearchQueryArray(viewModel.searchQuery)
        if (searchQueryArray != null) {
            for (term in searchQueryArray) {
                var unquotedTerm = term
                // For terms containing a quote character, every backslash-quote pair is removed
                // before the case-insensitive match.
                if (term.contains("\"")) {
                    unquotedTerm = term.replace("\\\"", "")
                }

                if (notebookText.lowercase(Locale.getDefault()).contains(unquotedTerm.lowercase(Locale.getDefault()))) {
                    index = minOf(
                        index,
                        notebookText.lowercase(Locale.getDefault())
                            .indexOf(unquotedTerm.lowercase(Locale.getDefault()))
                    )
                }
            }
        }
        val lowestLoc = if (index == Integer.MAX_VALUE) {
            0
        } else {
            index
        }
        // Start the preview shortly before the first matched search term
        if (lowestLoc > 5) {
            notebookText = "...${notebookText.substring(lowestLoc - 5)}"
        }

        // Long previews are cut to their first 99 characters plus ..., which makes 102 characters
        // in total.
        if (notebookText.length > 100) {
            notebookText = "${notebookText.substring(0, 99)}..."
        }

        return notebookText
    }

    inner class MyNotebookAdvancedSearchListViewHolder(private val notebookSearchListItemBinding: NotebookSearchListItemBinding) :
        RecyclerView.ViewHolder(notebookSearchListItemBinding.root) {
        fun bindData(notebook: Notebook) {
            // A null noteText leaves the preview null, and setWebViewHeight treats that as a row
            // without text.
            notebookText = notebook.noteText?.let {
                buildNotebookText(it)
            }
            // The height must be set after notebookText is assigned, because it reads that field.
            setWebViewHeight(notebook)
            buildWebView(notebook)
        }

        private fun buildWebView(notebook: Notebook) {
            notebookSearchListItemBinding.webview.settings.builtInZoomControls = true
            notebookSearchListItemBinding.webview.settings.loadWithOverviewMode = true
            notebookSearchListItemBinding.webview.settings.allowFileAccess = true
            notebookSearchListItemBinding.webview.settings.javaScriptEnabled = true
            notebookSearchListItemBinding.webview.isVerticalScrollBarEnabled = false
            notebookSearchListItemBinding.webview.settings.useWideViewPort = true

            notebookSearchListItemBinding.webview.setOnTouchListener { _, event ->
                if (event.action == MotionEvent.ACTION_UP) {
                    // A finger lift reports the note id to the view model. Returning false still
                    // lets the WebView handle scrolling and zoom.
                    viewModel.onViewNote.value = notebook.id
                }
                false
            }


            val data = StringBuilder()
            data.append(
                "<!DOCTYPE html><html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, maximum-scale=3.5, user-scalable=yes\">" +
                        "<link rel=\"stylesheet\" href=\"webFontAwesome/fontawesome-all.min.css\"/>" +
                        "<script type=\"text/javascript\" src=\"jquery-3.1.1.min.js\"></script>" +
                        "<link type=\"text/css\" rel=\"stylesheet\" href=\"bootstrap.min.css\">" +
                        "<link type=\"text/css\" rel=\"stylesheet\" href=\"bootstrap-tagsinput.css\">" +
                        "<link type=\"text/css\" rel=\"stylesheet\" href=\"mynotebook.css\">" +
                        "<script type=\"text/javascript\" src=\"mynotebook_search_highlight.js\"></script>" +
                        "<script type=\"text/javascript\" src=\"mynotebook.js\"></script>"
            )


            // These script variables are read by the bundled note scripts. The search array is
            // sent as Arrays.toString text, such as [heart, lung], and escaped like the title.
            data.append(
                """<script>
var htmlToAdd = '${viewModel.htmlToAdd}';
var isLaunchTest = false;
var isTablet = ${viewModel.isTablet};
var isSearchMode = ${viewModel.isSearchMode.get()};
var jsSearchArray = '${
                    escapeJsString(
                        Arrays.toString(
                            viewModel.getSearchQueryArray(
                                viewModel.searchQuery,
                            )
                        )
                    )
                }';
var notebookTitle = '${escapeJsString(notebook.title)}';
</script>
"""
            )
            data.append("</head><body class='")
            // The body class is the lowercased color mode description followed by viewNotebook.
            data.append(
                QbankEnums.ColorMode.getColorModeById(viewModel.colorMode).colorModeDesc
                    .lowercase(Locale.getDefault())
            )
            data.append(" viewNotebook'>")

            data.append(
                "<script>" + "$(document).ready(function() {" +
                        " $('.noteText').css('height', window.innerHeight - 60);" + "});\n" + "</script>"
            )


            data.append("<div class='search-result-container'>")
            // Notes found in allNotebookMap and marked deleted get an extra class on their title.
            // Notes absent from the map get the plain title.
            if (viewModel.allNotebookMap.containsKey(notebook.id)) {
                val noteNode = viewModel.allNotebookMap[notebook.id]

                data.append(
                    "<div class='search-result-title${if (noteNode?.isDeleted == true) " deleted-node-opacity" else ""}'>",
                )
            } else {
                data.append(
                    "<div class='search-result-title'>",
                )
            }
            // The title is trimmed of leading and trailing control characters and spaces, then
            // HTML-encoded before it is inserted.
            data.append(notebook.title?.trim { it <= ' ' }?.let { TextUtils.htmlEncode(it) })
            data.append("</div>")

            data.append("<div class='search-result-content'>")
            notebook.noteText?.let {
                // The full note HTML is inserted here, not the shortened preview; that preview
                // only affects the row height.
                data.append(it)
            }
            data.append("</div>")

            if (!notebook.tags.isNullOrEmpty()) {
                data.append("<div class=\"tags-container\">")
                data.append("<span class=\"fal fa-tag\" style=\"font-size: 14px; color: #949494; font-weight: 100; margin-top: 2px\"></span>")
                // This set holds the lowercased search terms, with quoted terms treated as in
                // buildNotebookText, so that tags can be checked in one lookup each.
                val searchTagsInNotebook = HashSet<String>()
                val searchQueryArray = viewModel.getSearchQueryArray(
                    viewModel.searchQuery,
                )
                if (searchQueryArray != null) {
                    for (term in searchQueryArray) {
                        if (term.contains("\"")) {
                            val unquotedTerm = term.replace("\\\"", "")
                            searchTagsInNotebook.add(unquotedTerm.lowercase(Locale.getDefault()))
                        } else {
                            searchTagsInNotebook.add(term.lowercase(Locale.getDefault()))
                        }
                    }
                }

                notebook.tags?.forEach {
                    // A tag is highlighted only when its whole trimmed, lowercased text equals a
                    // search term. For example, the search term Cardio matches the tag " cardio ".
                    val tagsMatched = it.trim { char -> char <= ' ' }.lowercase(Locale.getDefault())
                    data.append(if (searchTagsInNotebook.contains(tagsMatched)) "<span class=\"search-tags-highlight\">" else "<span class=\"search-tags\">")
                    data.append(TextUtils.htmlEncode(it))
                    data.append("</span>")
                }
                data.append("</span>")
                data.append("</div>")
            }

            data.append("</body></html>")

            notebookSearchListItemBinding.webview.setBackgroundColor(Color.TRANSPARENT)
            notebookSearchListItemBinding.webview.webViewClient = object : WebViewClient() {
                // When this row's page finishes, the shared loading flag is cleared and the
                // llAdvancedSearch view is shown.
                override fun onPageFinished(view: WebView, url: String) {
                    super.onPageFinished(view, url)
                    if (viewModel.isLoading.get())
                        viewModel.isLoading.set(false)
                    notebookSearchListItemBinding.llAdvancedSearch.visible()
                }
            }

            // With the assets folder as the base URL, the relative stylesheet and script paths
            // above load from the app's bundled assets.
            notebookSearchListItemBinding.webview.loadDataWithBaseURL(
                "file:///android_asset/",
                data.toString(),
                "text/html",
                "utf-8",
                "about:blank",
            )
        }

        private fun setWebViewHeight(notebook: Notebook) {
            val layoutParams = notebookSearchListItemBinding.llMain.layoutParams

            // Row height depends on whether the note has text and/or tags
            val heightInDp = if (notebookText.isNullOrBlank() && notebook.tags.isNullOrEmpty())
                50.0f
            else if (!notebookText.isNullOrBlank() && !notebook.tags.isNullOrEmpty())
                145.0f
            else if (!notebookText.isNullOrBlank())
                100.0f
            else
                110.0f

            // The dp value is converted to pixels using the row's resources before it is stored in
            // llMain's layout params.
            layoutParams.height =
                CommonUtils.convertDpToPixel(notebookSearchListItemBinding.root.context.resources, heightInDp)
                    .toInt()
        }
    }
}
