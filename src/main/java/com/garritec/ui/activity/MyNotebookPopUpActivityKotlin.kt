/*
 * Shows the notebook list in a pop-up activity: a centred box on tablets, or full screen with a
 * back control on phones. On a fresh start, onCreate copies the launching intent's extras into an
 * activity-scoped view model, applies the colour theme, builds the views, observes the close event
 * and only then adds the list fragment. After recreation, the view model and fragment manager keep
 * that state instead. The back key and the back and close buttons go through goBack, backOrClose
 * and closeWindow, which either pop the fragment back stack or call closeActivity, which returns
 * the view model's notebook state to the caller.
 */
package com.garritec.ui.activity

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout

import androidx.lifecycle.ViewModelProvider

import com.garritec.R
import com.garritec.bean.Notebook
import com.garritec.databinding.MynotebookPopupActivityBinding
import com.garritec.extensions.gone
import com.garritec.extensions.validFragmentManager
import com.garritec.extensions.isPortrait
import com.garritec.extensions.isTablet
import com.garritec.extensions.qBankApplicationContext
import com.garritec.extensions.setUWorldInterfaceColorTheme
import com.garritec.extensions.visible
import com.garritec.ui.fragment.MyNotebookListFragmentKotlin
import com.garritec.util.CommonUtilsKotlin
import com.garritec.util.QbankEnums
import com.garritec.util.QbankEnumsKotlin
import com.garritec.viewmodel.MyNotebookListViewModelKotlin

class MyNotebookPopUpActivityKotlin : PopupWindowActivity() {

    private lateinit var binding: MynotebookPopupActivityBinding
    /**
     * Created lazily through ViewModelProvider on first use, so it is scoped to this activity and
     * keeps its values across configuration changes.
     */
    private val listViewModel: MyNotebookListViewModelKotlin by lazy {
        ViewModelProvider(this)[MyNotebookListViewModelKotlin::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If there is no application context, onCreate stops here and no views, observers or
        // fragment are set up.
        qBankApplicationContext() ?: return
        // Extras are read only on first creation; on recreation the view model already holds them,
        // and reading them again would overwrite values changed since launch.
        if (savedInstanceState == null) {
            listViewModel.apply {
                colorMode = intent.getIntExtra("COLOR_MODE", QbankEnums.ColorMode.WHITE.colorModeId)
                htmlToAdd = intent.getStringExtra("HTML_TO_ADD")
                // On API 33 and later the type-safe overload is used; older versions use the
                // deprecated call with a safe cast, so an extra of another type becomes null.
                savedNotebook = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    intent.getParcelableExtra("SAVED_NOTEBOOK", Notebook::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    intent.getParcelableExtra("SAVED_NOTEBOOK") as? Notebook
                }
                oldSelectedNotebookId = intent.getStringExtra("OLD_SELECTED_ID")
                // True only when the HTML has visible text, so an extra of "  " or none at all
                // gives false.
                showAddContentSnackbar = !htmlToAdd.isNullOrBlank()
                isNoteListViewCollapsed = intent.getBooleanExtra("IS_NOTE_LIST_VIEW_COLLAPSED", false)
                isFromLecture = intent.getBooleanExtra("isFromLecture", false)
            }
        }
        // Applied before setupViews inflates and shows the layout.
        setUWorldInterfaceColorTheme(listViewModel.colorMode)
        setupViews()
        initObservers()
        // The fragment manager restores the list fragment after recreation, so it is only added on
        // a fresh start.
        if (savedInstanceState == null) {
            beginListFragmentTransaction()
        }
    }

    private fun setupViews() {
        binding = MynotebookPopupActivityBinding.inflate(layoutInflater).also { setContentView(it.root) }
        // Portrait tablets pass 0.9 and 0.75 to the width and height helpers; landscape tablets
        // pass 0.8 and 0.7. The box is then centred inside the root.
        if (isTablet) {
            val percentWidth: Int
            val percentHeight: Int
            if (isPortrait) {
                percentWidth = CommonUtilsKotlin.getScaledWidth(this@MyNotebookPopUpActivityKotlin, 0.9)
                percentHeight = CommonUtilsKotlin.getScaledHeight(this@MyNotebookPopUpActivityKotlin, 0.75)
            } else {
                percentWidth = CommonUtilsKotlin.getScaledWidth(this@MyNotebookPopUpActivityKotlin, 0.8)
                percentHeight = CommonUtilsKotlin.getScaledHeight(this@MyNotebookPopUpActivityKotlin, 0.7)
            }
            val params = FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT)
            params.gravity = Gravity.CENTER
            params.width = percentWidth
            params.height = percentHeight
            binding.root.apply {
                layoutParams = params
                invalidate()
                setOnTouchListener(otl)
            }
        } else binding.root.findViewById<View>(R.id.back).visible()

        // The window fills the screen with dimming cleared, so any area outside the tablet box is
        // not darkened.
        window.apply {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }
    }

