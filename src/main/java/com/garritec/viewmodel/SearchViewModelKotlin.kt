/*
 * Runs a keyword question search, numbers the returned questions, and fetches full test details
 * for a chosen question. setApiService must be called first, because it builds both repositories
 * that searchQuestion and getTestByQuestionIndex use through lateinit fields. A successful search
 * stores searchResult and searchResultSequenceMap and then fires searchCompletedEvent.
 * getTestByQuestionIndex later passes that map to the merge step and publishes the merged test
 * through generatedTest and testDetailsFetchCompletedEvent. The filter, sort and visibility fields
 * below hold screen state that the methods here never read.
 */
package com.garritec.viewmodel

import androidx.databinding.ObservableField
import androidx.lifecycle.viewModelScope
import com.garritec.bean.GeneratedTest
import com.garritec.bean.Question
import com.garritec.bean.SearchResultKotlin
import com.garritec.customcontrol.exceptions.ExceptionHandler
import com.garritec.extensions.foldResult
import com.garritec.repositories.GetTestRepositoryKotlin
import com.garritec.repositories.SearchRepositoryKotlin
import com.garritec.retrofit.RetrofitService
import com.garritec.util.GetTestUtilsKotlin
import com.garritec.util.QbankEnums
import com.garritec.util.retrofit.GetTestUtil
import java.util.TreeSet
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class SearchViewModelKotlin : BaseViewModelKotlin() {
    private lateinit var searchRepository: SearchRepositoryKotlin
    private lateinit var getTestRepository: GetTestRepositoryKotlin;

    /**
     * Both repositories wrap the same service, and calling this again replaces them with new
     * instances.
     */
    fun setApiService(apiService: RetrofitService) {
        this.retrofitService = apiService
        searchRepository = SearchRepositoryKotlin(retrofitService)
        getTestRepository = GetTestRepositoryKotlin(retrofitService)
    }

    private lateinit var retrofitService: RetrofitService

    /**
     * searchResult is assigned before searchCompletedEvent fires, so observers of the event read
     * the new result. The empty collect() is what starts the flow, and the launch is tied to
     * viewModelScope.
     */
    fun searchQuestion(searchKeyword: String?, topLevelProduct: QbankEnums.TopLevelProduct?, isWileyProduct: Boolean) {
        viewModelScope.launch {
            searchRepository.searchQuestions(searchKeyword)
                .withLoading()
               .foldResult(
                   onSuccess = { rawSearchResult ->
                        searchResult = rawSearchResult.asExternalModel(topLevelProduct, isWileyProduct)
                        searchCompletedEvent.postCall()
                   },

               onFailure = { exception ->
                  setException(exception)
               })
               .collect()
        }
    }

    /**
     * When getQuestionsToBeFetched returns an empty string, no request is made and the previous
     * test is republished with the filtered list. Otherwise the fetched questions are merged into
     * a new test; the repository call always gets 0 as its last argument.
     */
    fun getTestByQuestionIndex(filteredQuestionList: List<Question>?, qbankId: Int, topLevelProduct: QbankEnums.TopLevelProduct?, isTablet: Boolean, questionIndex: Int, previousTest: GeneratedTest?) {
        val questionIdString = GetTestUtil.getQuestionsToBeFetched(filteredQuestionList, questionIndex)
        if (questionIdString.isEmpty()) {
            // If previousTest is null, generatedTest is set to null and the completion event still
            // fires.
            previousTest?.apply {
                questionList = filteredQuestionList
            }
            generatedTest.set(previousTest)
            // The event uses setValue here, while the network path uses postValue.
            testDetailsFetchCompletedEvent.setValue(questionIndex);
            return
        }

        viewModelScope.launch {
            getTestRepository.getTestByQuestionIndex(questionIdString,qbankId, 0)
                .withLoading()
                .foldResult(onSuccess = { test ->
                    val mergedTest = GetTestUtilsKotlin.mergeFetchedQuestions(test,filteredQuestionList,searchResultSequenceMap,questionIdString,qbankId, topLevelProduct, isTablet)
                    generatedTest.set(mergedTest)
                    testDetailsFetchCompletedEvent.postValue(questionIndex)

                }, onFailure = { exception ->
                    setException(exception)

                },onCatch = { t ->
                        val e = ExceptionHandler.handleException(t)
                        exception.postValue(e)
                    })
                .collect()


        }
    }

    var searchResult: SearchResultKotlin? = null
    /**
     * Maps each question's questionIndex to its 1-based position in the search result, and it is
     * replaced on each successful search.
     */
    var searchResultSequenceMap: Map<Int, Int> = emptyMap()

    val searchCompletedEvent: SingleLiveEvent<Void> = SingleLiveEvent()

    // Numbers the questions in result order, rebuilds the sequence map and flags which optional columns have data.
    private fun SearchResultKotlin.asExternalModel(topLevelProduct: QbankEnums.TopLevelProduct?, isWileyProduct: Boolean): SearchResultKotlin{
        var showSystems = false
        var showClientNeeds = false
        var showSkillsPassageTypes = false

        // The lambda mutates each question in place while it builds the pairs. For example, three
        // questions with questionIndex 7, 3 and 9 get questionSequence 1, 2 and 3 and give the map
        // {7=1, 3=2, 9=3}. If two questions share a questionIndex, toMap keeps the later position.
        // A null list leaves the map unchanged.
        questionList?.mapIndexed { index, question ->
            question.run {
                if (!showSystems && !subDivisionName.isNullOrEmpty()) {
                    showSystems = true
                }
                if (!showClientNeeds && !clientNeedsName.isNullOrEmpty()) {
                    showClientNeeds = true
                }
                // The skills and passage-type column is flagged only when a single question has
                // both names.
                if (!showSkillsPassageTypes && !skillName.isNullOrEmpty() && !passageTypeName.isNullOrEmpty()) {
                    showSkillsPassageTypes = true
                }

                questionSequence = index + 1
                // customSequenceId is overwritten with the plain position only for CFA or when the
                // Wiley flag is set.
                if(topLevelProduct == QbankEnums.TopLevelProduct.CFA || isWileyProduct){
                    customSequenceId=(index+1).toString()
                }
                questionIndex to (index + 1)
            }
        }?.toMap()?.let { searchResultSequenceMap = it }
        // A new object is returned, and a null question list becomes an empty list.
        return SearchResultKotlin(
            questionList = questionList ?: listOf(),
            showSystems = showSystems,
            showClientNeeds = showClientNeeds,
            showSkillsPassageTypes = showSkillsPassageTypes
        )
    }

    val testDetailsFetchCompletedEvent = SingleLiveEvent<Int>()
    val generatedTest = ObservableField<GeneratedTest>()
    val searchQuery = ObservableField<String?>()
    var isHeaderAndFilterVisible = false
    val isResultVisible = ObservableField<Boolean?>(false)
    var isFilterViewOpened = false
    var isFilterItemListOpened = false
    var currentListTag: String? = null

    var subjectsDivisionsMap: LinkedHashMap<String, Boolean> = LinkedHashMap()
    var systemsDivisionsMap: LinkedHashMap<String, Boolean> = LinkedHashMap()
    val subjectBasedDivisionsSet: TreeSet<String> = sortedSetOf()
    val systemBasedDivisionsSet: MutableSet<String> = mutableSetOf()
    val clientNeedsBasedDivisionsSet: TreeSet<String> = sortedSetOf()
    val passageTypesBasedDivisionsSet: TreeSet<String> = sortedSetOf()
    val skillsBasedDivisionsSet: TreeSet<String> = sortedSetOf()
    var clientNeedsDivisionsMap: LinkedHashMap<String, Boolean>? = null
    var passageTypesDivisionsMap: LinkedHashMap<String, Boolean>? = null
    var skillsDivisionsMap: LinkedHashMap<String, Boolean>? = null
    var filteredQuestionList: MutableList<Question>? = null
    var systemFilterText: String? = null
    var subjectFilterText: String? = null
    var clientNeedsFilterText: String? = null
    var skillsFilterText: String? = null
    var passageTypesFilterText: String? = null
    var selectedSortByString: String? = null
    var sortBySelectedPosition = 0
    var searchResultText: String? = null
    var isSearchRelatedDataFirstTimeLoaded = true


    /**
     * Only turns the flags on and never off, using the stored searchResult. The return inside
     * forEach exits the whole function once all three flags are true.
     */
    fun updateSubjectAndSystemColumnVisibilityFlag() {
        searchResult?.let {
            it.questionList?.forEach { question ->
                if (!it.showSystems && !question.subDivisionName.isNullOrEmpty()) {
                    it.showSystems = true
                }
                if (!it.showClientNeeds && !question.clientNeedsName.isNullOrEmpty()) {
                    it.showClientNeeds = true
                }
                if (!it.showSkillsPassageTypes && !question.skillName.isNullOrEmpty() && !question.passageTypeName.isNullOrEmpty()) {
                    it.showSkillsPassageTypes = true
                }
                if (it.showSystems && it.showClientNeeds && it.showSkillsPassageTypes) {
                    return
                }
            }
        }
    }
}
