/*
 * Shows a popup window with lab-value reference tables, laid out according to the product, qbank,
 * color mode, font size and device type. onCreate reads the intent, applies a theme, inflates a
 * layout and, for USMLE, UKMLA and NEXT products, attaches LabValuesFragmentKotlin. onResume then
 * builds an HTML page in the WebView for PA and NAPLEX qbanks or the BOARDS product, unless
 * isLabsActivityClosed is set. The font size, color mode and search keyword go into a Bundle when
 * state is saved and are read back in onCreate, so a recreated popup rebuilds the same page.
 * Closing sets a result intent and finishes the activity.
 */
package com.garritec.ui.activity

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.JavascriptInterface
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.os.bundleOf
import com.garritec.R
import com.garritec.customcontrol.webview.CustomWebview16Above
import com.garritec.extensions.getTopLevelProduct
import com.garritec.extensions.qBankApplicationContext
import com.garritec.extensions.setCustomTheme
import com.garritec.extensions.setUWorldInterfaceColorTheme
import com.garritec.extensions.isTablet
import com.garritec.extensions.getValidFragmentManager
import com.garritec.extensions.visibleOrGone
import com.garritec.service.jsonparsers.GetLabValuesParserKotlin
import com.garritec.ui.fragment.LabValuesFragmentKotlin
import com.garritec.util.CommonUtils
import com.garritec.util.CommonUtilsKotlin
import com.garritec.util.QbankEnums
import com.garritec.util.QbankEnums.TestInterface
import com.garritec.util.QbankEnums.TopLevelProduct
import com.garritec.util.QbankEnumsKotlin
import com.garritec.util.QbankEnumsKotlin.ColorMode
import com.garritec.util.QbankEnumsKotlin.QbankId
import java.io.File

/**
 * Popup activity that shows the lab values for the current product
 */
class LabsWindowActivityKotlin : PopupWindowActivity() {

    /**
     * Bound only inside initLabs, so callJavaScript must not run before onResume has called
     * initLabs, or the lateinit access throws UninitializedPropertyAccessException.
     */
    private lateinit var labsWebView: CustomWebview16Above
    /**
     * Resolved on first use and then fixed for the activity's lifetime; setColorTheme, initLabs
     * and onSaveInstanceState all branch on it.
     */
    private val topLevelProduct: TopLevelProduct by lazy { getTopLevelProduct() }

    /**
     * Stays DEFAULT unless the intent carries a "testInterface" extra of type TestInterface;
     * together with hasUWorldInterface it picks the theme, the layout and the fragment's
     * HAS_UWORLD_INTERFACE argument.
     */
    private var testInterface = TestInterface.DEFAULT
    private var hasUWorldInterface = false
    /**
     * Starts at the intent's "font_size", or 12 if that extra is absent. A saved bundle may
     * replace it, and the BOARDS page sizes table cells and sub/sup text from it.
     */
    private var currentFontSize = 0
    /**
     * A ColorMode id that keys colorModeMap and chooses the inline colors in
     * getStyleHtmlByColorMode.
     */
    private var colorMode = 0

    private var popUpType: String? = null
    private var questionIndex = 0
    /**
     * Captured once in onCreate and not refreshed; it goes to the fragment as SCREEN_ORIENTATION
     * and gates the tablet-portrait dismissal in onSaveInstanceState.
     */
    private var screenOrientation = 0
    /**
     * Set when the popup is closed on purpose (close button, back key) and in onUserLeaveHint;
     * onPause clears it, and onResume builds the page only while it is false.
     */
    private var isLabsActivityClosed = false
    private var qbankId = 0
    /**
     * Written from page JavaScript through LabsInterface, saved as "SEARCH_KEYCODE", and used to
     * prefill the search box and run a search on load.
     */
    private var retainedSearchKeyword: String? = null

