/*
 * Shows notebook entries one page each in a ViewPager, with each page holding a title, optional
 * folder breadcrumbs and a WebView that renders the note's HTML, dates and tags. Data arrives
 * through setData, which the data-binding adapter "app:data" also calls, and the pager then builds
 * each page in instantiateItem. The constructor supplies the callbacks and flags that decide how
 * each page is built. In search mode the title is highlighted and the search terms are passed into
 * the page script. Otherwise a breadcrumb trail of parent folders is built.
 */
package com.garritec.adapters

import android.graphics.Color
import android.text.SpannableString
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JsResult
import android.webkit.WebChromeClient
import android.webkit.WebView

import androidx.databinding.BindingAdapter
import androidx.databinding.ObservableBoolean
import androidx.viewpager.widget.PagerAdapter

import com.garritec.R
import com.garritec.bean.Notebook
import com.garritec.bean.Subscription
import com.garritec.databinding.NotebookBreadcrumbsItemBinding
import com.garritec.databinding.NotebookViewItemBinding
import com.garritec.extensions.showAlertDialog
import com.garritec.util.CommonUtils
import com.garritec.util.DateTimeUtils
import com.garritec.util.QbankEnums
import com.garritec.util.QbankEnumsKotlin
import com.garritec.viewpager.CustomViewPager

import java.util.Arrays
import java.util.Locale

/**
 * Holds the per-pager settings shared by every page. highlightNoteTitle is used only in search
 * mode, getAllParentsInclusive only outside it, onSetDisplayNote on breadcrumb taps, and
 * subscription only for the qbank id check that adds an extra stylesheet.
 */
