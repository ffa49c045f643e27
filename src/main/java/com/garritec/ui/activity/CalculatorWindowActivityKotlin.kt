/*
 * Shows a calculator popup whose theme, layout and HTML page are chosen from the intent's
 * colorMode, testInterface and other extras, the top-level product, the qbank id and whether the
 * device is a tablet. onCreate applies the theme first, then sets a layout, either through the
 * tablet or mobile branches or through loadCollegePrepCalc for college prep and pharmacy. It then
 * calls setColorModeDesc and initCalculatorCommon to configure the WebView. The tape in operators,
 * calcResult and copyNumber are shared by the page's JavaScript bridge, the onPageFinished replay
 * and closeCalculator. closeCalculator hands these values back to the caller as result extras.
 */
package com.garritec.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.Window
import android.view.WindowManager
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.garritec.R
import com.garritec.databinding.CalculatorCpaBinding
import com.garritec.extensions.getQBankId
import com.garritec.extensions.getTopLevelProduct
import com.garritec.extensions.isTablet
import com.garritec.extensions.setCustomTheme
import com.garritec.extensions.setUWorldInterfaceColorTheme
import com.garritec.util.CommonUtilsKotlin.getScaledSizePair
import com.garritec.util.CommonUtilsKotlin.isApScienceQBank
import com.garritec.util.CommonUtilsKotlin.isAsCollegePrep
import com.garritec.util.CommonUtilsKotlin.isDSATQBank
import com.garritec.util.CommonUtilsKotlin.isWileyProduct
import com.garritec.util.QbankEnums.TestInterface
import com.garritec.util.QbankEnums.TopLevelProduct
import com.garritec.util.QbankEnumsKotlin.ColorMode
import com.garritec.util.QbankEnumsKotlin.DeviceType
import com.garritec.util.QbankEnumsKotlin.QbankId

class CalculatorWindowActivityKotlin : PopupWindowActivity() {

    private var topLevelProduct: TopLevelProduct? = null
    private var copyNumber: String? = ""
    private var calcResult: String? = ""
    private var colorModeDesc = ""
    private var colorMode: Int = 0
    private var parentLayout: LinearLayout? = null
    private val operators = StringBuilder()
    private var hasUWorldInterface = false
    private var testInterface: TestInterface = TestInterface.DEFAULT
    private var isGraphingCalc = false

    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate and any setContentView, because window features must be
        // requested before content is added.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
        topLevelProduct = getTopLevelProduct(this)

        // Falls back to the WHITE mode id when the caller passes no colorMode extra.
        colorMode = intent.getIntExtra(
            "colorMode",
            ColorMode.WHITE.colorModeId
        )

