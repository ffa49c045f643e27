/*
 * Subclasses AppCompatEditText without adding behaviour; each constructor hands its arguments
 * unchanged to the superclass.
 */
package com.garritec.customcontrol.customviews

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/**
 * EditText used by the layouts for their input fields.
 */
class CustomEditText : AppCompatEditText {

    constructor(context: Context) : super(context)

    /**
     * Layout inflation calls this constructor with the XML attributes.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    )
}
