package com.garritec.ui.fragment

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.webkit.JsResult
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.widget.Toolbar
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import com.garritec.R
import com.garritec.bean.ArticleCategory
import com.garritec.bean.ArticleContent
import com.garritec.bean.ArticleDetails
import com.garritec.bean.Subscription
import com.garritec.customcontrol.webview.CustomWebview16Above
import com.garritec.databinding.FragmentArticleDetailsBinding
import com.garritec.extensions.containsIgnoreCase
import com.garritec.extensions.invisible
import com.garritec.extensions.showAlertDialog
import com.garritec.extensions.startsWithIgnoreCase
import com.garritec.extensions.topLevelProduct
import com.garritec.extensions.visible
import com.garritec.listeners.GoBackInterface
import com.garritec.util.CommonUtils
import com.garritec.util.CourseFeatureUtils
import com.garritec.util.QbankEnumsKotlin
import com.garritec.viewmodel.ArticleDetailsViewModel
import com.garritec.viewmodel.MedicalLibraryDashboardViewModel

class ArticleDetailsFragment : Fragment(), GoBackInterface,WebviewHighlightInterface {
    lateinit var binding: FragmentArticleDetailsBinding
    lateinit var viewModel: ArticleDetailsViewModel
    lateinit var articlesDashboardViewModel: MedicalLibraryDashboardViewModel
    private var currentFontSize = 0
    private var colorMode = 0
    private val articleDividerHTML = ""

    fun setupArticleDetailsUI(articleDetails: ArticleDetails) {
        articleDetails.userArticleInfo?.let {
            articlesDashboardViewModel.updateUserArticleInfo(it, true)
        }
        activity?.findViewById<Toolbar>(R.id.toolbar)?.let { setupToolbarIcons(it) }
        binding.articleView.let {
            setupArticleWebView(it, articleDetails)
            binding.isBookmarked = articleDetails.userArticleInfo?.isBookmarked
        }
        // From a test screen the settings drawer is locked closed and the settings menu is never
        // set up.
        if (articlesDashboardViewModel.isFromTestScreen) {
            binding.drawerLayout?.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        } else {
            setupSettingsMenu(articleDetails)
        }
        setupSearchInArticleBar(binding.searchInArticleBar)
    }

