package com.garritec.customcontrol.customviews

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.garritec.util.FontManager

/**
 * TextView whose font can be switched by name, e.g. to one of the Font Awesome icon fonts.
 */
class CustomTextView : AppCompatTextView {

    // Fragments build it in code from their nullable context, which is set while they are attached.
    constructor(context: Context?) : super(context!!)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    )

    /**
     * Loads the font asset fonts/<fontName>.ttf (for example "fa-solid" or "roboto-regular").
     * A blank or unknown name falls back to the default typeface in the current style.
     */
    fun setCustomTypeface(fontName: String?) {
        val typeface = fontName?.takeIf { it.isNotBlank() }?.let {
            try {
                FontManager.getTypeface(context, it)
            } catch (e: RuntimeException) {
                null
            }
        }
        if (typeface != null) setTypeface(typeface)
        else setTypeface(Typeface.DEFAULT, getTypeface()?.style ?: Typeface.NORMAL)
    }
}
