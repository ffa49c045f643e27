/*
 * Shows a table of lab values as an HTML page in a WebView inside a fragment. begin() checks the
 * argument bundle and the host activity, then puts a new instance carrying that bundle into a
 * FrameLayout container. onCreate reads the product, orientation and flag from the arguments, then
 * reads font size and color mode from shared preferences. onCreateView inflates the layout and
 * calls setColorTheme, which paints the background and then calls initLabs to build and load the
 * page from those values. Later, changeColorTheme and changeTextSize re-read a preference and push
 * the new value into the loaded page through JavaScript instead of rebuilding it.
 */
package com.garritec.ui.fragment

import android.app.Activity
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.garritec.R
import com.garritec.bean.LabsKotlin
import com.garritec.customcontrol.webview.SecureWebViewClient
import com.garritec.databinding.LabsPopupUsmleContentBinding
import com.garritec.extensions.getValidFragmentManager
import com.garritec.extensions.isTablet
import com.garritec.service.jsonparsers.GetLabValuesParserKotlin
import com.garritec.ui.activity.LabsWindowActivityKotlin
import com.garritec.ui.activity.LaunchTestActivity
import com.garritec.ui.activity.ParentActivity
import com.garritec.util.QbankEnums
import com.garritec.util.QbankEnums.TopLevelProduct
import com.garritec.util.QbankEnumsKotlin
import java.io.File
import java.io.FileInputStream

class LabValuesFragmentKotlin : Fragment() {
    // === Values read from the bundle arguments ===
    private var topLevelProduct: QbankEnums.TopLevelProduct? = null
    /**
     * Holds a Configuration orientation constant and is only compared with ORIENTATION_LANDSCAPE,
     * so the unset value 0 means no font adjustment.
     */
    private var orientation = 0
    /**
     * Chooses between two body class names in the generated page; it stays false when the key is
     * absent.
     */
    private var hasUWorldInterface = false

    // === State-specific fields ===
    private var binding: LabsPopupUsmleContentBinding? = null
    /**
     * Color mode id from preferences, compared with ColorMode ids for the background and used as
     * the key into colorModeMap; it stays 0 until initOrUpdateColorMode reads a value.
     */
    private var colorMode = 0
    /**
     * Point size written into the page CSS and sent by changeTextSize; it stays 0 until
     * preferences are read.
     */
    private var fontSize = 0

