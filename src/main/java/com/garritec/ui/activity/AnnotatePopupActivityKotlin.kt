/*
 * Shows an annotation editor as a popup: a centered, fixed-width card on tablets and a draggable
 * bottom sheet on phones. onCreate reads the color mode, texts and flags from saved state or the
 * launch extras, then setUpViews builds the UI in either view mode (edit and delete buttons, field
 * not focusable) or add mode (save button, editable field). editAnnotation switches view mode into
 * editing, and isTextUpdated decides both whether save is enabled and whether leaving needs a
 * discard warning. Every exit runs through closeWindow, which either shows that warning or returns
 * the trimmed text and action flags as the result and finishes.
 */
package com.garritec.ui.activity

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.text.InputFilter
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.core.content.res.ResourcesCompat
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.garritec.R
import com.garritec.databinding.AnnotatePopupActivityBinding
import com.garritec.extensions.closeKeyBoard
import com.garritec.extensions.getScaledPixelValue
import com.garritec.extensions.isTablet
import com.garritec.extensions.qBankApplicationContext
import com.garritec.extensions.registerTextChangeCallback
import com.garritec.extensions.setUWorldInterfaceColorTheme
import com.garritec.extensions.showKeyboard
import com.garritec.extensions.visibleOrGone
import com.garritec.util.QbankEnums
import com.garritec.util.QbankEnumsKotlin

class AnnotatePopupActivityKotlin : PopupWindowActivity() {

    private lateinit var binding: AnnotatePopupActivityBinding

