/*
 * Shows a full-screen, scrollable list of the lectures passed in through the launching intent and
 * scrolls it to the current topic. Filtering is handled by EBookIndexSearchUtilKotlin, which
 * shares the same list, adapter and RecyclerView. Tapping a topic, tapping close or a
 * configuration change ends the activity through closeActivity. The result is always RESULT_OK and
 * carries the chosen topic id plus the search query and expand-all state, so the caller can
 * restore them.
 */
package com.garritec.ui.activity

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garritec.R
import com.garritec.adapters.EBookTopicListRecyclerAdapterKotlin
import com.garritec.bean.Lecture
import com.garritec.databinding.ActivityTableOfContentsBinding
import com.garritec.extensions.showSubscriptionUpgradeAlert
import com.garritec.listeners.ResultListenerKotlin
import com.garritec.util.CommonUtilsKotlin
import com.garritec.util.EBookIndexSearchUtilKotlin

class TableOfContentsActivityKotlin : AppCompatActivity() {

    var currentTopicId: Int = 0
    var indexSearchQuery: String = ""
    private var indexSearchIsExpandAll: Boolean = false
    private var indexSearchUtil: EBookIndexSearchUtilKotlin? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must run before setContentView, or the window rejects the feature request.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)

        val binding =
            ActivityTableOfContentsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // This makes the dialog take up the full width and height
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)

        var lecturePosition = 0
        var tableOfContentsList: MutableList<Any> = mutableListOf()

        intent?.let {
            lecturePosition = it.getIntExtra("chapterId", 0)
            currentTopicId = it.getIntExtra("topicId", 0)
            // On API 33+ this uses the typed overload and on older versions the deprecated one. A
            // missing extra, or one of the wrong type on older versions, leaves an empty list.
            @Suppress("UNCHECKED_CAST", "DEPRECATION")
            tableOfContentsList = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                (it.getSerializableExtra("tableOfContents", ArrayList::class.java) as ArrayList<Lecture>?)?.toMutableList() ?: mutableListOf()
            } else {
                (it.getSerializableExtra("tableOfContents") as? ArrayList<Lecture>)?.toMutableList() ?: mutableListOf()
            }
            indexSearchQuery = it.getStringExtra("INDEX_SEARCH_QUERY") ?: ""
            indexSearchIsExpandAll = it.getBooleanExtra("INDEX_SEARCH_IS_EXPAND_ALL", false)
        }
        // The adapter calls back into this activity through these function references for taps and
        // for locked content.
        val tableOfContentsRecyclerAdapter =
            EBookTopicListRecyclerAdapterKotlin(tableOfContentsList, lecturePosition, currentTopicId, ::handleTopicNavigation, ::showSubscriptionUpgradePopUp)

        binding.topicListRecyclerview.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            adapter = tableOfContentsRecyclerAdapter
        }

        // Scrolls to one row past the index returned for the current topic, whereas the CLEAR
        // callback below scrolls to the index itself.
        binding.topicListRecyclerview.smoothScrollToPosition(
            CommonUtilsKotlin.getIndexOfTopicId(tableOfContentsRecyclerAdapter.getContents(), currentTopicId) + 1
        )

        binding.closeTableOfContents.setOnClickListener {
            closeActivity(0)
        }

        indexSearchUtil =
            EBookIndexSearchUtilKotlin(
                this@TableOfContentsActivityKotlin,
                binding.ebookIndexToolbarSearch.root,
                tableOfContentsList,
                binding.topicListRecyclerview,
                tableOfContentsRecyclerAdapter,
                indexSearchQuery,
                indexSearchIsExpandAll,
                object : ResultListenerKotlin {
                    override fun onSuccess(data: Any?) {
                        // When the search helper reports "CLEAR" (case-insensitive), the list
                        // jumps straight back to the current topic without animation.
                        if (data is String && data.equals("CLEAR", ignoreCase = true)) {
                            binding.topicListRecyclerview.scrollToPosition(
                                CommonUtilsKotlin.getIndexOfTopicId(
                                    tableOfContentsRecyclerAdapter.getContents(),
                                    currentTopicId
                                )
                            )
                        }
                    }
                }
            )
    }

    override fun onPause() {
        super.onPause()
        // On a configuration change such as rotation, the activity finishes with no topic id
        // instead of being recreated, so only the search state is returned.
        if (isChangingConfigurations) {
            closeActivity(0)
        }
    }

    /**
     * The locked check comes first, so a locked topic never navigates. Tapping the topic that is
     * already current does nothing.
     */
    internal fun handleTopicNavigation(topic: Lecture) {
        if (topic.isLocked) {
            showSubscriptionUpgradePopUp()
        } else if (topic.subDivisionId != currentTopicId) {
            closeActivity(topic.subDivisionId)
        }
    }

    internal fun showSubscriptionUpgradePopUp() {
        showSubscriptionUpgradeAlert(getString(R.string.content_string))
    }

    /**
     * The parameter shadows the field. A value of 0 leaves out the "topicId" extra, and the caller
     * sees that as no selection.
     */
    private fun closeActivity(currentTopicId: Int) {
        val intent = Intent()
        if (currentTopicId != 0) {
            intent.putExtra("topicId", currentTopicId)
        }
        // If the search helper has not been created yet, no search state is returned.
        indexSearchUtil?.let {
            intent.putExtra("INDEX_SEARCH_QUERY", it.currentSearchQuery)
            intent.putExtra("INDEX_SEARCH_IS_EXPAND_ALL", it.isExpandAll)
        }
        setResult(RESULT_OK, intent)
        finish()
    }
}