    private fun refreshArticleDetailsPage(targetArticleContent: ArticleContent?) {
        // Nothing is reset when there is no target or no subscription, so the current page stays
        // as it is.
        if (targetArticleContent == null) return
        val subscription: Subscription = getQBankApplication()?.subscription ?: return
        // Highlight, bottom panel, search state and the match-case box are all cleared before the
        // new article is requested, so nothing from the previous article carries over. The view is
        // hidden until onPageFinished shows it again.
        articlesDashboardViewModel.onHighlightArticleHeaderRequest.value = null
        showOrHideBottomMenuPanel(false, true)
        showOrCloseSearchInArticleBar(false)
        viewModel.resetSearch()
        viewModel.matchCaseChecked = false
        binding.searchInArticleBar.matchCaseCheckBox.isChecked = false
        binding.articleView.invisible()
        val articlesLibraryId: String? = subscription.articlesLibraryId
        val articleId: Int = targetArticleContent.articleId
        val userArticleInfoId: String? = targetArticleContent.userArticleInfo?.id
        val parentCmsId: Int = targetArticleContent.parentCmsId
        val articleObjectId: String? = targetArticleContent.articleObjectId
        val qbankTypeId: Int = CourseFeatureUtils.getQBankTypeIdForMedicalLibrary(subscription)
        viewModel.getArticleDetails(
            userArticleInfoId,
            parentCmsId,
            articleId,
            articlesLibraryId!!,
            articleObjectId,
            qbankTypeId
        )
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setupArticleWebView(
        articleWebView: CustomWebview16Above,
        articleDetails: ArticleDetails
    ) {

        articleWebView.settings.apply {
            builtInZoomControls = true
            loadWithOverviewMode = true
            useWideViewPort = true
            allowFileAccess = true
            @SuppressLint("SetJavaScriptEnabled")
            javaScriptEnabled = true
        }
        articleWebView.initializeWebView(
            activity?.topLevelProduct,
            highlightModeEnabled = false,
            isTablet = isTablet(),
            isArticleWebView = true,
            userDecksEnabled = CourseFeatureUtils.isUserDecksEnabled(getQBankApplication()?.subscription),
            notebookEnabled = CourseFeatureUtils.isProductEligibleForNotebook(getQBankApplication()?.subscription)
        )
        articleWebView.isScrollbarFadingEnabled = false
        articleWebView.isVerticalScrollBarEnabled = false
        articleWebView.setDisplayMenuOnWebview(true)
        articleWebView.webViewClient = object : WebViewClient() {
            // Article content arrives hidden from refreshArticleDetailsPage, so it is only shown,
            // and the scripts that depend on the DOM (definitions, search, highlighting, header
            // casing) only run, once the page has finished loading.
            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                viewModel.isLoading.set(false)
                articleWebView.visible()
                if (isTablet()) registerWebViewContentRenderListener(articleWebView)
                toggleArticleDefinitions(enabled = isShowDefinitionEnabled())
                retrievePreviousSearchResults()
                initHighlightJS()
                uppercaseArticleHeaders()
            }

            override fun shouldOverrideUrlLoading(
                view: WebView, request: WebResourceRequest
            ): Boolean {
                processUrlClickOnWebView(request)
                // Returning true keeps the WebView from navigating itself, so every link,
                // including a scheme this method does not match, is handled by
                // processUrlClickOnWebView or ignored; the loaded article page stays in place.
                return true
            }
        }

        articleWebView.webChromeClient = object : WebChromeClient() {
            override fun onJsAlert(
                view: WebView, url: String, message: String, result: JsResult
            ): Boolean {
                // The JavaScript alert is shown as a native dialog. The result is confirmed at
                // once, not when the dialog closes, so the page script is not left waiting.
                activity.showAlertDialog(
                    null,
                    message = message,
                    negativeButtonText = getString(R.string.ok),
                )
                result.confirm()
                return true
            }
        }

        // The name "articleDetailsInterface" is what page scripts call, for example the settings
        // icon in buildArticleSettingsIconHTML; renaming it on one side breaks the other.
        articleWebView.addJavascriptInterface(ArticleDetailsJSInterface(), "articleDetailsInterface")
        // Using the asset base URL lets the relative stylesheet and script paths in
        // buildLinksAndScriptHTML resolve to app assets. It is also why link URLs carry that
        // prefix in processUrlClickOnWebView.
        articleWebView.loadDataWithBaseURL(
            "file:///android_asset/",
            toFormattedHTML(articleDetails),
            "text/html",
            "utf-8",
            "about:blank"
        )
    }

