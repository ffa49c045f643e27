/*
 * Holds one chart entry: a percent, its label text, a focused and an accent colour, a focus flag
 * and optional percent text. The no-argument constructor gives 0 percent, white colours and the
 * text "Default", while the other two differ only in also setting percentText.
 */
package com.garritec.customcontrol.draw

import android.graphics.Color

class ChartData {
    val percent: Float
    /**
     * No constructor sets angel, so it stays 0 until assigned afterwards.
     */
    var angel: Int = 0
        set
    val colorFocused: Int
    val colorAccent: Int
    val text: String
    /**
     * Only the six-argument constructor sets this; otherwise it stays null.
     */
    var percentText: String? = null
    var isFocused: Boolean = false

    constructor() {
        this.percent = 0f
        this.colorFocused = Color.WHITE
        this.colorAccent = Color.WHITE
        this.text = "Default"
    }

    constructor(
        percent: Float,
        text: String,
        colorFocused: Int,
        colorAccent: Int,
        isFocused: Boolean
    ) {
        this.percent = percent
        this.colorFocused = colorFocused
        this.colorAccent = colorAccent
        this.text = text
        this.isFocused = isFocused
    }

    constructor(
        percent: Float,
        percentText: String?,
        text: String,
        colorFocused: Int,
        colorAccent: Int,
        isFocused: Boolean
    ) {
        this.percent = percent
        this.percentText = percentText
        this.colorFocused = colorFocused
        this.colorAccent = colorAccent
        this.text = text
        this.isFocused = isFocused
    }
}