    /**
     * Turns a ColorMode id into the CSS class name placed on the page's body tag. For example, the
     * SEPIA id gives "sepiaMode".
     */
    private val colorModeMap by lazy {
        hashMapOf(
            ColorMode.BLACK.colorModeId to "nightMode",
            ColorMode.SEPIA.colorModeId to "sepiaMode",
            ColorMode.WHITE.colorModeId to "dayMode",
            ColorMode.GRAY.colorModeId to "grayMode"
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When qBankApplicationContext() yields null, none of the setup below runs, and no content
        // view is set here.
        qBankApplicationContext()?.let { application ->
            screenOrientation = resources.configuration.orientation
            // Falls back to the current qbankId (0 initially) when there is no subscription or it
            // gives a null id.
            qbankId = application.subscription?.getqBankId() ?: qbankId
            popUpType = intent.getStringExtra("popupType")
            currentFontSize = intent.getIntExtra("font_size", 12)
            // setColorTheme must run before setLayoutSize, because it sets the content view that
            // setLayoutSize looks up views in. restoreInstanceState runs last, so restored values
            // replace the intent-derived colorMode and font size only after the theme and layout
            // are already chosen; they take effect when initLabs builds the HTML in onResume.
            setColorTheme()
            setLayoutSize()
            restoreInstanceState(savedInstanceState)
        }
    }

    /**
     * Sets the Color theme based on the color mode and also sets the content layout for the current product
     */
    private fun setColorTheme() {
        colorMode = intent.getIntExtra("colorMode", ColorMode.WHITE.colorModeId)
        // hasUWorldInterface is worked out only when the extra is present; otherwise it keeps its
        // false default and testInterface stays DEFAULT.
        if (intent.extras != null && intent.extras!!.containsKey("testInterface")) {
            intent.extras?.let {
                // On Android 13 (TIRAMISU) and above the class-checked getSerializable overload is
                // used. Older versions use the untyped call with a safe cast, so a missing value
                // or one of the wrong type falls back to DEFAULT either way.
                testInterface = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    it.getSerializable(
                        "testInterface",
                        TestInterface::class.java
                    ) ?: TestInterface.DEFAULT
                } else {
                    it.getSerializable("testInterface") as? TestInterface
                        ?: TestInterface.DEFAULT
                }
            }
            hasUWorldInterface = CommonUtilsKotlin.hasUWorldInterface(testInterface)
        }

        // The NBOME test interface is themed like hasUWorldInterface, and the same combined
        // condition picks the layout below and the fragment flag.
        if (hasUWorldInterface || testInterface == TestInterface.NBOME) {
            setUWorldInterfaceColorTheme(colorMode)
        } else {
            setCustomTheme(colorMode)
        }

        // Any other product sets no content view here, so later findViewById calls in
        // setLayoutSize, initLabs and setVisibility return null for that product.
        when (topLevelProduct) {
            TopLevelProduct.USMLE, TopLevelProduct.UKMLA, TopLevelProduct.NEXT -> {
                setContentView(
                    if (hasUWorldInterface || testInterface == TestInterface.NBOME) {
                        R.layout.labs_usmle_frame_uworld
                    } else {
                        R.layout.labs_usmle_frame_nbme
                    }
                )
                // Only the USMLE, UKMLA and NEXT layouts host the fragment container, so the
                // fragment is attached only in this branch.
                navigateToLabValuesFragment()
            }

            // BOARDS and PHARMACY use the WebView popup layout; initLabs fills the WebView for
            // BOARDS and for PA/NAPLEX qbanks.
            TopLevelProduct.BOARDS, TopLevelProduct.PHARMACY -> {
                setContentView(R.layout.im_labs_popup)
            }

            else -> {}
        }
    }

    /**
     * Sets the Layout size for the labs popup
     */
    private fun setLayoutSize() {
        // Nullable because not every inflated layout contains labsPopupHeader; phones and layouts
        // without it skip the resizing.
        val labsPopupLayout: LinearLayout? = findViewById(R.id.labsPopupHeader)
        if (isTablet() && labsPopupLayout != null) {
            // getScaledSizePair returns the pixel width and height for the header container from
            // the two ratio pairs passed in; the result is centered inside its FrameLayout parent.
            val sizePair = CommonUtilsKotlin.getScaledSizePair(this, Pair(0.9, 0.7), Pair(0.7, 0.7))
            val popupWidth = sizePair.first
            val popupHeight = sizePair.second
            val layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            ).apply {
                width = popupWidth
                height = popupHeight
                gravity = Gravity.CENTER
            }
            labsPopupLayout.layoutParams = layoutParams
            labsPopupLayout.setOnTouchListener(otl)
            labsPopupLayout.invalidate()
        }