        intent.extras?.let {
            if (it.containsKey("testInterface")) {
                // On API 33 and later the typed getSerializable is used, and older versions use
                // the deprecated untyped call; the as? cast yields null for any other type, which
                // leaves testInterface at DEFAULT.
                val extraInterface = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    intent?.extras?.getSerializable(
                        "testInterface",
                        TestInterface::class.java
                    )
                } else {
                    @Suppress("DEPRECATION")
                    intent?.extras?.getSerializable("testInterface")
                } as? TestInterface
                extraInterface?.let { extra -> testInterface = extra }

                // UWORLD and PROMETRIC both count as the UWorld interface, but PROMETRIC is
                // excluded again for Wiley products.
                hasUWorldInterface =
                    testInterface == TestInterface.UWORLD || testInterface == TestInterface.PROMETRIC
                if (testInterface == TestInterface.PROMETRIC && isWileyProduct(getQBankId(this))) {
                    hasUWorldInterface = false
                }
            }
        }

        // The custom theme is used only when none of these hold: a UWorld interface, NBOME, a
        // Wiley product, or college prep with the DEFAULT interface. For example, NBOME on any
        // product gets the UWorld color theme.
        if (!hasUWorldInterface && testInterface != TestInterface.NBOME && !isWileyProduct(
                getQBankId(this)
            ) && !(isAsCollegePrep(
                topLevelProduct
            ) && testInterface == TestInterface.DEFAULT)
        ) {
            setCustomTheme(this, colorMode)
        } else {
            setUWorldInterfaceColorTheme(this, colorMode)
        }

        // Restores a tape passed in by the caller; a missing or empty extra leaves operators
        // empty.
        if (intent.getStringExtra("operatorStr")?.isNotEmpty() == true) {
            operators.append(intent.getStringExtra("operatorStr"))
        }

        if (intent.getStringExtra("calcResult")?.isNotEmpty() == true) {
            calcResult = intent.getStringExtra("calcResult")
        }

        // College prep and pharmacy skip the tablet and mobile layouts entirely and are sized in
        // loadCollegePrepCalc.
        if (!isAsCollegePrep(topLevelProduct) && topLevelProduct != TopLevelProduct.PHARMACY) {
            if (isTablet(this)) {
                // USMLE tablets use the UWorld layout for the UWorld and NBOME interfaces, and the
                // NBME layout otherwise.
                if (topLevelProduct == TopLevelProduct.USMLE) {
                    if (hasUWorldInterface || testInterface == TestInterface.NBOME) {
                        setContentView(R.layout.calculator_usmle_uworld_default_theme)
                    } else {
                        setContentView(R.layout.calculator_nbme)
                    }
                    // The popup fills the window and the dim behind it is removed.
                    window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                    // Clears the dim behind the window.
                    window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
                    parentLayout = findViewById<View>(R.id.calcPopupHeader) as LinearLayout?
                    if (!hasUWorldInterface) {
                        // A night-mode border is drawn only for the non-UWorld layout in BLACK
                        // mode.
                        if (colorMode == ColorMode.BLACK.colorModeId) {
                            parentLayout?.background = ContextCompat.getDrawable(
                                this,
                                R.drawable.show_calc_border_night_mode
                            )
                        }
                    }
                } else {
                    if (hasUWorldInterface) {
                        setContentView(R.layout.calculator_usmle_uworld_default_theme)
                    } else {
                        when {
                            // CPA and Wiley share the data-bound CPA layout; isCPATheme is false
                            // only for Wiley.
                            topLevelProduct == TopLevelProduct.CPA || isWileyProduct(getQBankId(this)) -> {
                                val binding: CalculatorCpaBinding = DataBindingUtil.setContentView(this@CalculatorWindowActivityKotlin,
                                                R.layout.calculator_cpa)
                                binding.isCPATheme = !isWileyProduct(getQBankId(this))
                            }
                            topLevelProduct == TopLevelProduct.NCLEX -> setContentView(R.layout.calculator_nclex_tablet)
                            else ->  setContentView(R.layout.calculator_pearson)
                        }
                    }
                    window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                    window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
                    parentLayout = findViewById<View>(R.id.calcPopupHeader) as LinearLayout?
                    if (colorMode == ColorMode.SEPIA.colorModeId) {
                        if (!hasUWorldInterface) {
                            // CPA keeps its own done-button image.
                            if(topLevelProduct != TopLevelProduct.CPA) {
                                val doneBtn = findViewById<View>(R.id.calcDoneBtn) as ImageView?
                                doneBtn?.setImageResource(R.drawable.close_icon_sepia)
                            }
                            parentLayout?.setBackgroundColor(
                                ContextCompat.getColor(
                                    this,
                                    R.color.sat_popup_header_sepiamode
                                )
                            )

                            val title = findViewById<View>(R.id.calcHeader) as TextView?
                            title?.setTextColor(ContextCompat.getColor(this, R.color.sepiamode_text))
                        }
                    } else if (!hasUWorldInterface) {
                        if (colorMode == ColorMode.BLACK.colorModeId) {
                            parentLayout?.setBackgroundColor(
                                ContextCompat.getColor(
                                    this,
                                    R.color.sat_popup_header_nightmode
                                )
                            )
                        }
                    }
                }
                // Only the tablet branches attach otl to the header; the mobile branch sets no
                // touch listener.
                parentLayout?.gravity = Gravity.CENTER_VERTICAL
                parentLayout?.setOnTouchListener(otl)
            } else {
                // Phones use either the UWorld layout or the generic mobile layout, whatever the
                // product.
                if (hasUWorldInterface) {
                    setContentView(R.layout.calculator_usmle_uworld_default_theme)
                } else {
                    setContentView(R.layout.calculator_mobile)
                }
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
                parentLayout = findViewById<View>(R.id.calcPopupHeader) as LinearLayout?
            }
        } else {
            loadCollegePrepCalc()
        }
        // colorModeDesc is filled in before initCalculatorCommon so that onPageFinished can send
        // it to the page.
        setColorModeDesc()
        initCalculatorCommon()
    }

    private fun setColorModeDesc() {
        // Any id not matched here, including the WHITE default, maps to "daymode".
        colorModeDesc = when (colorMode) {
            ColorMode.SEPIA.colorModeId -> "sepiamode"
            ColorMode.BLACK.colorModeId -> "nightmode"
            ColorMode.GRAY.colorModeId -> "graymode"
            else -> "daymode"
        }
    }

    private fun loadCollegePrepCalc() {
        // The graphing calculator replaces the college prep calculator only for the qbanks listed
        // in allowGraphingCalculator.
        isGraphingCalc = allowGraphingCalculator(getQBankId(this))
        if (isGraphingCalc) {
            setContentView(R.layout.popup_graphing_calculator)
            findViewById<TextView>(R.id.calcHeader)?.let {
                // Appends " (Beta)" to whatever header text the layout defines.
                it.text = "${it.text} (Beta)"
            }
        } else {
            setContentView(R.layout.calculator_collegeprep)
        }

        parentLayout = findViewById(R.id.calcPopupHeader)
        // Tablets that are not 10-inch get a header sized by getScaledSizePair and centered;
        // 10-inch tablets and phones fill the window instead.
        if (isTablet(this) && DeviceType.TABLET_10_INCH != DeviceType.getDeviceTypeByScreenType(resources.getString(R.string.screen_type))) {
            // The graphing calculator passes larger fraction pairs (0.9 and 0.8 as first values)
            // than the plain calculator; the pair returned by getScaledSizePair becomes the
            // header's width and height.
            val widthPercent = if (isGraphingCalc) 0.9 to 1.0 else 1.0 to 0.4
            val heightPercent = if (isGraphingCalc) 0.8 to 1.0 else 0.7 to 0.7
            val selectedWidthPercent = getScaledSizePair(this, widthPercent, heightPercent)
            val width = selectedWidthPercent.first
            val height = selectedWidthPercent.second
            // FrameLayout.LayoutParams is built here, so the header's parent must accept
            // FrameLayout params for the width, height and center gravity to apply.
            val layoutParam = FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT).apply {
                this.width = width
                this.height = height
                gravity = Gravity.CENTER
            }
            parentLayout?.apply {
                layoutParams = layoutParam
                invalidate()
            }
        } else {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }
    }

    private fun initCalculatorCommon() {
        // Any exception while setting up the WebView is only printed, so onCreate still returns.
        try {
            (findViewById<View>(R.id.calcWebview) as WebView?)?.apply {
                setBackgroundColor(ContextCompat.getColor(this@CalculatorWindowActivityKotlin,R.color.transparent_background))
                // Pages reach CalculatorJavascriptInterface under the name
                // calculatorActivityFunction; JavaScript must be enabled for those calls to run.
                addJavascriptInterface(CalculatorJavascriptInterface(), "calculatorActivityFunction")
                settings.javaScriptEnabled = true

                if (isGraphingCalc) {
                    // Pinch zoom is allowed without showing the on-screen zoom buttons.
                    settings.builtInZoomControls = true
                    settings.displayZoomControls = false
                    loadUrl("file:///android_asset/graphing-calculator/uworld-graphing-calculator.html")
                    // FLAG_ALT_FOCUSABLE_IM changes how this window interacts with the soft
                    // keyboard while the graphing page is shown.
                    window.setFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM, WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM)
                    parentLayout?.setOnTouchListener(otl)
                } else {
                    // Page choice is checked in order: college prep or pharmacy, then UWorld or
                    // NBOME, then per-product pages on tablets. A tablet whose product is not
                    // listed loads no page.
                    when {
                        isAsCollegePrep(topLevelProduct) || topLevelProduct == TopLevelProduct.PHARMACY ->
                            loadUrl("file:///android_asset/scientific_calc.html")
                        hasUWorldInterface || testInterface == TestInterface.NBOME ->
                            loadUrl("file:///android_asset/calculator_uworld_default.html")
                        else ->
                            if (isTablet(this@CalculatorWindowActivityKotlin))
                                when (topLevelProduct) {
                                    TopLevelProduct.BOARDS -> loadUrl("file:///android_asset/calculator_pearson.html")
                                    TopLevelProduct.NCLEX -> loadUrl("file:///android_asset/calculator_nclex.html")
                                    TopLevelProduct.USMLE -> loadUrl("file:///android_asset/calculator_nbme.html")
                                    TopLevelProduct.CPA -> loadUrl("file:///android_asset/calculator_cpa.html")
                                    else -> {}
                                }
                            else loadUrl("file:///android_asset/calculator_mobile.html")
                    }
                }

                // Once the page loads, it replays color mode, the tape and the last result, then
                // reveals the calculator body.
                webViewClient = object : WebViewClient() {
                    override fun onPageFinished(view: WebView, url: String) {
                        // For example, sepia on the graphing page sends updateColorMode('2'),
                        // while on a tablet the other pages get setColorMode('sepiamode','true').
                        val colorModeJs =
                            if (isGraphingCalc) "updateColorMode('${getGraphicCalcColorCode(
                                    colorModeDesc
                                )}')"
                            else "setColorMode('$colorModeDesc','${isTablet(this@CalculatorWindowActivityKotlin)}')"
                        evaluateJavascript(colorModeJs, null)

                        // A tape containing the text "null" is not replayed; StringBuilder.append
                        // writes "null" for a null String, so a null operation from the page
                        // produces it.
                        if (!operators.toString().contains("null"))
                            evaluateJavascript("loadTape('$operators')", null)

                        // The result is restored only when one was passed in or reported by the
                        // page.
                        if (calcResult?.isNotEmpty() == true)
                            evaluateJavascript("restoreOutputNumber('$calcResult')", null)

                        evaluateJavascript("showCalculatorBody()", null)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Converts the mode description into the numeric code used by the graphing page; unknown
     * descriptions give 0.
     */
    private fun getGraphicCalcColorCode(colorModeDesc: String) = when (colorModeDesc) {
        "nightmode" -> 1
        "sepiamode" -> 2
        "graymode" -> 3
        else -> 0
    }

    /**
     * Returns the tape, copied number, exit flag and result to the caller as RESULT_OK. The tape
     * is left out when it contains "null", and the result is left out when it is empty.
     */
    fun closeCalculator(v: View?) {
        val returnIntent = Intent()
        if (!operators.toString().contains("null"))
            returnIntent.putExtra("operatorStr", operators.toString())

        returnIntent.putExtra("copyNumber", copyNumber)
        // isActivtyExited is not declared in this class; its value is passed through unchanged as
        // exitedFromResume.
        returnIntent.putExtra("exitedFromResume", isActivtyExited)

        if (calcResult?.isNotEmpty() == true)
            returnIntent.putExtra("calcResult", calcResult)

        setResult(Activity.RESULT_OK, returnIntent)
        finish()
    }

    override fun onResume() {
        // When isActivtyExited is already true on resume, the calculator closes with its result
        // before super.onResume runs.
        if (isActivtyExited)
            closeCalculator(null)
        super.onResume()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Back closes through closeCalculator so the state is returned as a result, and returning
        // true stops the default back handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            closeCalculator(currentFocus)
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * These methods are called by the loaded page through the calculatorActivityFunction bridge
     * and update the fields that closeCalculator and onPageFinished read.
     */
    inner class CalculatorJavascriptInterface {
        @JavascriptInterface
        fun sendTapeOperator(operation: String?) {
            // Each operation is followed by a "#" separator, but only when the tape already holds
            // text, so an empty tape is never started here.
            if (operators.isNotEmpty()) {
                operators.append(operation).append("#")
            }
        }

        @JavascriptInterface
        fun clearOperatorStr() {
            // Empties the tape; nothing happens when it is already empty.
            if (operators.isNotEmpty()) {
                operators.setLength(0)
            }
        }

        @JavascriptInterface
        fun copyCalcNumber(number: String) {
            // Stores the number the page copies so getNumberCopy can return it and closeCalculator
            // can send it back.
            copyNumber = number
        }

        @JavascriptInterface
        fun getNumberCopy() = copyNumber

        @JavascriptInterface
        fun getCalcResultCopy(result: String) {
            // Stores the page's current output so it can be restored on the next page load and
            // returned in closeCalculator.
            calcResult = result
        }
    }

    /**
     * True for DSAT and AP science qbanks and for the ACT, physics, psychology and biostatistics
     * ids listed below.
     */
    private fun allowGraphingCalculator(qBankId: Int): Boolean {
        return (isDSATQBank(qBankId) || isApScienceQBank(qBankId) || qBankId == QbankId.ACT.qbankId
                || qBankId == QbankId.PHYSICS_1.qbankId || qBankId == QbankId.PHYSICS_NEW.qbankId
                || qBankId == QbankId.PSYCHOLOGY.qbankId || qBankId == QbankId.PSYCHOLOGY_NEW.qbankId
                || qBankId == QbankId.BIOSTATISTICS.qbankId)
    }
}