    /**
     * Stays null when the inflated layout has no bottomSheetLayout view, since that binding field
     * is nullable; every use goes through a null-safe call.
     */
    private var bottomSheetBehaviour: BottomSheetBehavior<*>? = null
    private var colorMode: Int = QbankEnumsKotlin.ColorMode.WHITE.colorModeId
    /**
     * initialText is the text the editor opened with; updatedText is a draft that, when non-empty,
     * is shown in place of initialText.
     */
    private var initialText = ""
    private var updatedText = ""
    private var isAddMode = false
    /**
     * When true, isTextUpdated treats any non-empty text within the limit as changed, even if it
     * equals initialText.
     */
    private var isMergedText = false
    /**
     * Shared bound for the length filter and for the range check in isTextUpdated.
     */
    private val maxCharacterLimit = 1000
    /**
     * When true, the first text change clicks the edit button; it is then cleared, so this happens
     * at most once.
     */
    private var isFocused = false
    /**
     * Ensures the length filter is installed only once, either at setup or on the first text
     * change.
     */
    private var isMaxLengthSet = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If this returns null, no layout is inflated and binding stays uninitialized, which
        // closeWindow and onSaveInstanceState check for.
        qBankApplicationContext() ?: return
        // Saved state takes precedence over the launch extras, so a recreated activity restores
        // its draft rather than the original values.
        val intent = savedInstanceState ?: intent.extras
        if (intent != null) {
            colorMode = intent.getInt("COLOR_MODE", QbankEnums.ColorMode.WHITE.colorModeId)
            initialText = intent.getString("INITIAL_TEXT", "")
            updatedText = (intent.getString("UPDATED_TEXT", ""))
            isFocused = intent.getBoolean("IS_FOCUSED", false)
            isAddMode = intent.getBoolean("IS_ANNOTATOR_ADD_MODE", false)
            isMergedText = intent.getBoolean("IS_MERGED_TEXT", false)
        }
        setUpViews()
    }

    private fun setUpViews() {
        setUWorldInterfaceColorTheme(colorMode)
        binding = AnnotatePopupActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.bottomSheetLayout?.let {
            bottomSheetBehaviour = BottomSheetBehavior.from(it)
        }
        setLayoutSize()
        val annotateET = binding.annotateET
        // Example: updatedText "" and initialText "note" shows "note"; both empty leaves the field
        // blank and focused.
        when {
            updatedText.isNotEmpty() -> annotateET.setText(updatedText)
            initialText.isNotEmpty() -> annotateET.setText(initialText)
            else -> annotateET.requestFocus()
        }

        // A starting text longer than the limit, say 1200 characters, is shown without a filter
        // here; the callback below adds the filter when the first change arrives.
        if (annotateET.text.length <= maxCharacterLimit) {
            annotateET.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(maxCharacterLimit))
            isMaxLengthSet = true
        }

        // Runs on every text change, so the save button always reflects the current text.
        annotateET.registerTextChangeCallback {
            if (!isMaxLengthSet) {
                binding.annotateET.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(maxCharacterLimit))
                isMaxLengthSet = true
            }
            if (isFocused) binding.editButton.callOnClick()
            isFocused = false
            setSaveButtonState(isTextUpdated())
        }

        binding.editButton.visibleOrGone(!isAddMode)
        binding.deleteButton.visibleOrGone(!isAddMode)
        binding.saveButton.visibleOrGone(isAddMode)

        // In view mode the field stays enabled so its text reads normally but cannot take focus or
        // show a cursor; editAnnotation reverses these flags.
        with(binding.annotateET){
                setEnabled(isAddMode)
                if (isAddMode) requestFocus() else {
                        setEnabled(true)
                        isFocusable = false
                        isCursorVisible = false
                        isFocusableInTouchMode = false
                    }
            }

        if (isTablet()) {
            setUpViewsForTablet()
        } else {
            setUpBottomSheetForMobile()
        }

        // A restored draft that differs from initialText, or any merged text, reopens straight in
        // edit mode with save enabled.
        if (isTextUpdated()) {
            editAnnotation(null)
            setSaveButtonState(true)
        }else setSaveButtonState(false)

    }

    private fun setUpViewsForTablet() {
        // Focused fields get the link color in sepia mode or blue otherwise; unfocused fields get
        // light gray.
        binding.annotateET.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
            val color = if (hasFocus) {
                if (colorMode == QbankEnumsKotlin.ColorMode.SEPIA.colorModeId)
                    R.color.linkcolor
                else R.color.blue_3f88de
            } else R.color.text_light_gray
            v.backgroundTintList = ColorStateList.valueOf(ResourcesCompat.getColor(resources, color, null))
        }

        // During a gesture the parent is told not to intercept so the field can scroll its own
        // text; ACTION_UP releases that. Returning false lets the field still handle the touch.
        binding.annotateET.setOnTouchListener { v, event ->
            when (event.action and MotionEvent.ACTION_MASK) {
                MotionEvent.ACTION_UP -> {
                    v.parent.requestDisallowInterceptTouchEvent(false)
                }
                else -> v.parent.requestDisallowInterceptTouchEvent(true)
            }
            false
        }

        // The close button takes the same path as the back key, including the discard warning.
        binding.closeButton?.setOnClickListener { closeWindow(
            isDelete = false,
            saveAnnotation = false,
            isFromResume = false
        ) }

        if (colorMode == QbankEnumsKotlin.ColorMode.SEPIA.colorModeId)
            binding.deleteButton.setTextColor(ResourcesCompat.getColor(resources, R.color.linkcolor, null))

        binding.editButton.backgroundTintList = ColorStateList.valueOf(
            ResourcesCompat.getColor(
                resources,
                if (colorMode == QbankEnums.ColorMode.SEPIA.colorModeId)
                    R.color.linkcolor
                else R.color.button_background_color_default, null
            )
        )
    }

    private fun setUpBottomSheetForMobile() {
        bottomSheetBehaviour?.apply {
            // Being hideable lets a drag down reach STATE_HIDDEN, which the callback treats as a
            // cancel; closeWindow may then show the warning instead of finishing.
            isHideable = true
            setInitialState()
            addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                        closeWindow(
                            isDelete = false,
                            saveAnnotation = false,
                            isFromResume = false
                        )
                    }
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {
                    // Do nothing
                }

            })
        }
        // The sheet is kept from intercepting only when it is expanded and the field's text is
        // scrolled away from the top; otherwise a drag on the field moves the sheet.
        binding.annotateET.setOnTouchListener { v, _ ->
            v.parent.requestDisallowInterceptTouchEvent(
                bottomSheetBehaviour != null
                        && bottomSheetBehaviour!!.state == BottomSheetBehavior.STATE_EXPANDED
                        && binding.annotateET.scrollY != 0
            )
            false
        }

        if (colorMode == QbankEnums.ColorMode.SEPIA.colorModeId){
            binding.editButton.setTextColor(ResourcesCompat.getColor(resources, R.color.linkcolor, null))
            binding.deleteButton.setTextColor(ResourcesCompat.getColor(resources, R.color.linkcolor, null))
        }

    }

    /**
     * Tablet: the root is 550 scaled units wide and centered, with the inherited otl touch
     * listener. Phone: full width, anchored to the bottom.
     */
    private fun setLayoutSize() {
        if (isTablet()) {
            val layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT)
            layoutParams.width = getScaledPixelValue(550)
            layoutParams.gravity = Gravity.CENTER
            binding.root.layoutParams = layoutParams
            binding.root.invalidate()
            binding.root.setOnTouchListener(otl)
        } else {
            val layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT)
            layoutParams.gravity = Gravity.BOTTOM
            binding.root.layoutParams = layoutParams
            binding.root.invalidate()
        }

        // The window fills the screen with no dimming behind it, so placement comes only from the
        // root's layout params.
        val window = window
        window?.run {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }
    }

    /**
     * setUpViews calls this with null; a non-null view on a phone also expands the sheet so there
     * is room to type.
     */
    fun editAnnotation(view: View?) {
        if (view != null && !isTablet()) {
            bottomSheetBehaviour?.state = BottomSheetBehavior.STATE_EXPANDED
        }

        binding.editButton.visibleOrGone(false)
        binding.deleteButton.visibleOrGone(false)
        binding.saveButton.visibleOrGone(true)
        with(binding.annotateET){
                setEnabled(true)
                isFocusable = true
                isCursorVisible = true
                isFocusableInTouchMode = true
                requestFocus()
            }
        showKeyboard()
    }

    /**
     * Passing saveAnnotation true skips the discard warning.
     */
    fun saveAnnotation(view: View?) {
        closeWindow(
            isDelete = false,
            saveAnnotation = true,
            isFromResume = false
        )
    }

    /**
     * Asks for confirmation; Yes closes with the delete flag set, while No leaves the popup open
     * and, on phones, restores a hidden sheet to collapsed.
     */
    fun deleteAnnotation(view: View?) {
        val builder = AlertDialog.Builder(
            this, android.R.style.Theme_Material_Light_Dialog_Alert)
        builder.setTitle(resources?.getString(R.string.warning))
        builder.setMessage(R.string.annotation_delete_warning_msg)
        builder.setCancelable(false)
        builder.setPositiveButton("Yes") { dialog: DialogInterface, _: Int ->
            dialog.dismiss()
            closeWindow(
                isDelete = true,
                saveAnnotation = false,
                isFromResume = false
            )
        }
        builder.setNegativeButton("No") { di: DialogInterface, _: Int ->
            di.cancel()
            if (!isTablet()) setInitialState()
        }
        builder.create().show()
    }

    /**
     * Only a hidden sheet is changed, and it becomes collapsed; an expanded sheet or a missing
     * behaviour is left as it is.
     */
    private fun setInitialState() {
        bottomSheetBehaviour?.apply {
            if (state == BottomSheetBehavior.STATE_HIDDEN
                && (bottomSheetBehaviour == null || bottomSheetBehaviour!!.state != BottomSheetBehavior.STATE_EXPANDED)
            ) state = BottomSheetBehavior.STATE_COLLAPSED
        }
    }

    private fun closeWindow(isDelete: Boolean, saveAnnotation: Boolean, isFromResume: Boolean) {
        // Reached when onCreate returned early; the activity finishes without setting a result.
        if (!::binding.isInitialized) {
            finish()
            return
        }
        val isUpdated = isTextUpdated()
        // Only a plain cancel with changed text asks first. Example: initialText "a", field "ab",
        // back pressed: the dialog opens. Yes empties the field, so the recursive call finds
        // isTextUpdated false (length 0 is outside 1..1000) and finishes.
        if (isUpdated && !isDelete && !saveAnnotation
            &&  !isFromResume) {
            val alertDialog = AlertDialog.Builder(this,
                android.R.style.Theme_Material_Light_Dialog_Alert)
            alertDialog.setTitle(resources?.getString(R.string.warning))
            alertDialog.setMessage(R.string.annotation_cancel_warning_msg)
            alertDialog.setCancelable(false)
           alertDialog.setPositiveButton("Yes") { dialog: DialogInterface, _: Int ->
                dialog.dismiss()
                binding.annotateET.setText("")
                closeWindow(
                    isDelete = false,
                    saveAnnotation = false,
                    isFromResume = false
                )
            }
            alertDialog.setNegativeButton("No") { dialog: DialogInterface, _: Int ->
                dialog.cancel()
                if (!isTablet()) setInitialState()
            }
            alertDialog.create().show()
        } else {
            closeKeyBoard()
            // The result carries the inherited isActivtyExited flag, the three action flags and
            // the trimmed text, so the caller can tell cancel, save, delete and resume exits
            // apart.
            val intent = Intent()
            intent.putExtra("exitedFromResume", isActivtyExited)
            intent.putExtra("isFromResume", isFromResume)
            intent.putExtra("saveAnnotation", saveAnnotation)
            intent.putExtra("deleteAnnotation", isDelete)
            intent.putExtra("UPDATED_TEXT", binding.annotateET.text.toString().trim())
            setResult(RESULT_OK,intent)
            finish()
        }
    }

    /**
     * Compares trimmed text. Example: initialText "abc" and field " abc " gives "abc", which is
     * unchanged, so false unless isMergedText; an empty field or one over 1000 characters is
     * always false.
     */
    private fun isTextUpdated(): Boolean {
        val updatedVal = binding.annotateET.text.toString().trim()
        return ((updatedVal.length in 1..maxCharacterLimit)  && (isMergedText || (initialText != updatedVal)))
    }

    /**
     * On tablets the text is white and the background tint shows the state; on phones only the
     * text color changes.
     */
    private fun setSaveButtonState(enable: Boolean) {
        binding.saveButton.apply {
            isEnabled = enable
            setTextColor(if (enable){
                val color = if(isTablet()) R.color.white else {
                    if (colorMode == QbankEnums.ColorMode.SEPIA.colorModeId)
                        R.color.linkcolor else R.color.blue_3f88de
                }
                ResourcesCompat.getColor(resources, color, null)
            }else{
                val color = if(isTablet()) R.color.radio_button_gray else R.color.gray_c4c4c6
                ResourcesCompat.getColor(resources, color, null)
            })
            if(isTablet()) {
                val color = if(enable)
                    if(colorMode == QbankEnums.ColorMode.SEPIA.colorModeId)
                        R.color.linkcolor else R.color.button_background_color_default
                else R.color.text_light_gray
                backgroundTintList = ColorStateList.valueOf(ResourcesCompat.getColor(resources, color, null))
            }
        }
    }

    override fun onResume() {
        // Checked before super.onResume. If the inherited isActivtyExited flag is set and the
        // launch intent does not carry isFromLecture true, the popup closes at once with
        // isFromResume true, which bypasses the warning.
        if (isActivtyExited && !intent.getBooleanExtra("isFromLecture",false)) {
            closeWindow(
                isDelete = false,
                saveAnnotation = false,
                isFromResume = true
            )
        }
        super.onResume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The keys mirror those read in onCreate; UPDATED_TEXT is saved untrimmed and IS_FOCUSED
        // records live focus, so recreation restores both the draft and the editing state.
        if (!::binding.isInitialized) return
        outState.putInt("COLOR_MODE", colorMode)
        outState.putString("INITIAL_TEXT", initialText)
        outState.putString("UPDATED_TEXT", binding.annotateET.text.toString())
        outState.putBoolean("IS_MERGED_TEXT", isMergedText)
        outState.putBoolean("IS_ANNOTATOR_ADD_MODE", isAddMode)
        outState.putBoolean("IS_FOCUSED", binding.annotateET.isFocused)
    }

    override fun onKeyUp(keyCode: Int, event: KeyEvent?): Boolean {
        // Back is handled on key up and consumed, so it never finishes the activity directly;
        // closeWindow decides.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            closeWindow(
                isDelete = false,
                saveAnnotation = false,
                isFromResume = false
            )
            return true
        }
        return super.onKeyUp(keyCode, event)
    }

}
