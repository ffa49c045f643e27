/*
 * Shows a popup editor for a single note, seeded from the "existingValue" extra, and returns the
 * edited text to the caller as an activity result. onCreate picks a theme and layout from the
 * "testInterface" and "colorMode" extras, then fills the editor from saved state or the initial
 * note. onResume sizes the window and installs input filters unless the closed flag is set. The
 * save, cancel, delete and back paths all call setResult with RESULT_OK and finish, and
 * "updateToQuestion" tells the caller whether "result" holds text to apply.
 */
package com.garritec.ui.activity

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.InputFilter
import android.text.Spanned
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.LinearLayout
import androidx.annotation.LayoutRes
import com.garritec.R
import com.garritec.extensions.getTopLevelProduct
import com.garritec.extensions.isTablet
import com.garritec.extensions.setCustomTheme
import com.garritec.extensions.setUWorldInterfaceColorTheme
import com.garritec.util.QbankEnums
import com.garritec.util.QbankEnumsKotlin

class NotesWindowActivityKotlin : PopupWindowActivity() {
    private lateinit var editTxt: EditText
    private lateinit var notesParentLayout: LinearLayout
    /**
     * Set true by save, cancel and onUserLeaveHint and cleared in onPause; when true at onResume,
     * initNotes is skipped.
     */
    private var isNotesActivityClosed: Boolean = false
    private var alertDialog: AlertDialog? = null
    /**
     * Initial note text, used as the baseline for change checks in deleteNotes and saveNotes;
     * deleteNotesForNbme overwrites it with the current text.
     */
    private var notes: String? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val colorMode = intent.getIntExtra("colorMode", QbankEnumsKotlin.ColorMode.WHITE.colorModeId)
        notes = intent.getStringExtra("existingValue")