    private fun processUrlClickOnWebView(request: WebResourceRequest) {
        val url = request.url.toString()
        // Links in the article resolve against the asset base URL, so strip it first.
        val urlWithoutFilePrefix = url.substringAfter("file:///android_asset/")
        when {
            // Related-article links are written as "RelatedArticleLink:<id>" by
            // buildRelatedArticleItemHTML. A missing or non-numeric id after the colon yields
            // null, which is passed on unchanged.
            urlWithoutFilePrefix.startsWithIgnoreCase("RelatedArticleLink") -> {
                val articleId = urlWithoutFilePrefix.substringAfter(":").toIntOrNull()
                onRelatedArticleClick(articleId)
            }

            // An all-digit path is treated as a media id for exhibits. This branch must stay
            // before the "http" check; on an empty string isDigitsOnly returns true, so an empty
            // path also lands here.
            TextUtils.isDigitsOnly(urlWithoutFilePrefix) -> {
                viewModel.getExhibitsByMediaId(mediaId = urlWithoutFilePrefix)
            }

            // Matches the href produced by buildBackToPreviousPageHTML exactly, so the case must
            // stay the same on both sides.
            urlWithoutFilePrefix == "BackToPreviousLink" -> {
                onBackToPreviousClick()
            }

            // Matching "http" anywhere, ignoring case, sends both http and https links to an
            // external app through ACTION_VIEW; the article WebView never opens them itself.
            urlWithoutFilePrefix.containsIgnoreCase("http") -> {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(urlWithoutFilePrefix)))
            }
        }
    }

    private fun toFormattedHTML(articleDetails: ArticleDetails): String = StringBuilder().apply {
        append(
            """
        <html>
            <head>
                ${buildLinksAndScriptHTML()}
                <style type= "text/css">
                body {font-size: ${currentFontSize}pt; overflow-wrap: break-word;}
                table {font-size: ${currentFontSize}pt;}
        """
        )
        // sub and sup sizes are set only when the result stays positive, 10pt smaller than the
        // body: at 14pt they become 4pt, and below 12pt the stylesheet defaults are used.
        if (currentFontSize >= 12) {
            val supFontSize = currentFontSize - 10
            append(
                "sub {font-size: ${supFontSize}pt;}",
                "sup {font-size: ${supFontSize}pt;}"
            )
        }
        append(
            "img {max-width:100%;width:auto}",
            "</style>"
        )
        append("</head>")
        append(
            "<body class=\"${QbankEnumsKotlin.ColorMode.getColorModeById(colorMode).toCssClassName()}\" " +
                    "onScroll=\"onArticleBodyScroll();\">\n"
        )
        // The order of the parts is title, tags, divider, body, then related articles; the body
        // div must keep the id that LectureTools is constructed with in buildLinksAndScriptHTML.
        append(buildArticleTitleHTML(articleDetails.articleTitle))
        append(buildArticleTagsHTML(articleDetails.articleCategories ?: listOf()))
        append(articleDividerHTML)
        // The id is the container that LectureTools is created for.
        append(
            "<div id=medicalLibraryArticle onClick=\"onArticleBodyClick(event);\" " +
                    "class=\"article-details-content\">"
        )
        // articleText is passed through handleDefinitionsInHtml before insertion; the other
        // values, such as the title and category names, are inserted unescaped.
        append(CommonUtils.handleDefinitionsInHtml(StringBuilder(articleDetails.articleText)))
        append("</div>")
        append(buildRelatedArticlesHTML(articleDetails.relatedArticles ?: listOf()))
        append("</body>")
        append("</html>")
    }.toString()


    private fun buildLinksAndScriptHTML(): String = """
        <meta name="viewport" content="width=device-width, initial-scale=1.0, maximum-scale=3.5, user-scalable=no">
        <link type="text/css" rel="stylesheet" href="bootstrap.min.css">
        <link type="text/css" rel="stylesheet" href="tooltipster.bundle.min.css">
        <link type="text/css" rel="stylesheet" href="tooltipster-sideTip-light.min.css">
        <link rel="stylesheet" type="text/css" href="${CommonUtils.getTableMediaCssPath(activity)}">
        <link rel="stylesheet" href="webFontAwesome/fontawesome-all.min.css"/>
        <link type="text/css" rel="stylesheet" href="styles.css">
        <link type="text/css" rel="stylesheet" href="reference_article.css">
        <script type="text/javascript" src="jquery-3.1.1.min.js"></script>
        <script type="text/javascript" src="jqueryui-1.11.3.min.js"></script>
        <script type="text/javascript" src="jQuery-ui-touch-min.js"></script>
        <script type="text/javascript" src="common.js"></script>
        <script type="text/javascript" src="highlight.js"></script>
        <script type="text/javascript" src="bootstrap.min.js"></script>
        <script type="text/javascript" src="reference_article.js"></script>
        <script type="text/javascript" src="rangeSelection.js"></script>
        <script type="text/javascript" src="LectureTools.js"></script>
        <script type="text/javascript" src="lectureSearch.js"></script>
        <script type="text/javascript" src="tooltipster.bundle.min.js"></script>
        <script type="text/javascript" src="tooltipster-scrollableTip.min.js"></script>
        <script type="text/javascript" src = "MathJax/MathJax.js?config=TeX-AMS-MML_HTMLorMML"></script>
        <script type="text/javascript" src = "MathJax/extensions/mml3jax.js"></script>
        <script type="text/x-mathjax-config">MathJax.Hub.Config({ messageStyle : "none",showMathMenu: false });</script>
        <script>var isTablet = "${isTablet()}";</script>
        <script>var LectureTools = new LectureTools("medicalLibraryArticle", false, null, 1, 0);</script>
        """

    private fun buildArticleTitleHTML(articleTitle: String?) = """
            <div class="article-top-header">
                ${asTabletOnlyContent(buildBackToPreviousPageHTML())}
                <div class="article-title">${articleTitle.orEmpty()}</div>
            </div>
        """

    private fun buildBackToPreviousPageHTML(): String = """
            <a href="BackToPreviousLink" class="back-to-previous-link">
                ${buildBackToPreviousPageLinkOrSpacer()}
            </a>
        """

    /**
     * The link text is shown only when there is a previous article to go back to; otherwise the
     * anchor stays empty and just keeps the layout.
     */
    private fun buildBackToPreviousPageLinkOrSpacer() =
        "Back to Previous Page".takeIf { articlesDashboardViewModel.backStackDeque.isNotEmpty() }
            .orEmpty()

    private fun buildArticleTagsHTML(articleCategories: List<ArticleCategory>): String = """
        <div class="tags-container d-flex">
            <div class="tags-scrollable">
                ${articleCategories.joinToString(separator = "") { buildArticleTagItemHTML(it) }}
            </div>
            <div class="settings-icon-container">
                ${asTabletOnlyContent(buildArticleSettingsIconHTML())}
            </div>
        </div>
        """

    private fun buildArticleTagItemHTML(articleCategory: ArticleCategory): String = """
        <div class="article-tag">
            ${articleCategory.categoryName}
        </div>
        """

    /**
     * The settings gear is left out when opened from a test screen, matching the drawer being
     * locked closed in setupArticleDetailsUI.
     */
    private fun buildArticleSettingsIconHTML(): String =
        """
        <i class="fal fa-cog settings-icon" onClick="articleDetailsInterface.onBuiltInSettingsClick()"></i>
        """.takeUnless { articlesDashboardViewModel.isFromTestScreen }.orEmpty()

    private fun asTabletOnlyContent(tabletOnlyContent: String): String =
        tabletOnlyContent.takeIf { isTablet() }.orEmpty()

    /**
     * With no related articles, the whole section, including its divider, is left out.
     */
    private fun buildRelatedArticlesHTML(relatedArticles: List<Int>): String = """
        $articleDividerHTML
        <div class="related-articles">
            <div class="related-articles-title"><b>RELATED ARTICLES</b></div>
            ${relatedArticles.joinToString(separator = "") { buildRelatedArticleItemHTML(it) }}
        </div>
        """.takeIf { relatedArticles.isNotEmpty() }.orEmpty()

    private fun buildRelatedArticleItemHTML(articleId: Int): String {
        // An id with no known article content gives a link with an empty title, but the link is
        // still written.
        val articleTitle =
            articlesDashboardViewModel.getArticleContentByArticleId(articleId)?.name.orEmpty()
        return """
        <a href="RelatedArticleLink:$articleId" class="related-articles-item">
            <i class="fal fa-newspaper icon-newspaper"></i>
            $articleTitle
        </a>
        """
    }

}