        // On every device the window itself fills the screen with no background dim, and the
        // header sizing above decides how big the popup looks.
        val window = window
        window?.let {
            window.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }
    }

    /**
     * Method is used to load and attach Lab Values fragment into container. In order to update the changes to respective child fragment,
     * fetch the instance of previously attached child fragment and update the changes to it.
     */
    private fun navigateToLabValuesFragment() {
        // Runs on every onCreate, including recreation after a configuration change. A fragment
        // restored under the TAG is updated in place, so the container never gets a second copy.
        val fragmentManager = getValidFragmentManager()
        val labValuesFragment =
            fragmentManager?.findFragmentByTag(LabValuesFragmentKotlin.TAG) as? LabValuesFragmentKotlin
        // The restored fragment refreshes its own theme and text size through these two calls
        // instead of receiving new arguments.
        if (labValuesFragment != null) {
            labValuesFragment.changeColorTheme()
            labValuesFragment.changeTextSize()
        } else {
            // commitAllowingStateLoss does not throw if state was already saved, but such a
            // transaction can be lost when the activity is restored.
            fragmentManager?.beginTransaction()?.replace(
                R.id.lab_values_container,
                LabValuesFragmentKotlin().apply {
                    // TOP_LEVEL_ID is always the USMLE id, even for UKMLA and NEXT. LABS_JSON_PATH
                    // is the same file path that loadJSONFromAsset reads.
                    arguments = bundleOf(
                        Pair("TOP_LEVEL_ID", QbankEnumsKotlin.TopLevelProduct.USMLE.topLevelProductId),
                        Pair(
                            "LABS_JSON_PATH",
                            CommonUtils.getLabsCssPath(this@LabsWindowActivityKotlin)
                        ),
                        Pair("SCREEN_ORIENTATION", screenOrientation),
                        Pair(
                            "HAS_UWORLD_INTERFACE",
                            hasUWorldInterface || testInterface == TestInterface.NBOME
                        ),
                        Pair("IS_TABLET", this@LabsWindowActivityKotlin.isTablet())
                    )
                },
                LabValuesFragmentKotlin.TAG
            )
                ?.commitAllowingStateLoss()
        }
    }

    /**
     * Each key read here matches a key written in onSaveInstanceState. A null bundle (first
     * launch) leaves the intent-derived values unchanged.
     */
    private fun restoreInstanceState(savedInstanceState: Bundle?) {
        if (savedInstanceState != null) {
            colorMode = savedInstanceState.getInt("COLOR_MODE")
            currentFontSize = savedInstanceState.getInt("CURRENT_FONTSIZE")
            popUpType = savedInstanceState.getString("POP_UP_TYPE")
            isLabsActivityClosed = savedInstanceState.getBoolean("IS_LABS_ACTIVITY_CLOSED")
            // An empty or absent keyword is ignored, so retainedSearchKeyword keeps its current
            // value instead of being set to an empty string.
            if (!TextUtils.isEmpty(savedInstanceState.getString("SEARCH_KEYCODE"))) {
                retainedSearchKeyword = savedInstanceState.getString("SEARCH_KEYCODE")
            }
        }
    }

    /**
     * This method initializes the  labs facility in the WebView.
     */
    @Suppress("DEPRECATION")
    private fun initLabs() {
        labsWebView = findViewById(R.id.labsWebView)
        val labsWebSettings = labsWebView.settings
        // JavaScript must be on for the onclick handlers, labs.js and the labsInterface bridge.
        // File access lets the page load its scripts and stylesheets from the asset base URL.
        labsWebSettings.javaScriptEnabled = true
        labsWebSettings.loadWithOverviewMode = true
        labsWebSettings.useWideViewPort = true
        labsWebSettings.allowFileAccess = true
        // Exposes LabsInterface to page scripts as window.labsInterface; labs.js is expected to
        // call retainSearchKeyword with the current search text.
        labsWebView.addJavascriptInterface(LabsInterface(), "labsInterface")
        val tabButtons: String
        var styleText = ""
        val body: String
        val tools: String
        var javaScript = ""
        // PA and NAPLEX qbanks get their own page whatever the top-level product is; every other
        // case is handled by the when on topLevelProduct below.
        if (qbankId == QbankId.PA.qbankId || qbankId == QbankId.NAPLEX.qbankId) {
            var dayMode: String
            // The native tabs row is hidden because the page draws its own tab buttons.
            findViewById<View?>(R.id.tabsLayout)?.visibleOrGone(false)
            if (hasUWorldInterface) {
                setVisibility()
            }

            // Sets a global qbankId variable that labs.js can read once the page has loaded.
            javaScript = StringBuilder()
                .append("<script> qbankId = ").append(qbankId).append(";").append("</script>").toString()
            dayMode = if (qbankId == QbankId.PA.qbankId) {
                "pa"
            } else {
                "naplex"
            }
            styleText = colorModeMap[colorMode].toString()
            var screenOrientation = ""
            // Orientation comes from the live configuration here, not from the screenOrientation
            // field captured in onCreate.
            if (resources.configuration.orientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                screenOrientation = "portrait"
            } else {
                screenOrientation = "landscape"
            }
            var searchOnload: String
            if (!retainedSearchKeyword.isNullOrEmpty()) {
                searchOnload = "onload=\"searchKeyword(true);\""
            } else {
                searchOnload = ""
            }
            // The body classes combine qbank, interface, color mode and orientation. For example,
            // PA in SEPIA, portrait, with no keyword gives <body class="pa uworld sepiaMode
            // portrait">.
            body = StringBuilder()
                .append("<body class=\"").append(dayMode).append(" ").append("uworld")
                .append(" ").append(styleText).append(" ").append(screenOrientation).append("\"").append(searchOnload)
                .append(">").toString()
            // A retained keyword is HTML-encoded before it goes into the value attribute, so
            // quotes or angle brackets in it cannot break the markup. Each keystroke runs a
            // non-final search and reports the keyword back.
            tools = "<div id=\"tools\">\n" +
                    "        <form>\n" +
                    "            <div class=\"input-group\">\n" +
                    "                <input id=\"input-text\" type=\"search\" class=\"form-control\" " +
                    (if (retainedSearchKeyword.isNullOrEmpty()) "" else "value=\"${TextUtils.htmlEncode(retainedSearchKeyword.orEmpty())}\"") +
                    " placeholder=\"Search\" onkeyup=\"event.preventDefault(); searchKeyword(false); getSearchKeyword();\">\n" +
                    "                <div class=\"input-group-btn\">\n" +
                    "                    <button id=\"input-button\" class=\"btn btn-default\" disabled onclick=\"event.preventDefault(); searchKeyword(true);\">\n" +
                    "                        <i class=\"fal fa-search\"></i>\n" +
                    "                    </button>\n" +
                    "                </div>\n" +
                    "            </div>\n" +
                    "        </form>\n"

            // Tab ids are the page names with a leading underscore, with a "naplex-" prefix for
            // NAPLEX. Only NAPLEX gets the third Formulas tab.
            tabButtons = "<div id=\"buttons-outer\">\n" +
                    "       <ul id=\"buttons\" class=\"${if (!isTablet()) "nav nav-pills" else "nav nav-tabs" }\">\n" +
                    "       <li id=\"${if (qbankId == QbankId.PA.qbankId) "_labvaluespage1" else "_naplex-labvaluespage1"}\" class=\"tab\"><a onclick=\"labsButtonOnClick(${if (qbankId == QbankId.PA.qbankId) "'labvaluespage1'" else "'naplex-labvaluespage1'"})\">Lab Values Page 1</a></li>\n" +
                    "       <li id=\"${if (qbankId == QbankId.PA.qbankId) "_labvaluespage2" else "_naplex-labvaluespage2"}\" class=\"tab\"><a onclick=\"labsButtonOnClick(${if (qbankId == QbankId.PA.qbankId) "'labvaluespage2'" else "'naplex-labvaluespage2'"})\">Lab Values Page 2</a></li>\n" +
                    (if (qbankId == QbankId.NAPLEX.qbankId) {
                        "<li id=\"_naplex-formulas\" class=\"tab\"><a onclick=\"labsButtonOnClick('naplex-formulas')\">Formulas</a></li>\n"
                    } else "") +
                    "       </ul> </div>"

            // The tools div opened above is closed by the final appended </div>, before the parsed
            // category content is added.
            val htmlLines = StringBuilder()
            htmlLines.append("<html>")
                .append("<head>")
                .append("<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, maximum-scale=3.5, user-scalable=yes\">")
                .append("<script type=\"text/javascript\" src=\"jquery-3.1.1.min.js\"></script>")
                .append("<link rel=\"stylesheet\" href=\"https://maxcdn.bootstrapcdn.com/bootstrap/4.3.1/css/bootstrap.min.css\">")
                .append("<script type=\"text/javascript\" src=\"labs.js\"></script>")
                .append("<link  rel=\"stylesheet\" href=\"labvalues.min.css\"> </link>")
                .append("<link  rel=\"stylesheet\" href=\"labs_color_mode.css\"> </link>")
                .append("<link rel=\"stylesheet\" href=\"webFontAwesome/fontawesome-all.min.css\"/>")
                .append("<link rel=\"stylesheet\" href=\"${if (this@LabsWindowActivityKotlin.isTablet()) "labs_tablet.css" else "labs_phone.css"}\"/>")
                .append("<style> td {vertical-align: top; } </style>")
                .append("</head>")
                .append(javaScript)
                .append(body)
                .append(tools)
                .append(tabButtons)
                .append("</div>")
            // A parse or read failure is only logged, so the page still loads with its header,
            // search box and tabs but no category content.
            try {
                val labsParserObjects = GetLabValuesParserKotlin.parse(
                    loadJSONFromAsset(),
                    null,
                    QbankEnums.QBANK_ID.getQbankById(qbankId)
                )
                // Each parsed category's content is appended as raw HTML, in the order the parser
                // returns it.
                for (mLabsCategory in labsParserObjects) {
                    htmlLines.append(mLabsCategory.content)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            htmlLines.append("</body>")
                .append("</html>")

            // The asset base URL makes relative names such as labs.js and labvalues.min.css
            // resolve to files in the app's assets.
            labsWebView.loadDataWithBaseURL(
                "file:///android_asset/",
                htmlLines.toString(),
                "text/html",
                "utf-8",
                "about:blank"
            )
        } else {
            when (topLevelProduct) {
                TopLevelProduct.BOARDS -> {
                    if (hasUWorldInterface) {
                        setVisibility()
                    }
                    val htmlLines = StringBuilder()
                    // Unlike the PA/NAPLEX branch, a failure here skips loadDataWithBaseURL
                    // entirely, so the WebView shows nothing new.
                    try {
                        tabButtons = "        <div id=\"buttons-outer\">\n" +
                                "            <ul id=\"buttons\" class=\"${if (!isTablet()) "nav nav-pills" else "nav nav-tabs" }\">\n" +
                                "                <li id=\"_labs\" class=\"tab\"><a onclick=\"labsButtonOnClick('labs')\">Normal Lab Values</a></li>\n" +
                                "                <li id=\"_abbreviations\" class=\"tab\"><a onclick=\"labsButtonOnClick('abbreviations')\">Abbreviations</a></li>\n" +
                                "            </ul>\n" +
                                "        </div>\n" +
                                "      </div>"

                        // The phone layout puts a search form inside the tools div, while tablets
                        // get only the tab buttons. tabButtons ends with the </div> that closes
                        // the tools div.
                        htmlLines.append("<html>")
                            .append("<head>")
                            .append("<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, maximum-scale=3.5, user-scalable=yes\">")
                            .append("<script type=\"text/javascript\" src=\"jquery-3.1.1.min.js\"></script>")
                            .append("<script type=\"text/javascript\" src=\"bootstrap.min.js\"></script>\n")
                            .append("<link type=\"text/css\" rel=\"stylesheet\" href=\"bootstrap.min.css\"/>")
                            .append("<script type=\"text/javascript\" src=\"labs.js\"></script>")
                            .append("<link  rel=\"stylesheet\" href=\"labvalues.min.css\"> </link>")
                            .append("<link  rel=\"stylesheet\" href=\"labs_color_mode.css\"> </link>")
                            .append("<link rel=\"stylesheet\" href=\"webFontAwesome/fontawesome-all.min.css\"/>")
                            .append("<link rel=\"stylesheet\" href=\"${if (isTablet()) "labs_tablet.css" else "labs_phone.css"}\"/>")
                            .append("<style> td { font-size: $currentFontSize pt; vertical-align: top; } sub{ font-size: ${currentFontSize - 5} pt; } sup{ font-size: ${currentFontSize - 5} pt; } </style>")
                            .append("<script>qbankId = $qbankId; topLevelProduct = ${topLevelProduct.topLevelProductId};</script>")
                            .append(getStyleHtmlByColorMode())
                            .append("</head>")
                            .append("<body class=\"boards uworld ${colorModeMap[colorMode]}\" style=\"padding:18px;\">")
                            .append("<div id='searchResultCount' align=\"center\" class=\"labsBodyStyle\" style=\"margin-top:5px;\"> </div>")
                            .append("<div id=\"tools\">\n${if (!isTablet()) StringBuilder()
                                .append("        \n")
                                .append("                                  <form>\n")
                                .append("                                      <div class=\"input-group\">\n")
                                .append("                                          <input id=\"input-text\" type=\"search\" class=\"form-control\" placeholder=\"Search\" onkeyup=\"event.preventDefault(); searchKeyword(false);\">\n")
                                .append("                                          <div class=\"input-group-btn\">\n")
                                .append("                                              <button id=\"input-button\" class=\"btn btn-default\" onclick=\"event.preventDefault(); searchKeyword(true);\">\n")
                                .append("                                                  <i class=\"fal fa-search\"></i>\n")
                                .append("                                              </button>\n")
                                .append("                                          </div>\n")
                                .append("                                      </div>\n")
                                .append("                                  </form>\n")
                                .append("                                    ") else ""}$tabButtons")
                            .append("<div id=\"contents\">")

                        // BOARDS parsing is keyed by the top-level product with no qbank id, the
                        // reverse of the PA/NAPLEX call.
                        val labsParserObjects =
                            GetLabValuesParserKotlin.parse(loadJSONFromAsset(), topLevelProduct, null)
                        for (mLabsCategory in labsParserObjects) {
                            htmlLines.append(mLabsCategory.content)
                        }

                        htmlLines.append("</div>")
                            .append("</body>")
                            .append("</html>")
                        labsWebView.loadDataWithBaseURL(
                            "file:///android_asset/",
                            htmlLines.toString(),
                            "text/html",
                            "utf-8",
                            "about:blank"
                        )

                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                else -> {}
            }
        }
    }

    /**
     * Returns the HTML style based on the color mode
     *
     * @return String
     */
    private fun getStyleHtmlByColorMode(): String {
        // The three branches differ only in the body text and background colors; the cell sizing
        // is the same in each. For example, a font size of 12 gives 12pt cells and 7pt sub/sup
        // text.
        val htmlLines = StringBuilder()
        htmlLines.append("<style type= \"text/css\">")
        // Any color mode other than BLACK or SEPIA, including GRAY, falls through to the white
        // style.
        if (colorMode == ColorMode.BLACK.colorModeId) {
            htmlLines.append("body {color:#FFFFFF; background: #3d3d3d }")
                .append("td { font-size: ${currentFontSize}pt; vertical-align: top; } sub{ font-size: ${currentFontSize - 5}pt; } sup{ font-size: ${currentFontSize - 5}pt; }")
        } else if (colorMode == ColorMode.SEPIA.colorModeId) {
            htmlLines.append("body {color:#5d4037; background: #FAF0D1 }")
                .append("td { font-size: ${currentFontSize}pt; vertical-align: top; } sub{ font-size: ${currentFontSize - 5}pt; } sup{ font-size: ${currentFontSize - 5}pt; }")
        } else {
            htmlLines.append("body {color:#000000; background: #FFF;}")
                .append("td { font-size: ${currentFontSize}pt; vertical-align: top; } sub{ font-size: ${currentFontSize - 5}pt; } sup{ font-size: ${currentFontSize - 5}pt; }")
        }
        htmlLines.append("</style>")
        return htmlLines.toString()
    }

    /**
     * Reads the labs JSON file and returns its text, or an empty string if it can't be read
     *
     * @return String
     */
    private fun loadJSONFromAsset(): String {
        // Returns the empty string when the file cannot be opened or read, so callers always get
        // text to pass to the parser.
        var json = ""
        try {
            // use closes the reader even when readText throws.
            json = File(CommonUtils.getLabsCssPath(this)).bufferedReader(Charsets.UTF_8).use { it.readText() }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return json
    }

    /**
     * Adjust the visibility of some views in case of hasUWorldInterface=true
     *
     */
    private fun setVisibility() {
        // Each view is looked up separately and checked for null because not every layout contains
        // all three.
        val labsDoneTv = findViewById<View>(R.id.labsDoneTv)
        if (labsDoneTv != null) {
            labsDoneTv.visibleOrGone(true)
        }
        val resourcesImg = findViewById<View>(R.id.resourcesImg)
        if (resourcesImg != null) {
            resourcesImg.visibleOrGone(false)
        }
        val labsDoneBtn = findViewById<View>(R.id.labsDoneBtn)
        if (labsDoneBtn != null) {
            labsDoneBtn.visibleOrGone(false)
        }
    }

    /**
     * Closes the labs activity
     *
     * @param view passing view
     * @return void
     */
    fun closeLabs(view: View?) {
        // Marking the popup closed stops a later onResume from rebuilding the page. The result
        // carries questionIndex and an Activity_Paused flag of false.
        isLabsActivityClosed = true
        val intent = Intent()
        intent.putExtra("result", questionIndex)
        intent.putExtra("Activity_Paused", false)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    /**
     * Save the values into bundle
     *
     * @return void
     */
    override fun onSaveInstanceState(outState: Bundle) {
        // The state written at the end is only reached when the tablet-portrait case below does
        // not apply.
        super.onSaveInstanceState(outState)
        // On tablets opened in portrait the labs popup is dismissed instead of being restored
        if (!isLabsActivityClosed && setOf(
                TopLevelProduct.USMLE,
                TopLevelProduct.UKMLA,
                TopLevelProduct.NEXT
            ).contains(topLevelProduct) && isTablet() && screenOrientation == Configuration.ORIENTATION_PORTRAIT
        ) {
            closeLabs(currentFocus)
            return
        }
        // The keys match those read in restoreInstanceState; a null keyword is stored as null and
        // ignored on restore.
        outState.putInt("CURRENT_FONTSIZE", currentFontSize)
        outState.putString("POP_UP_TYPE", popUpType)
        outState.putBoolean("IS_LABS_ACTIVITY_CLOSED", isLabsActivityClosed)
        outState.putInt("COLOR_MODE", colorMode)
        outState.putString("SEARCH_KEYCODE", retainedSearchKeyword)
    }

    /**
     * Set the status flag
     *
     * @return void
     */
    override fun onPause() {
        // Clearing the flag on every pause means only a close that also finishes the activity
        // keeps the page from being rebuilt on the next resume.
        isLabsActivityClosed = false
        super.onPause()
    }

    /**
     * Trigger the labs initialization method
     *
     * @return void
     */
    override fun onResume() {
        super.onResume()
        // isActivtyExited belongs to the superclass; when it is set the activity finishes, yet
        // initLabs below can still run once.
        if (isActivtyExited) {
            finish()
        }
        // The page is rebuilt on each resume, so restored color mode, font size and keyword take
        // effect here.
        if (!isLabsActivityClosed) {
            initLabs()
        }
    }

    /**
     * Set the status flag
     *
     * @return void
     */
    override fun onUserLeaveHint() {
        isLabsActivityClosed = true
        super.onUserLeaveHint()
    }

    /**
     * Trigger Close Labs Activity when the button BACK is pressed
     *
     * @return void
     */
    @Suppress("DEPRECATION")
    public override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Back finishes the popup with a result like closeLabs, but reports
        // isPopupWindowActivityClosed as true instead of Activity_Paused.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            isLabsActivityClosed = true
            val intent = Intent()
            intent.putExtra("result", questionIndex)
            intent.putExtra("isPopupWindowActivityClosed", isLabsActivityClosed)
            setResult(Activity.RESULT_OK, intent)
            finish()
            // Returning false after finish stops the default back handling here; other keys go to
            // the superclass.
            return false
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * A null script is ignored. The script runs asynchronously and its result is discarded.
     */
    fun callJavaScript(jsMethod: String?) {
        if (jsMethod != null) {
            labsWebView.evaluateJavascript(jsMethod, null)
        }
    }

    // Lets the page keep the search keyword across restarts
    private inner class LabsInterface {
        /**
         * WebView calls this method on a background thread, not the main thread; it only stores
         * the keyword for onSaveInstanceState and the next page build.
         */
        @JavascriptInterface
        fun retainSearchKeyword(keyword: String?) {
            retainedSearchKeyword = keyword
        }
    }
}
