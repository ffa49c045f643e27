/*
 * Shows search results, one row per item, with a plain-text title and a short content snippet. In
 * both, every term in synonyms is highlighted. The list is replaced through setData, called
 * directly or through the app:articles binding attribute, and every row is then rebound. bindData
 * strips HTML with Jsoup, builds the snippet with extractHighlights and reports taps through
 * searchItemClickEvent.
 */
package com.garritec.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import com.garritec.R
import com.garritec.bean.SearchData
import com.garritec.databinding.SearchMedicalLibraryResultsItemBinding
import com.garritec.extensions.highlightSearchSubstring
import org.jsoup.Jsoup

class MedicalLibrarySearchListAdapter(
    private var searchDataList: List<SearchData>,
    private val synonyms: Set<String>,
    private val searchItemClickEvent: (SearchData) -> Unit
) : RecyclerView.Adapter<MedicalLibrarySearchListAdapter.MedicalLibrarySearchListHolder>() {

    companion object {
        @BindingAdapter("app:articles")
        @JvmStatic
        fun setData(recyclerView: RecyclerView, data: List<SearchData>?) {
            // A null list is ignored, as is an adapter of another type, so the rows already shown
            // stay.
            data?.let {
                (recyclerView.adapter as? MedicalLibrarySearchListAdapter)?.setData(it)
            }
        }
    }

    inner class MedicalLibrarySearchListHolder(
        private val searchResultsMedicalLibraryBinding: SearchMedicalLibraryResultsItemBinding
    ) : RecyclerView.ViewHolder(searchResultsMedicalLibraryBinding.root) {

        fun bindData(searchData: SearchData?) {
            searchResultsMedicalLibraryBinding.isLocked = searchData?.isLocked

            var titleText = Jsoup.parse(searchData?.title.orEmpty()).body().text()
            // Each synonym is applied to the text already produced by the previous ones.
            for (synonym in synonyms) {
                titleText = titleText.highlightSearchSubstring(
                    synonym,
                    searchResultsMedicalLibraryBinding.root.context.getColor(R.color.blue_B3D7FE)
                        .toString()
                )
            }
            searchResultsMedicalLibraryBinding.titleText = titleText

            // A null content is parsed as empty text, so extractHighlights finds no match in it.
            val plainText = Jsoup.parse(searchData?.content.orEmpty()).body().text()
            var detailsText = extractHighlights(plainText)
            for (synonym in synonyms) {
                detailsText = detailsText.highlightSearchSubstring(
                    synonym,
                    searchResultsMedicalLibraryBinding.root.context.getColor(R.color.blue_B3D7FE)
                        .toString()
                )
            }
            searchResultsMedicalLibraryBinding.detailsText = detailsText

            // Set onClick listener for the search result item
            searchResultsMedicalLibraryBinding.root.setOnClickListener {
                // A tap on a row bound with a null item reports nothing.
                searchData?.let { clickedSearchData -> searchItemClickEvent(clickedSearchData) }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MedicalLibrarySearchListHolder {
        // Inflate the item layout in parent view
        val searchResultsMedicalLibraryBinding = SearchMedicalLibraryResultsItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )

        // Return the search list holder
        return MedicalLibrarySearchListHolder(searchResultsMedicalLibraryBinding)
    }

    override fun onBindViewHolder(holder: MedicalLibrarySearchListHolder, position: Int) {
        holder.bindData(searchDataList[position])
    }

    // Return the size of your dataset
    override fun getItemCount() = searchDataList.size

    // Function to set the data and notify the adapter
    fun setData(list: List<SearchData>) {
        searchDataList = list
        notifyDataSetChanged()
    }

    // Function to extract highlights
    fun extractHighlights(articleText: String?): String {
        // The first synonym, in the set's iteration order, that matches anywhere decides the
        // snippet; later synonyms are not tried.
        synonyms.forEach { synonym ->
            val words = synonym.split("\\s+".toRegex()).joinToString("|") { Regex.escape(it) }
            // Keeps up to 70 characters before the word and 130 after it, and '.' does not cross
            // line breaks. Example: if the only match is a word at index 200 in a 500-character
            // text, the snippet starts at index 130 and runs 130 characters past the end of the
            // word.
            val pattern = "(.{0,70}($words).{0,130})".toRegex(RegexOption.IGNORE_CASE)
            val cleanedText = articleText?.replace("<.*?>".toRegex(), "")
            val matcher = cleanedText?.let { pattern.find(it) }

            if (matcher != null) {
                // The ellipses are added on both ends, even when the snippet reaches the start or
                // end of the text.
                return "...${matcher.value}..."
            }
        }
        // If no synonym matches, return an empty string
        return ""
    }
}