    /**
     * Maps a color mode id to the name used by the page in the colorMode script variable, the body
     * class and setColorMode calls. An id missing from the map gives null, which string
     * concatenation writes as the text "null".
     */
    private val colorModeMap: HashMap<Int, String?> by lazy {
        hashMapOf(
            QbankEnumsKotlin.ColorMode.BLACK.colorModeId to "nightMode",
            QbankEnumsKotlin.ColorMode.SEPIA.colorModeId to "sepiaMode",
            QbankEnumsKotlin.ColorMode.WHITE.colorModeId to "dayMode",
            QbankEnumsKotlin.ColorMode.GRAY.colorModeId to "grayMode"
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val args = getArguments()
        if (args != null) {
            // An id with no matching product leaves topLevelProduct null, and initLabs then loads
            // nothing.
            topLevelProduct = TopLevelProduct.getTopLevelProduct(args.getInt(BUNDLE_INT_PRODUCT_ID))
            orientation = args.getInt(BUNDLE_SCREEN_ORIENTATION)
            hasUWorldInterface = args.getBoolean(BUNDLE_BOOL_HAS_UWORLD_INTERFACE)
        }

        // Must run after topLevelProduct and orientation are set, because the landscape offset
        // depends on both.
        initOrUpdateFontSize()
        initOrUpdateColorMode()
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = LabsPopupUsmleContentBinding.inflate(inflater, container, false)
        // setColorTheme also calls initLabs, so the page is rebuilt each time the view is created,
        // using the values read in onCreate.
        setColorTheme()
        return binding!!.getRoot()
    }

    private fun initLabs() {
        binding!!.labsWebView.setWebViewClient(SecureWebViewClient())
        val webSettings = binding!!.labsWebView.getSettings()
        webSettings.setJavaScriptEnabled(true)
        webSettings.setLoadWithOverviewMode(true)
        webSettings.setUseWideViewPort(true)
        webSettings.setAllowFileAccess(true)

        // Only the USMLE product builds and loads a page; any other product, or null, leaves the
        // WebView empty.
        if (this.topLevelProduct == TopLevelProduct.USMLE) {
            val modeBody = StringBuilder()

            modeBody.append("<html>")

            modeBody.append("<head>")
            // Lets the user pinch-zoom the table up to 3.5 times.
            modeBody.append("<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, maximum-scale=3.5, user-scalable=yes\">")
            modeBody.append("<link type=\"text/css\" rel=\"stylesheet\" href=\"styles.css\"></link>")
            modeBody.append("<script type=\"text/javascript\" src=\"jquery-3.1.1.min.js\"></script>")
            modeBody.append("<script type=\"text/javascript\" src=\"labs.js\"></script>")
            modeBody.append("<script type=\"text/javascript\" src=\"bootstrap.min.js\"></script>\n" +
                    "<link type=\"text/css\" rel=\"stylesheet\" href=\"bootstrap.min.css\"/>" +
                    "<link rel=\"stylesheet\" href=\"webFontAwesome/fontawesome-all.min.css\"/>")
            modeBody.append("<style type= \"text/css\">")
            // Sub and sup text is 5pt smaller than cells: a font size of 12 gives 12pt cells and
            // 7pt sub/sup, and the landscape USMLE size of 10 gives 10pt and 5pt.
            modeBody.append("td { font-size: " + this.fontSize + "pt; vertical-align: top; } sub{ font-size: " + (this.fontSize - 5) + "pt; } ")
            modeBody.append("sup{ font-size: " + (this.fontSize - 5) + "pt; }")
            modeBody.append("</style>")
            // Relative hrefs resolve against the base URL given to loadDataWithBaseURL, so these
            // files come from the app assets.
            modeBody.append("<link type=\"text/css\" rel=\"stylesheet\" href=\"labs_color_mode.css\"></link>")
            val stylesheet: String?
            if ((getActivity() != null) && (getActivity()!!.isTablet())) {
                stylesheet = "labs_tablet.css"
            } else {
                stylesheet = "labs_phone.css"
            }
            modeBody.append("<link rel=\"stylesheet\" href=\" " + stylesheet + "\"/>")
            modeBody.append("<script>")
            // These globals are set in the head before the body, with colorMode as the mapped name
            // and topLevelProduct as the numeric product id.
            modeBody.append("  colorMode = \"" + colorModeMap.get(this.colorMode) + "\";")
            modeBody.append("  topLevelProduct = " + this.topLevelProduct?.getTopLevelProductId() +";")
            modeBody.append("</script>")
            modeBody.append("</head>")
            // The class joins "usmle", one of two names chosen by hasUWorldInterface, and the mode
            // name, e.g. "usmle nbme sepiaMode" for SEPIA with the flag false.
            modeBody.append("<body class=\"usmle " + (if (this.hasUWorldInterface) "uworld" else "nbme") + " " + (colorModeMap.get(this.colorMode)) + "\"")
            if ((getActivity() != null) && (getActivity()!!.isTablet())) {
                // Tablets get 15px padding on each side; phones get none.
                modeBody.append("style=\"padding-left:" + 15 + "px;padding-right:" + 15 + "px;margin:0px;\">")
            } else {
                modeBody.append("style=\"margin: 0px;\">")
            }
            // The search box and tab links call searchKeyword and labsButtonOnClick, which the
            // loaded scripts must define; the Serum tab starts active, and tablets get nav-tabs
            // while phones get nav-pills.
            modeBody.append("<div id=\"tools\">\n" +
                    "        <form>\n" +
                    "            <div class=\"input-group\">\n" +
                    "                <input id=\"input-text\" type=\"search\" class=\"form-control\" placeholder=\"Search\" onkeyup=\"event.preventDefault(); searchKeyword(false);\">\n" +
                    "                <div class=\"input-group-btn\">\n" +
                    "                    <button id=\"input-button\" class=\"btn btn-default\" onclick=\"event.preventDefault(); searchKeyword(true);\">\n" +
                    "                        <i class=\"fal fa-search\"></i>\n" +
                    "                    </button>\n" +
                    "                </div>\n" +
                    "            </div>\n" +
                    "        </form>\n" +
                    "        <div id=\"buttons-outer\">\n" +
                    "            <ul id=\"buttons\" class=\"" + (if ((this.getActivity() != null) && (this.getActivity()!!.isTablet())) "nav nav-tabs" else "nav nav-pills") + "\">\n" +
                    "                <li id=\"serumTable\" class=\"tab active\"><a onclick=\"labsButtonOnClick('serumTable')\">Serum</a></li>\n" +
                    "                <li id=\"CSTable\" class=\"tab\"><a onclick=\"labsButtonOnClick('CSTable')\">CSF</a></li>\n" +
                    "                <li id=\"bloodTable\" class=\"tab\"><a onclick=\"labsButtonOnClick('bloodTable')\">Blood</a></li>\n" +
                    "                <li id=\"UBMITable\" class=\"tab\"><a onclick=\"labsButtonOnClick('UBMITable')\">U/S/BMI</a></li>\n" +
                    "            </ul>\n" +
                    "        </div>\n" +
                    "    </div>")
            var  masterLabsProductData : List<LabsKotlin>? = null
            // Always true here because the outer branch already checked the product.
            if (this.topLevelProduct == TopLevelProduct.USMLE) {
                val jsonFromAssets = loadJSONFromAsset()
                // orEmpty turns a null result into an empty string before parsing.
                masterLabsProductData = GetLabValuesParserKotlin.parse(jsonFromAssets.orEmpty(), this.topLevelProduct, null)
            }

            modeBody.append("<div id=\"contents\">")
            // Each parsed entry's content is appended as raw HTML, in the order the parser returns
            // it, inside the contents div.
            for (puLabsData in masterLabsProductData!!) {
                modeBody.append(puLabsData.content)
            }
            modeBody.append("</div>")
            modeBody.append("</body></html>")

            // The asset base URL makes every relative link in the page resolve to app assets;
            // about:blank is given as the history URL.
            binding!!.labsWebView.loadDataWithBaseURL("file:///android_asset/", modeBody.toString(), "text/html", "utf-8", "about:blank")
        }
    }

    /**
     * <p>
     * Sets the theme color of UI components inside the Labs popup. Values are
     * obtained from colorMode shared preference.
     * </p>
     */
    private fun setColorTheme() {
        // Any exception, including one from requireContext or from initLabs, is printed and
        // swallowed, which leaves the WebView without a page.
        try {
            // WHITE and unknown ids keep the background set by the layout.
            if (this.colorMode == QbankEnumsKotlin.ColorMode.BLACK.colorModeId) {
                binding!!.labsPopupUsmleMaster.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.cfa_night_test_header))
            } else if (this.colorMode == QbankEnumsKotlin.ColorMode.GRAY.colorModeId) {
                binding!!.labsPopupUsmleMaster.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.gray_mode_background_color))
            } else if (this.colorMode == QbankEnumsKotlin.ColorMode.SEPIA.colorModeId) {
                binding!!.labsPopupUsmleMaster.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.cfa_sepia_popup_background))
            }
            // A transparent WebView lets the container background show behind the page.
            binding!!.labsWebView.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.transparent_background))

            initLabs()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * <p>
     * Changes the color theme of the labs content rendered on the WebView
     * UI element.
     * </p>
     */
    fun changeColorTheme() {
        // Before onCreateView the binding is null, and the call is ignored.
        if (binding != null) {
            initOrUpdateColorMode()
            // For example SEPIA sends setColorMode('sepiaMode'); the page is not reloaded.
            val jsMethod = String.format("setColorMode('%s');", this.colorModeMap.get(this.colorMode))
            callJavaScript(binding!!.labsWebView, jsMethod)
        }
    }

    /**
     * <p>
     * Changes/update the font size of the labs content rendered on the WebView
     * UI element.
     */
    fun changeTextSize() {
        if (binding != null) {
            // Returns when the fragment has no activity, leaving the current size in place.
            if (getActivity()?.getSharedPreferences("PREF_FONT_SIZE", Activity.MODE_PRIVATE) == null) {
                return
            }
            initOrUpdateFontSize()
            // The int is formatted as text, e.g. setTextSize('10') for a landscape USMLE size of
            // 12 after the offset.
            val jsMethod = String.format("setTextSize('%s');", this.fontSize)
            callJavaScript(binding!!.labsWebView, jsMethod)
        }
    }

    /**
     * <p>
     * Initializes or updates the color mode enum from the shared preference.
     * </p>
     */
    private fun initOrUpdateColorMode() {
        val prefColorCodeValue =
                (if (getActivity() != null) getActivity()!!.getSharedPreferences("COLOR_CODE_VALUES", Activity.MODE_PRIVATE) else null)

        // With no activity the previous color mode is kept.
        if (prefColorCodeValue == null) {
            return
        }

        // Falls back to the WHITE id when no color mode has been saved.
        this.colorMode = prefColorCodeValue.getInt("colorMode", QbankEnumsKotlin.ColorMode.WHITE.colorModeId)
    }

    /**
     * <p>
     * Initializes or updates the font size size enum from the shared preference.
     * Also helps to adjust the fontSize size when orientation is landscape.
     * </p>
     */
    private fun initOrUpdateFontSize() {
        val prefFontSize = (if (getActivity() != null) getActivity()!!.getSharedPreferences(
            "PREF_FONT_SIZE", Activity.MODE_PRIVATE
        ) else null)

        if (prefFontSize == null) {
            return
        }

        // Falls back to 12 points when no size has been saved.
        this.fontSize = prefFontSize.getInt("FONT_SIZE_PTS", 12)
        // Landscape USMLE lowers the size by the offset, e.g. 12 becomes 10.
        if (this.topLevelProduct == TopLevelProduct.USMLE && this.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            fontSize += USMLE_LANDSCAPE_FONTSIZE_ADJUST_OFFSET
        }
    }

    /**
     * Loads the labs JSON from the file path passed in the arguments.
     */
    private fun loadJSONFromAsset(): String? {
        // Starts as an empty string, so any failure below returns "" rather than null.
        var json: String? = ""
        try {
            // Missing arguments throw here and are caught below; a missing path becomes an empty
            // file name.
            val filePath = getArguments()!!.getString(BUNDLE_STR_LABS_JSON_PATH, "")
            val f = File(filePath)

            val  fis = FileInputStream(f)
            // use closes the reader and the stream after reading the whole file as UTF-8 text.
            json = fis.bufferedReader().use { it.readText() }

        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        return json
    }

    /**
     * <p>
     * Calls a JavaScript code using the WebView evaluateJavascript() method.
     * </p>
     */
    private fun callJavaScript(webView: WebView?, jsMethod: String?) {
        // The null callback discards the script result; a null webView does nothing.
        webView?.evaluateJavascript(jsMethod, null)
    }

    companion object {
        /**
         * The fragment is added under this tag, so it can be found later by tag.
         */
        const val TAG = "LabValuesFragmentKotlin"

        /**
         * Added to the font size for USMLE in landscape.
         */
        private const val USMLE_LANDSCAPE_FONTSIZE_ADJUST_OFFSET = -2
        public const val BUNDLE_INT_PRODUCT_ID: String = "TOP_LEVEL_ID"
        public const val BUNDLE_STR_LABS_JSON_PATH: String = "LABS_JSON_PATH"
        public const val BUNDLE_SCREEN_ORIENTATION: String = "SCREEN_ORIENTATION"
        public const val BUNDLE_BOOL_HAS_UWORLD_INTERFACE: String = "HAS_UWORLD_INTERFACE"
        /**
         * begin() requires this key, but the fragment never reads it; tablet layout comes from the
         * activity's isTablet check.
         */
        public const val BUNDLE_BOOL_IS_TABLET: String = "IS_TABLET"
        /**
         * begin() needs exactly this many keys, so a bundle with any extra key is rejected.
         */
        private const val REQUIRED_NUMS_OF_BUNDLE_KEYS = 5

        // === Static "begin()" factory that attaches the fragment to a container ===
        @JvmStatic
        fun begin(fromActivity: Activity?, container: Int, args: Bundle?): Boolean {
            // Rejects a container that is not a FrameLayout, including an id with no view at all.
            if (args == null || args.isEmpty() || fromActivity == null || fromActivity.findViewById<View?>(container) !is FrameLayout) {
                return false
            }

            // The bundle must hold exactly the five known keys, the product id must map to a
            // product, and the labs path must be a non-null string.
            if (args.keySet().size != REQUIRED_NUMS_OF_BUNDLE_KEYS
                || !(args.containsKey(BUNDLE_INT_PRODUCT_ID)
                        && TopLevelProduct.getTopLevelProduct(args.getInt(BUNDLE_INT_PRODUCT_ID)) != null
                        && args.getString(BUNDLE_STR_LABS_JSON_PATH) != null
                        && args.containsKey(BUNDLE_SCREEN_ORIENTATION)
                        && args.containsKey(BUNDLE_BOOL_HAS_UWORLD_INTERFACE)
                        && args.containsKey(BUNDLE_BOOL_IS_TABLET))
            ) {
                return false
            }

            // Check if Activity is allowed to host this Fragment
            if (fromActivity is LabsWindowActivityKotlin || fromActivity is LaunchTestActivity) {
                val activity = fromActivity as? ParentActivity
                if (activity != null) {
                    val fragmentManager = activity.getValidFragmentManager()
                    if (fragmentManager != null) {
                        val labValuesFragmentKotlin = LabValuesFragmentKotlin()
                        labValuesFragmentKotlin.setArguments(args)
                        // replace removes any fragment already in the container;
                        // commitAllowingStateLoss commits even after the state is saved, so the
                        // change can be lost if the activity is restored.
                        fragmentManager.beginTransaction()
                            .replace(container, labValuesFragmentKotlin, TAG)
                            .commitAllowingStateLoss()
                        return true
                    }
                }
            }
            // Reached when the host is not allowed or has no usable fragment manager.
            return false
        }
    }
}