        // API 33 and later use the typed lookup; older versions use the untyped call with a safe
        // cast, so a value of another type becomes null and falls to the else branch of
        // getContentLayout.
        @Suppress("DEPRECATION")
        val ti: QbankEnums.TestInterface? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.extras?.getSerializable("testInterface", QbankEnums.TestInterface::class.java)
        } else {
            intent.extras?.getSerializable("testInterface") as? QbankEnums.TestInterface
        }

        setContentView(getContentLayout(ti, colorMode))

        notesParentLayout = findViewById(R.id.notesPopupHeader)
        editTxt = findViewById(R.id.notesEditTxt)
        // Must run after editTxt is bound, because it writes into the editor.
        restoreInstanceState(savedInstanceState)
    }

    @LayoutRes
    private fun getContentLayout(testInterface: QbankEnums.TestInterface?, colorMode: Int): Int =
        when (testInterface) {
            QbankEnums.TestInterface.UWORLD, QbankEnums.TestInterface.PROMETRIC, QbankEnums.TestInterface.NBOME -> {
                setUWorldInterfaceColorTheme(colorMode)
                R.layout.note_popup_cfa
            }

            else -> {
                setCustomTheme(colorMode)
                if (isTablet()) {
                    when (getTopLevelProduct()) {
                        QbankEnums.TopLevelProduct.USMLE -> R.layout.note_popup_nbme
                        QbankEnums.TopLevelProduct.CPA -> R.layout.note_popup_cpa
                        else -> R.layout.note_popup_pearson
                    }
                } else {
                    R.layout.note_popup
                }
            }
        }

    private fun restoreInstanceState(savedInstanceState: Bundle?) {
        if (savedInstanceState != null) {
            isNotesActivityClosed = savedInstanceState.getBoolean("IS_NOTES_ACTIVITY_CLOSED")
            // Saved text takes priority over the intent extra, so unsaved edits survive
            // recreation.
            editTxt.setText(savedInstanceState.getString("SAVED_TEXT"))
        } else {
            if (!notes.isNullOrEmpty()) {
                editTxt.setText(notes)
            }
        }
    }

    private fun initNotes() {
        val tablet = isTablet()
        if (tablet) {
            notesParentLayout.gravity = Gravity.CENTER_VERTICAL
            notesParentLayout.setOnTouchListener(otl)
        }

        // The popup fills the whole screen.
        window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        // Clears the dim behind the window.
        window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)

        /**
         * Blocks surrogate (emoji) characters in Notes and limits
         * the Notes editor to 1000 characters.
         * */
        editTxt.filters = arrayOf(emojiFilter, InputFilter.LengthFilter(1000))
    }

    fun deleteNotes(view: View?) {
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(editTxt.windowToken, 0)
        // Changes are detected by trimmed length only: with an original of "abc", an edit to "abd"
        // closes without a prompt, while a null original always shows the prompt.
        if (notes != null && editTxt.text.toString().trim().length == notes!!.trim().length)
            cancelNotes(view)
        else
            cancelNotesAlert(view)
    }

    private fun cancelNotesAlert(view: View?) {
        val alertDialogBuilder = AlertDialog.Builder(this)
        alertDialogBuilder.setTitle("Save notes?")
        alertDialogBuilder.setMessage("Do you wish to save changes before cancelling?")
        // Not cancelable, so the dialog closes only through one of its two buttons.
        alertDialogBuilder.setCancelable(false)

        alertDialogBuilder.setPositiveButton("Save") { _, _ -> saveNotes(view) }
        alertDialogBuilder.setNegativeButton("Do not save") { _, _ -> cancelNotes(view) }

        alertDialog = alertDialogBuilder.create()
        alertDialog?.show()
    }

    fun saveNotes(v: View?) {
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(editTxt.windowToken, 0)
        isNotesActivityClosed = true
        // Text is returned when it is non-blank, or when its trimmed length differs from the
        // original; for example, an original "hi" edited to "   " trims to 0 against 2 and is
        // returned. Blank text with no original, or with a blank original, cancels instead.
        if (editTxt.text.toString().trim().isNotEmpty()
            || (notes != null && editTxt.text.toString().trim().length != notes!!.trim().length)
        ) {
            returnToPreviousWindow()
        } else cancelNotes(v)
    }

    private fun returnToPreviousWindow() {
        val resultData = Intent()
        // The untrimmed text is returned.
        resultData.putExtra("result", editTxt.text.toString())
        resultData.putExtra("updateToQuestion", true)
        setResult(Activity.RESULT_OK, resultData)
        // close this activity
        finish()
    }

    fun cancelNotes(v: View?) {
        val resultData = Intent()
        // Closes the save prompt when this is reached from its "Do not save" button.
        alertDialog?.dismiss()
        isNotesActivityClosed = true
        resultData.putExtra("updateToQuestion", false)
        setResult(Activity.RESULT_OK, resultData)
        // close this activity
        finish()
    }

    override fun onResume() {
        // Even after finish, execution continues and super.onResume still runs.
        if (isActivtyExited) {
            finish()
        }
        if (!isNotesActivityClosed) {
            initNotes()
        }
        super.onResume()
    }

    override fun onUserLeaveHint() {
        isNotesActivityClosed = true
        super.onUserLeaveHint()
    }

    override fun onPause() {
        super.onPause()
        // Cleared after every pause, so the next onResume runs initNotes again.
        isNotesActivityClosed = false
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        val textContent = editTxt.text.toString()
        outState.putString("SAVED_TEXT", textContent)
        outState.putBoolean("IS_NOTES_ACTIVITY_CLOSED", isNotesActivityClosed)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back always discards edits without a prompt and consumes the key.
            cancelNotes(currentFocus)
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    fun deleteNotesForNbme(view: View?) {
        // Blank text closes as a cancel, with no confirmation.
        if ((editTxt.text.toString().trim().isNotEmpty())) {
            notes = editTxt.text.toString()
            val alertDialogBuilder = AlertDialog.Builder(this)
            alertDialogBuilder.setTitle("Delete notes?")
            alertDialogBuilder.setMessage("Are you sure you want to delete your notes?")
            alertDialogBuilder.setCancelable(false)

            alertDialogBuilder.setNegativeButton("Do not delete", DialogInterface.OnClickListener { dialog, _ ->
                dialog.dismiss()
            })
            alertDialogBuilder.setPositiveButton("Delete", DialogInterface.OnClickListener { _, _ ->
                val resultData = Intent()
                // An empty result with updateToQuestion set to true tells the caller to replace
                // the note with empty text.
                resultData.putExtra("result", "")
                resultData.putExtra("updateToQuestion", true)
                setResult(Activity.RESULT_OK, resultData)
                finish()
            })
            alertDialog = alertDialogBuilder.create()
            alertDialog?.show()
        } else
            cancelNotes(view)
    }

    private val emojiFilter = object : InputFilter {
        override fun filter(
            source: CharSequence?,
            start: Int,
            end: Int,
            dest: Spanned?,
            dstart: Int,
            dend: Int
        ): CharSequence? {
            if (source != null) {
                // Only the inserted range from start to end is scanned. Characters outside the
                // Basic Multilingual Plane, such as most emoji, arrive as surrogate pairs, and any
                // surrogate unit rejects the whole insertion by returning an empty string.
                // Returning null keeps the source unchanged.
                for (i in start until end) {
                    val type = Character.getType(source[i]).toByte()
                    if (type == Character.SURROGATE) {
                        return ""
                    }
                }
            }
            return null
        }
    }
}