class MyNotebookViewPagerAdapterKotlin constructor(

        private val jsSearchArray: Array<String>?,
        private val isLoadingViewModel: ObservableBoolean,
        private val colorMode: Int,
        private val isSearchMode: Boolean,
        private val htmlToAdd: String?,
        private val isTablet: Boolean,
        private val onSetDisplayNote: (string: String) -> Unit,
        private val highlightNoteTitle: (title: String?, isDeleted: Boolean, removeTrim: Boolean) -> SpannableString,
        private val getAllParentsInclusive : (Notebook) -> MutableList<Notebook>,
        private val subscription: Subscription
) : PagerAdapter() {

    companion object {
        /**
         * Data binding calls this when the layout's app:data expression changes. A null list is
         * ignored, and if the pager's adapter is not this class the safe cast makes the call do
         * nothing.
         */
        @JvmStatic
        @BindingAdapter("app:data")
        fun setData(viewPager: CustomViewPager, data: List<Notebook>?) {
            if(data == null) return
            (viewPager.adapter as? MyNotebookViewPagerAdapterKotlin)?.setData(data)
        }
    }


    /**
     * Starts empty, so getCount is 0 and no page is built until setData supplies a list.
     */
    private var notebookList: List<Notebook> = arrayListOf()


    /**
     * Inflates without attaching to the container, fills the binding, adds the root itself, then
     * executePendingBindings applies the bound values at once rather than on the next frame. The
     * returned root is the key later handed to isViewFromObject and destroyItem.
     */
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val binding: NotebookViewItemBinding = NotebookViewItemBinding.inflate(LayoutInflater.from(container.context), container, false)
        initializeView(binding, position)
        container.addView(binding.root)
        binding.executePendingBindings()
        return binding.root
    }

    /**
     * Deleted notes get a gray title. The title then comes from highlightNoteTitle in search mode,
     * or the breadcrumbs are built instead, and every page gets its WebView.
     */
    private fun initializeView(binding: NotebookViewItemBinding, position: Int) {
        binding.notebook = notebookList[position]
        binding.isLoading = isLoadingViewModel
        if (notebookList[position].isDeleted) binding.title.setTextColor(binding.root.context.getColor(R.color.gray_aeaeae))
        if (isSearchMode) {
            binding.title.text = highlightNoteTitle(notebookList[position].title, notebookList[position].isDeleted, true)
        } else {
            buildBreadcrumbs(binding, position)
        }
        buildWebView(binding, position)
    }

    override fun destroyItem(container: ViewGroup, position: Int, view: Any) {
        container.removeView(view as View)
    }

    override fun getCount(): Int {
        return notebookList.size
    }

    override fun isViewFromObject(view: View, keyObject: Any): Boolean {
        return view == keyObject
    }

    /**
     * PagerAdapter treats POSITION_NONE as "drop and re-create this page" when
     * notifyDataSetChanged runs.
     */
    override fun getItemPosition(keyObject: Any): Int {
        return if(notebookList.contains(keyObject)) notebookList.indexOf(keyObject) else POSITION_NONE
    }

    /**
     * removeAt(size-1) needs at least one element in the returned chain. For example, [A, B, C]
     * becomes [A, B]. A is built with isLast false and B with isLast true. The layout is made
     * visible only when at least one folder remains, and old crumbs are cleared first so a rebuild
     * does not duplicate them.
     */
    private fun buildBreadcrumbs(binding: NotebookViewItemBinding, position: Int) {
        val folders = getAllParentsInclusive(notebookList[position])
        folders.removeAt(folders.size-1)
        val notebooks = folders.toTypedArray()
        val breadcrumbsLayout = binding.breadcrumbsLayout
        breadcrumbsLayout.removeAllViews()
        if (notebooks.isNotEmpty()) breadcrumbsLayout.visibility = View.VISIBLE
        for (index in notebooks.indices) {
            val folder = notebooks[index]
            val breadcrumbItem: NotebookBreadcrumbsItemBinding = NotebookBreadcrumbsItemBinding.inflate(LayoutInflater.from(binding.root.context))
            breadcrumbItem.id = folder.id
            breadcrumbItem.name = folder.title
            breadcrumbItem.isLast = index >= notebooks.size-1
            // The tapped crumb's tag is cast to String and handed to onSetDisplayNote.
            breadcrumbItem.root.setOnClickListener { v -> onSetDisplayNote(v.tag as String) }
            breadcrumbsLayout.addView(breadcrumbItem.root)
        }
    }

    private fun buildWebView(binding: NotebookViewItemBinding,position: Int){
        val webview = binding.webview
        val notebook = notebookList[position]
        val settings = webview.settings
        settings.builtInZoomControls = true
        settings.loadWithOverviewMode = true
        settings.allowFileAccess = true
        settings.useWideViewPort = true
        // Any JavaScript alert from the page ignores its message and shows the fixed
        // minimum-search-length warning with an empty title. Confirming the JsResult and returning
        // true stops the WebView from also showing its own dialog.
        webview.webChromeClient = object : WebChromeClient(){
            override fun onJsAlert(view: WebView, url: String, message: String, result: JsResult): Boolean {
                webview.context.showAlertDialog("", webview.context.resources.getString(R.string.minimum_search_query_length_warning), positiveLabel = webview.context.resources.getString(R.string.ok))
                result.confirm()
                return true
            }
        }
        val stringBuilderJS = StringBuilder()
        stringBuilderJS
            .append("<!DOCTYPE html><html><head>")
            .append("<meta name=\"viewport\" " + "content=\"width=device-width, initial-scale=1.0, maximum-scale=3.5, user-scalable=yes\">")
            .append("<link rel=\"stylesheet\" href=\"webFontAwesome/fontawesome-all.min.css\"/>")
            .append("<script type=\"text/javascript\" src=\"jquery-3.1.1.min.js\"></script>")
            .append("<link type=\"text/css\" rel=\"stylesheet\" href=\"bootstrap.min.css\">")
            .append("<link type=\"text/css\" rel=\"stylesheet\" href=\"bootstrap-tagsinput.css\">")
            .append("<link rel=\"stylesheet\" type=\"text/css\" href='").append(CommonUtils.getTableMediaCssPath(binding.root.context)).append("'>")
            .append("<script type=\"text/javascript\" src=\"bootstrap.min.js\"></script>")
            .append("<script type=\"text/javascript\" src=\"bootstrap-tagsinput.min.js\"></script>")
            .append("<script type=\"text/javascript\" src=\"common.js\"></script>")
            .append("<link type=\"text/css\" rel=\"stylesheet\" href=\"mynotebook.css\">")
            .append("<script type=\"text/javascript\" src=\"mynotebook_search_highlight.js\"></script>")
            .append("<script type=\"text/javascript\" src=\"mynotebook.js\"></script>")
            .append("<script type=\"text/javascript\" src = \"MathJax/MathJax.js?config=TeX-AMS-MML_HTMLorMML\"></script>")
            .append("<script type=\"text/javascript\" src = \"MathJax/extensions/mml3jax.js\"></script>")

        // The med-math stylesheet is linked only when the subscription's qbank id matches
        // NCLEX_MED_MATH.
        if(subscription.getqBankId() == QbankEnums.QBANK_ID.NCLEX_MED_MATH.qbankId){
            stringBuilderJS.append("<link rel=\"stylesheet\" type=\"text/css\" href='").append(CommonUtils.getMedMathCssPath(binding.root.context)).append("'>")
        }

        // Prometric color schemes are rendered with the white scheme
        stringBuilderJS.append("<script type=\"text/x-mathjax-config\">MathJax.Hub.Config({ " + "messageStyle : \"none\",showMathMenu: false });</script></head>")
            .append("<body class='").append(QbankEnums.ColorMode.getColorModeById(if ((colorMode == QbankEnumsKotlin.ColorMode.PROMETRIC_DEFAULT_COLOR_SCHEME.colorModeId) || (colorMode == QbankEnumsKotlin.ColorMode.PROMETRIC_BLACK_AND_WHITE.colorModeId)) QbankEnumsKotlin.ColorMode.WHITE.colorModeId else colorMode).colorModeDesc.lowercase(Locale.getDefault())).append(" viewNotebook'>")
            .append("<script>$(document).ready(function() { $('.noteText').css('height', window.innerHeight - 60);});\n")
            .append("var htmlToAdd = '").append(htmlToAdd).append("';\n")
            .append("var isLaunchTest = false;\n")
            .append("var isTablet = ").append(isTablet).append(";\n")
            .append("var isSearchMode = ").append(isSearchMode).append(";\n")
        if(isSearchMode){
            // Arrays.toString gives "[a, b]", or "null" for a null array. The escape lets that
            // text sit inside the single-quoted JS literal, so ["it's"] becomes [it\'s].
            stringBuilderJS.append("var jsSearchArray = '").append(escapeJsString(Arrays.toString(jsSearchArray))).append("';\n")
        }
        // Null note text becomes empty. When modifiedDate is present it is labelled "Deleted:" for
        // deleted notes, otherwise "Last Updated:", and both dates are reformatted from "MMM dd,
        // yyyy HH:mm:ss" to "MMM dd, yyyy". For tags, the first and last characters of toString
        // are dropped, so a list [exam, cardio] becomes "exam, cardio", and the result is
        // HTML-encoded into the input's value attribute.
        stringBuilderJS.append("</script><div class='note-wrapper'><div class='noteText'>")
            .append(if (notebook.noteText == null) "" else notebook.noteText)
            .append("<div class='date'>")
                .append(if (notebook.modifiedDate != null) (if (notebook.isDeleted) "Deleted: " else "Last Updated: ") + DateTimeUtils.convertDateFormat(notebook.modifiedDate, "MMM dd, yyyy HH:mm:ss", "MMM dd, yyyy") else "")
                .append(if (notebook.createdDate != null) "</br>Created: " + DateTimeUtils.convertDateFormat(notebook.createdDate, "MMM dd, yyyy HH:mm:ss", "MMM dd, yyyy") else "")
            .append("</div></div></div>")
            .append("<div class=\"tagsContainer\"><div class=\"text-center\">")
                .append("<span class=\"fal fa-tag\" style=\"font-size: 14px; color: #949494;" + " font-weight: 100; margin-left: 15px; margin-top: 10px\"></span>")
                .append("</div><div class=\"tagsinput-340\">")
                    .append("<input type=\"text\" id=\"tagsArea\" data-role=\"tagsinput\" maxlength=\"0\" value=\"")
                    .append(TextUtils.htmlEncode(notebook.tags?.toString()?.let { it.substring(1, it.length - 1) } ?: "")).append("\" />")
            .append("</div>").append("</div></body></html>")
        // A transparent background lets the page's container color show behind the HTML.
        webview.setBackgroundColor(Color.TRANSPARENT)
        // The asset base URL makes the relative script and stylesheet paths above resolve to files
        // in the app's assets folder.
        webview.loadDataWithBaseURL("file:///android_asset/", stringBuilderJS.toString(), "text/html", "utf-8", "about:blank")
    }

    /**
     * Keeps the given list reference rather than a copy. notifyDataSetChanged then makes the pager
     * re-read getCount and getItemPosition.
     */
    fun setData(notebookList: List<Notebook>) {
        this.notebookList = notebookList
        this.notifyDataSetChanged()
    }

    private fun escapeJsString(value: String): String {
        val sb = StringBuilder(value.length)
        for (c in value) {
            when (c) {
                '\\' -> sb.append("\\\\")
                '\'' -> sb.append("\\'")
                '"' -> sb.append("\\\"")
                '\n' -> sb.append("\\n")
                '\r' -> sb.append("\\r")
                '<' -> sb.append("\\u003C")
                '>' -> sb.append("\\u003E")
                '\u2028' -> sb.append("\\u2028")
                '\u2029' -> sb.append("\\u2029")
                else -> sb.append(c)
            }
        }
        return sb.toString()
    }

}