    private fun initObservers() {
        // Resume data is cleared before finishing, matching the direct close path in closeWindow.
        listViewModel.onClosePopupActivityEvent.observe(this) {
            listViewModel.clearResumeNotebookData()
            closeActivity()
        }
    }

    private fun beginListFragmentTransaction() = validFragmentManager?.beginTransaction()
        ?.replace(R.id.container_body, MyNotebookListFragmentKotlin())?.commitAllowingStateLoss()

    fun closeWindow(@Suppress("UNUSED_PARAMETER") view: View?) {
        // On a tablet that is creating or editing a note, this flags the close and fires the
        // edit-switch event instead of finishing here.
        if (isTablet && (listViewModel.currentNotebookScreen == QbankEnumsKotlin.NotebookScreen.EDIT_CREATE_NEW_NOTE || listViewModel.currentNotebookScreen == QbankEnumsKotlin.NotebookScreen.EDIT_EXISTING_NOTE)) {
            listViewModel.isClosePopupActivity = true
            listViewModel.onSelectAnotherNoteWhileEdit.call()
        } else {
            listViewModel.clearResumeNotebookData()
            closeActivity()
        }
    }

    fun goBack(@Suppress("UNUSED_PARAMETER") view: View?) {
        // A registered goBackInterface takes the back action; only when it is null does
        // backOrClose run.
        goBackInterface?.goBack() ?: backOrClose()
    }

    override fun backOrClose() {
        runCatching {
            // Phone with an empty back stack: close. Phone with entries: pop. Tablet on any screen
            // but VIEW_NOTE: pop. Tablet on VIEW_NOTE: close. Any exception is logged rather than
            // thrown.
            if (!isTablet || listViewModel.currentNotebookScreen != QbankEnumsKotlin.NotebookScreen.VIEW_NOTE) {
                if (!isTablet && validFragmentManager?.backStackEntryCount == 0) closeActivity()
                else validFragmentManager?.popBackStack()
            } else closeActivity()
        }.onFailure(CommonUtilsKotlin::logExceptionInCrashlytics)
    }

    /**
     * Back is handled on key up and reported as consumed; all other keys go to the default
     * handling.
     */
    override fun onKeyUp(keyCode: Int, event: KeyEvent?) = when (keyCode) {
        KeyEvent.KEYCODE_BACK -> {
            goBack(currentFocus)
            true
        }
        else -> {
            super.onKeyUp(keyCode, event)
        }
    }

    override fun onResume() {
        super.onResume()
        // When isActivtyExited is set, the activity closes as soon as it resumes, unless it was
        // opened from a lecture.
        if (isActivtyExited && !listViewModel.isFromLecture) closeActivity()
    }

    private fun closeActivity() {
        // When opened from a lecture, no result is set, so the caller gets the default cancelled
        // result.
        if (!listViewModel.isFromLecture) {
            Intent().apply {
                putExtra("exitedFromResume", isActivtyExited)
                putExtra("SAVED_NOTEBOOK", listViewModel.savedNotebook)
                putExtra("NOTEBOOK_HTML_TO_ADD", listViewModel.htmlToAdd)
                putExtra("OLD_SELECTED_NOTEBOOK_ID", listViewModel.oldSelectedNotebookId)
                putExtra("IS_NOTE_LIST_VIEW_COLLAPSED", listViewModel.isNoteListViewCollapsed)
            }.also { setResult(RESULT_OK, it) }
        }
        finish()
    }

    /**
     * Hides all eight toolbar controls.
     */
    fun hideAllToolbarOptions() {
        binding.editButton.gone()
        binding.deleteButton.gone()
        binding.cancelBtn.gone()
        binding.saveBtn.gone()
        binding.addButton.gone()
        binding.ellipsisButton.gone()
        binding.doneTextView.gone()
        binding.restoreButton.gone()
    }
}
