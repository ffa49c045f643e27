/*
 * Holds the filter choices for a flashcard test screen. initialize() stores the subscriptions'
 * decks and the caller's output map, then either fetches division lists on an IO thread or fires
 * getDivisionNamesListEvent straight away. After that event, the caller calls initializeView() to
 * build the maps. These are subject and system maps keyed by qbank id, deck maps keyed by
 * subscription id, and mark and state maps, each headed by a checked "Select All" entry. The UI
 * toggles the checked flags on these shared objects. updateFilterCategoryMap() then turns them
 * into summary texts, and generateFilterSelectedData() turns them into comma-separated id strings
 * written into the caller's map.
 */
package com.garritec.viewmodel;

import android.app.Application;

import androidx.databinding.ObservableBoolean;

import com.garritec.R;
import com.garritec.bean.DecksBySubscription;
import com.garritec.bean.Division;
import com.garritec.bean.DivisionNamesList;
import com.garritec.bean.Mark;
import com.garritec.bean.State;
import com.garritec.config.QbankApplication;
import com.garritec.customcontrol.exceptions.ExceptionHandler;
import com.garritec.repositories.DivisionRepository;
import com.garritec.ui.filter.ReviewSortByComparators;
import com.garritec.util.CommonUtils;
import com.garritec.util.CourseFeatureUtils;
import com.garritec.util.CustomException;
import com.garritec.util.QbankConstants;
import com.garritec.util.QbankEnums;
import com.garritec.util.retrofit.RetrofitUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Lifecycle flags such as initialized and isSeeAllForDeck decide whether later resets rebuild
 * checks on the maps or only reset the summary strings.
 */
public class FlashcardFiltersForTestViewModel extends BaseViewModel {

    /**
     * Keeps the division request's subscription so onCleared can dispose it if it is still
     * running.
     */
    private Disposable disposable;
    private QbankApplication qbankApplication;
    private DivisionRepository divisionRepository;
    /**
     * Outer key is qbank id. Each inner map keeps insertion order: an optional unchecked
     * qbank-name header, "Select All", "Uncategorized" outside test mode, then the subjects in
     * comparator order.
     */
    public Map<Integer, Map<Integer, Division>> qbankSubjectMap = new LinkedHashMap<>();
    public Map<Integer, Map<Integer, Division>> qbankSystemMap = new LinkedHashMap<>();
    /**
     * Outer key is subscription id. Each inner map holds an optional header deck, an "All Decks"
     * entry, then the subscription's decks in UI order.
     */
    public Map<Integer, Map<Integer, Deck>> subscriptionDeckMap = new LinkedHashMap<>();
    private List<DecksBySubscription> decksBySubscriptionList = new ArrayList<>();
    public Map<Integer, Mark> markMap = new LinkedHashMap<>();
    public Map<Integer, State> stateMap = new LinkedHashMap<>();
    /**
     * Category label to summary text, such as "All", "Multiple", a single item name or "None".
     * Insertion order is the order categories are offered.
     */
    public Map<String, String> filterCategoryMap = new LinkedHashMap<>();
    /**
     * Selections captured earlier. areDifferentFiltersSelected compares them with new data, and
     * clearFilterVariables empties them.
     */
    public Map<String, Map<Integer, String>> filterSelections = new LinkedHashMap<>();
    /**
     * Category to (state or subscription id to comma-separated selected ids). After initialize
     * this is the caller's own map object, so the clear and put calls made here change what the
     * caller holds.
     */
    private Map<String, Map<Integer, String>> filterSelectedData = new LinkedHashMap<>();
    /**
     * Index 0 is the subject-level label and index 1 the system-level label. Both are used as keys
     * in filterCategoryMap and convertMapToList.
     */
    public String[] divisionTextArray;
    public String subjectFilterText = "All";
    public String systemFilterText = "All";
    public String stateFilterText = "All";
    public String deckFilterText = "All Decks";
    public String markFilterText = QbankConstants.ALL_MARKED;
    public List<String> showFlashcardTypeList;
    public QbankEnums.TopLevelProduct topLevelProduct;
    /**
     * Summary text returned by the get*FilterText methods when no entry is checked.
     */
    private final String NONE = "None";
    public String FILTER_BY_MODE = "Mode";
    public String FILTER_BY_DECK = "Decks";
    public boolean isUserDeckSelected;
    /**
     * These three fields let the filter screen reopen the same option list after an orientation
     * change.
     */
    public boolean isFilterOptionsOpened = false;
    public boolean isAnyFilterOptionListOpened = false;
    public String filterTag = "";
    private boolean isTestMode;
    public boolean isNewDeckAdded;
    public int filterByModeSelectedPosition = 0;
    public ObservableBoolean loading = new ObservableBoolean(false);
    /**
     * Fired when divisionNamesList is ready, either after the fetch completes or at once when no
     * fetch is needed.
     */
    public SingleLiveEvent<Void> getDivisionNamesListEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<CustomException> exception = new SingleLiveEvent<>();
    public List<DivisionNamesList> divisionNamesList = new ArrayList<>();

    /**
     * Set true only at the end of initializeView. It is cleared by a fetch error or
     * clearFilterData.
     */
    private boolean initialized ;
    /**
     * When true, resetFilters narrows the deck and state selection to selectedDeck instead of
     * selecting everything.
     */
    private boolean isSeeAllForDeck;
    private Deck selectedDeck;

    /**
     * The cast requires the Application to be a QbankApplication; any other type throws
     * ClassCastException here.
     */
    public FlashcardFiltersForTestViewModel(Application application) {
        super(application);
        qbankApplication = (QbankApplication) application;
        divisionRepository = new DivisionRepository();
        divisionRepository.initializeApiService(qbankApplication.getApiService());
    }

    /**
     * Must run before initializeView, because topLevelProduct, divisionTextArray, the deck list
     * and isTestMode are all read there. divisionNamesList survives between calls, so a non-empty
     * list skips the network request. For articles no fetch happens and the event fires with
     * whatever list is present.
     */
    public void initialize(boolean isTestMode,final List<DecksBySubscription> decksBySubscription,
                           Map<String, Map<Integer, String>> filterSelectedData,
                           boolean isUserDeckSelected, boolean isArticle){
        topLevelProduct = CommonUtils.getTopLevelProduct(qbankApplication);
        divisionTextArray = CommonUtils.getDivisionText(qbankApplication.getApplicationContext(),
                qbankApplication.getSubscription().getqBankId(),
                true);
        this.isUserDeckSelected = isUserDeckSelected;
        decksBySubscriptionList = decksBySubscription;
        this.filterSelectedData = filterSelectedData;
        this.isTestMode = isTestMode;
        // Either branch ends in getDivisionNamesListEvent, directly here or through onComplete of
        // the request.
        if (divisionNamesList.isEmpty() && !isArticle) {
            getLinkedFlashcardDivisionsRx(isTestMode);
        } else {
            getDivisionNamesListEvent.call();
        }
    }

    public void getLinkedFlashcardDivisionsRx(final boolean isTestMode) {
        // Stays true until onError or onComplete clears it.
        loading.set(true);
        // The response is produced on the IO scheduler and delivered on the main thread, so
        // divisionNamesList and the live events are only touched on the main thread.
        divisionRepository.getLinkedFlashcardDivisions()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<DivisionNamesList>>() {

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        FlashcardFiltersForTestViewModel.this.disposable = disposable;
                    }

                    @Override
                    public void onNext(List<DivisionNamesList> divisionNamesLists) {
                        try {
                            // The shared name maps are updated with the full response before any
                            // test-mode filtering.
                            RetrofitUtil.updateDivisionNameMaps(divisionNamesLists);
                            // Cleared first so a repeated emission replaces the list instead of
                            // appending to it.
                            divisionNamesList.clear();
                            // In test mode only the first entry whose qbank id equals the current
                            // subscription's qbank id is kept, and the return leaves onNext at
                            // that point. If none match, the list stays empty.
                            if (isTestMode) {
                                for (DivisionNamesList division : divisionNamesLists) {
                                    if (division.getQbankId() == qbankApplication.getSubscription().getqBankId()) {
                                        divisionNamesList.add(division);
                                        return;
                                    }
                                }
                            } else {
                                // Outside test mode every qbank is kept. With more than one entry,
                                // generateDivisionMap adds a qbank-name header to each division
                                // map.
                                FlashcardFiltersForTestViewModel.this.divisionNamesList.addAll(divisionNamesLists);
                            }
                        } catch (Exception e) {
                            // Failures while processing the response go through the same error
                            // path as network errors. The subscription is then disposed so no
                            // further items arrive.
                            onError(e);
                            if (disposable != null) {
                                disposable.dispose();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        initialized = false;
                        loading.set(false);
                        try {
                            // An exception is posted to the exception event only when
                            // validateResponse throws. In that case the original throwable, not
                            // the validation exception, is converted by ExceptionHandler.
                            validateResponse(throwable);
                        } catch (Exception e) {
                            CustomException customException = ExceptionHandler.handleException(throwable);
                            exception.setValue(customException);
                        }
                    }

                    @Override
                    public void onComplete() {
                        loading.set(false);
                        getDivisionNamesListEvent.call();
                    }
                });
    }

    /**
     * Rebuilds every option map for the given qbank from divisionNamesList and
     * decksBySubscriptionList, so both must already be set. With a user deck, subject and system
     * maps are built for all qbanks. Otherwise subjects are skipped for MPRE, and systems are
     * built only for CFA and cleared for every other product.
     */
    public void initializeView(int qBankId){
        if (isUserDeckSelected) {
            populateSubjectsMap(qBankId);
            populateSystemMap(qBankId);
        }
        else {
            if (qBankId != QbankEnums.QBANK_ID.MPRE.getQbankId())                   //MPRE does not have categories at subject level
                populateSubjectsMap(qBankId);
            if (topLevelProduct == QbankEnums.TopLevelProduct.CFA){
                populateSystemMap(qBankId);
            } else {
                qbankSystemMap.clear();
            }
        }
        // setFilterCategoryMap must run after all maps are built, because it adds a category only
        // when that category's map is non-empty.
        setMarkMap();
        setStateMap();      //[State flashcards UI (populating and filter selection)]
        setShowFlashcardTypeOfMap();
        setDeckMap();       //[This method is called initially and on-demand refresh]
        setFilterCategoryMap();
        initialized = true;
    }

    /**
     * The parameter shadows the field. The header check uses the field's size, that is the number
     * of loaded qbanks, while names and ids come from the parameter. Example: two qbanks outside
     * test mode give keys in the order QBANK_NAME_ID (unchecked), SELECT_ALL_ID (checked),
     * UNCATEGORIZED (checked).
     */
    private Map<Integer, Division> generateDivisionMap(DivisionNamesList divisionNamesList){
        Map<Integer, Division> divisionMap = new LinkedHashMap<>();
        if(this.divisionNamesList.size() > 1){
            Division division = new Division();
            division.setId(QbankConstants.QBANK_NAME_ID);
            division.setName(divisionNamesList.getQbankName());
            division.setChecked(false);
            divisionMap.put(QbankConstants.QBANK_NAME_ID, division);
        }
        Division division = new Division();
        division.setId(QbankConstants.SELECT_ALL_ID);
        division.setName("Select All");
        division.setqBankId(divisionNamesList.getQbankId());
        division.setChecked(true);
        divisionMap.put(QbankConstants.SELECT_ALL_ID, division);

        if(!isTestMode){
            division = new Division();
            division.setId(QbankConstants.UNCATEGORIZED);
            division.setName("Uncategorized");
            division.setqBankId(divisionNamesList.getQbankId());
            division.setChecked(true);
            divisionMap.put(QbankConstants.UNCATEGORIZED, division);
        }

        return divisionMap;
    }

    /**
     * The map is cleared only when divisions exist; with an empty list the previous contents stay.
     * A qbank is skipped when it has no super divisions, or when no user deck is selected and its
     * id differs from qBankId.
     */
    private void populateSubjectsMap(int qBankId){
        if(!CommonUtils.isNullOrEmpty(divisionNamesList)){
            qbankSubjectMap.clear();

            for (DivisionNamesList divisionNames : divisionNamesList){
                Map<Integer, Division> tempDivisionMap = generateDivisionMap(divisionNames);
                if(CommonUtils.isNullOrEmpty(divisionNames.getSuperDivMap()) || !(isUserDeckSelected || divisionNames.getQbankId()==qBankId)){ continue; }

                // The Division objects come from the loaded response and are changed in place.
                // Each rebuild therefore re-checks them and stamps their qbank id.
                List<Division> divisionList = new ArrayList<>(divisionNames.getSuperDivMap().values());
                Collections.sort(divisionList,new ReviewSortByComparators.DivisionComparator());
                for (Division div: divisionList) {
                    div.setqBankId(divisionNames.getQbankId());
                    div.setChecked(true);
                    tempDivisionMap.put(div.getId(), div);
                }
                qbankSubjectMap.put(divisionNames.getQbankId(), tempDivisionMap);
            }
        }
    }

    private void populateSystemMap(int qBankId){
        // Only the first qbank's sub-division map is checked for null before the map is rebuilt.
        // Each entry is then filtered like in populateSubjectsMap, but using sub-divisions.
        if(!CommonUtils.isNullOrEmpty(divisionNamesList) && divisionNamesList.get(0).getSubDivMap()!=null){
            qbankSystemMap.clear();

            for (DivisionNamesList divisionNames : divisionNamesList){
                Map<Integer, Division> tempDivisionMap = generateDivisionMap(divisionNames);
                if(CommonUtils.isNullOrEmpty(divisionNames.getSubDivMap()) || !(isUserDeckSelected || divisionNames.getQbankId()==qBankId)){ continue; }

                List<Division> divisionList = new ArrayList<>(divisionNames.getSubDivMap().values());
                Collections.sort(divisionList,new ReviewSortByComparators.DivisionComparator());
                for (Division div: divisionList) {
                    div.setqBankId(divisionNames.getQbankId());
                    div.setChecked(true);
                    tempDivisionMap.put(div.getId(), div);
                }
                qbankSystemMap.put(divisionNames.getQbankId(), tempDivisionMap);
            }
        }
    }

    /**
     * isAllSelected becomes false when any qbank's "Select All" entry is unchecked. Every inner
     * map built here contains that entry. The count includes every checked entry, headers and
     * "Uncategorized" too. Example: "Select All" unchecked and only one subject checked gives that
     * subject's name; two checked gives "Multiple"; none gives "None". An empty outer map returns
     * "All".
     */
    private String getSubjectAndSystemFilterText(Map<Integer, Map<Integer, Division>> divisionMap){
        int selectedCount = 0;
        boolean isAllSelected = true;
        Division selectedDivision = null;

        for(Map<Integer, Division> qbankDivisionsMap : divisionMap.values()){
            if(!qbankDivisionsMap.get(QbankConstants.SELECT_ALL_ID).getChecked()){ isAllSelected = false; }
            for(Division division : qbankDivisionsMap.values()){
                if(division.getChecked()){
                    selectedCount ++;
                    selectedDivision = division;
                }
            }
        }

        // "All" wins whenever every "Select All" is checked, whatever the count.
        if(isAllSelected){                                  // 1. None       2. Single       3. Multiple       4.All
            return "All";
        }
        else if(selectedCount == 1){
            return selectedDivision.getName();
        }
        else if(selectedCount > 1){
            return "Multiple";
        }
        else {
            return NONE;
        }
    }

    /**
     * Same rules as the division summary but over decks, with "All Decks" for the all case and the
     * deck's observable name for a single selection.
     */
    private String getDeckFilterText(Map<Integer, Map<Integer, Deck>> deckMap){
        int selectedCount = 0;
        boolean isAllSelected = true;
        Deck selectedDeck = null;

        for(Map<Integer, Deck> subscriptionDeckMap : deckMap.values()){
            if(!subscriptionDeckMap.get(QbankConstants.SELECT_ALL_ID).isChecked()){ isAllSelected = false; }
            for(Deck deck : subscriptionDeckMap.values()){
                if(deck.isChecked()){
                    selectedCount ++;
                    selectedDeck = deck;
                }
            }
        }

        if(isAllSelected){                                              // 1. None          2. Single       3. Multiple       4. All
            return "All Decks";
        }
        else if(selectedCount == 1){
            return selectedDeck.getDeckName().get();
        }
        else if(selectedCount > 1){
            return "Multiple";
        }
        else {
            return NONE;
        }
    }

    /**
     * The "Select All" mark is checked first. Counting stops at the second checked mark, so
     * "Multiple" is returned without scanning the rest.
     */
    private String getMarkFilterText(Map<Integer, Mark> markMap){
        if(markMap.get(QbankConstants.SELECT_ALL_MARK_ID).isChecked()){
            return QbankConstants.ALL_MARKED;
        }

        int selectedCount = 0;
        Mark selectedMark = null;
        for(Mark mark : markMap.values()){
            if(mark.isChecked()){
                selectedCount ++;
                if(selectedCount > 1){
                    return "Multiple";
                }
                selectedMark = mark;
            }
        }

        if(selectedCount == 1){                         // 1. None       2. Single       3. All       4. Multiple
            return selectedMark.getMarkType();
        }
        else if(selectedCount == 0){
            return NONE;
        }
        else {
            return QbankConstants.ALL_MARKED;
        }
    }

    /**
     * Requires a "Select All" state entry, which setStateMap adds whenever it fills the map.
     * Counting stops early at the second checked state.
     */
    private String getStateFilterText(Map<Integer, State> stateMap) {
        if (stateMap.get(QbankConstants.SELECT_ALL_ID).isChecked()) {
            return "All";                              // 1. None       2. Single       3. All
        }
        int selectedCount = 0;
        State selectedState = null;
        for (State state : stateMap.values()) {
            if (state.isChecked()) {
                selectedCount++;
                if (selectedCount > 1) {
                    return "Multiple";
                }
                selectedState = state;
            }
        }
        if (selectedCount == 1) {
            return selectedState.getName();
        } else if (selectedCount == 0) {
            return NONE;
        } else {
            return "All";
        }
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        if(disposable != null && !disposable.isDisposed()){
            disposable.dispose();
        }
    }

    /**
     * Returns every map to its default checks and summary texts. Division entries are all checked
     * except qbank-name headers. In see-all mode, only selectedDeck's deck and the state whose
     * name matches its state name (ignoring case) stay checked, so selectedDeck must be set then.
     */
    public void resetFilters() {
        filterByModeSelectedPosition = 0;
        if(!CommonUtils.isNullOrEmpty(qbankSubjectMap)){
            for(Map<Integer, Division> qbankDivisionMap : qbankSubjectMap.values()){
                for(Division division : qbankDivisionMap.values()){
                    // Headers are identified by id and left unchecked, matching how
                    // generateDivisionMap creates them.
                    division.setChecked(division.getId() != QbankConstants.QBANK_NAME_ID);
                }
            }
            subjectFilterText = "All";
        }
        if(!CommonUtils.isNullOrEmpty(qbankSystemMap)){
            for(Map<Integer, Division> qbankDivisionMap : qbankSystemMap.values()){
                for(Division division : qbankDivisionMap.values()){
                    division.setChecked(division.getId() != QbankConstants.QBANK_NAME_ID);
                }
            }
            systemFilterText = "All";
        }
        if(!CommonUtils.isNullOrEmpty(markMap)){
            for(Map.Entry<Integer,Mark> markMapItem : markMap.entrySet()){
                markMapItem.getValue().setChecked(true);
            }
            markFilterText = QbankConstants.ALL_MARKED;
        }
        if(!CommonUtils.isNullOrEmpty(stateMap)){
            for(Map.Entry<Integer, State> stateMapItem : stateMap.entrySet()){
                if (isSeeAllForDeck) {
                    // Any state whose name differs, including "All", is unchecked. stateFilterText
                    // becomes the matching state's name.
                    if (stateMapItem.getValue().getName().equalsIgnoreCase(selectedDeck.getStateName())) {
                        stateMapItem.getValue().setChecked(true);
                        stateFilterText= stateMapItem.getValue().getName();
                    } else{
                        stateMapItem.getValue().setChecked(false);
                    }
                } else {
                    stateMapItem.getValue().setChecked(true);
                    stateFilterText = "All";

                }
            }
        }
        if(!CommonUtils.isNullOrEmpty(subscriptionDeckMap)){
            for(Map<Integer, Deck> subscriptionDeckMap : subscriptionDeckMap.values()){
                for(Deck deck : subscriptionDeckMap.values()){
                    if (isSeeAllForDeck) {
                       // Only the deck with selectedDeck's id stays checked, so "All Decks" and
                       // headers end up unchecked in see-all mode.
                       if (deck.getDeckId().get() == selectedDeck.getDeckId().get()){
                           deck.setChecked(true);
                           deckFilterText = deck.getDeckName().get();
                       } else {
                           deck.setChecked(false);
                       }
                    } else {
                        // Outside see-all mode every deck, including "All Decks", is checked
                        // except subscription headers.
                        deck.setChecked(deck.getDeckId().get() != QbankConstants.QBANK_NAME_ID);
                        deckFilterText = "All Decks";
                    }

                }
            }
        }
        // Rebuilds the summaries from the text fields just reset.
        setFilterCategoryMap();
    }

    /**
     * Maps the chosen show-cards label to the text of a deleted flag. "Active Cards" gives
     * "false", "Deleted Cards" gives "true", and "All Cards" or any other label gives the literal
     * text "null".
     */
    private String getShowCardsBool(String showFlashCards){
        switch (showFlashCards){
            case "Active Cards":
                return "false";
            case "Deleted Cards":
                return "true";
            default:
                return "null";
        }
    }

    private void setShowFlashcardTypeOfMap() {
        // Arrays.asList returns a fixed-size list, so callers cannot add or remove labels.
        showFlashcardTypeList = Arrays.asList(new String[]{"Active Cards", "Deleted Cards", "All Cards"});
    }

    /**
     * Called on first build and again by updateDeckListInFilter, and each call resets every deck
     * to checked. The Deck objects from getDeckListUI are changed in place: they are checked and
     * stamped with their subscription id. A repeated deck id replaces the earlier object but keeps
     * its first position, which is how LinkedHashMap put works.
     */
    private void setDeckMap(){
        //[Data Structure to hold decks from all the subscriptions]
        subscriptionDeckMap.clear();
        for (DecksBySubscription decksBySubscription : decksBySubscriptionList) {
            Map<Integer, Deck> tempDeckMap = new LinkedHashMap<>();
            List<Deck> decks = decksBySubscription.getDeckListUI();     //[Do NOT sort the deck lis here]
            int subscriptionId = decksBySubscription.getSubscriptionId();

            // A header deck naming the qbank is added only when decks from more than one
            // subscription are shown.
            if(decksBySubscriptionList.size() > 1){
                Deck albumDeck = new Deck();
                albumDeck.setDeckId(QbankConstants.QBANK_NAME_ID);
                albumDeck.setDeckName(decksBySubscription.getQbankName());
                albumDeck.setChecked(false);
                tempDeckMap.put(QbankConstants.QBANK_NAME_ID, albumDeck);
            }
            Deck allDeck = new Deck();
            allDeck.setDeckId(QbankConstants.SELECT_ALL_ID);
            allDeck.setDeckName("All Decks");
            allDeck.setSubscriptionId(subscriptionId);
            allDeck.setChecked(true);
            tempDeckMap.put(QbankConstants.SELECT_ALL_ID, allDeck);

            for (int i =0; i < decks.size(); i++) {
                decks.get(i).setChecked(true);
                decks.get(i).setSubscriptionId(subscriptionId);
                tempDeckMap.put(decks.get(i).getDeckId().get(), decks.get(i));
            }
            subscriptionDeckMap.put(subscriptionId, tempDeckMap);
        }
    }

    /**
     * All marks start checked. They are keyed by each color's id after a "Select All" entry with
     * its own id, so iteration order is "Select All" then the enum order.
     */
    private void setMarkMap(){
        markMap.clear();
        Mark mark = new Mark();
        mark.setMarkId(QbankConstants.SELECT_ALL_MARK_ID);
        mark.setMarkType("All Marked");
        mark.setChecked(true);
        markMap.put(QbankConstants.SELECT_ALL_MARK_ID, mark);
        for(QbankEnums.MarkFlashcardColors markFlashcardColor : QbankEnums.MarkFlashcardColors.values()){
            mark = new Mark();
            mark.setMarkId(markFlashcardColor.getMarkColorId());
            mark.setMarkType(markFlashcardColor.getMarkColorDesc());
            mark.setChecked(true);
            markMap.put(markFlashcardColor.getMarkColorId(), mark);
        }
    }

    /**
     * Builds the state filter options ("All" plus one entry per subscription state)
     * for pharmacy courses with canned flashcards when no user deck is selected.
     */
    private void setStateMap() {
        stateMap.clear();
        if (topLevelProduct == QbankEnums.TopLevelProduct.PHARMACY
                && CourseFeatureUtils.isCannedFlashcardsAllowed(qbankApplication.getSubscription())
                && !isUserDeckSelected) {
            State state = new State();
            state.setId(QbankConstants.SELECT_ALL_ID);
            state.setName("All");
            state.setChecked(true);
            stateMap.put(QbankConstants.SELECT_ALL_ID, state);
            // One state per subscription, keyed by state id. Subscriptions sharing a state id
            // collapse into one entry that carries the last one's name.
            for (DecksBySubscription decksBySubscription : decksBySubscriptionList) {
                state = new State();
                state.setId(decksBySubscription.getStateId());
                state.setName(decksBySubscription.getStateName());
                state.setChecked(true);
                stateMap.put(state.getId(), state);
            }
        }
    }

    /**
     * The order of these puts is the order categories appear. Show-cards appears only for user
     * decks. Mark is always entered as ALL_MARKED here, not markFilterText. Subject and system
     * labels come from divisionTextArray, so initialize must have run.
     */
    private void setFilterCategoryMap() {
        filterCategoryMap.clear();
        if (isUserDeckSelected) {
            filterCategoryMap.put(QbankConstants.SHOW_CARDS, "Active Cards");
        }
        filterCategoryMap.put(QbankConstants.MARK, QbankConstants.ALL_MARKED);
        if (!qbankSubjectMap.isEmpty()){
            filterCategoryMap.put(divisionTextArray[0], subjectFilterText);
        }if (!qbankSystemMap.isEmpty()){
            filterCategoryMap.put(divisionTextArray[1], systemFilterText);
        }if (!subscriptionDeckMap.isEmpty()){
            filterCategoryMap.put(QbankConstants.DECKS, deckFilterText);
        }
        if (!CommonUtils.isNullOrEmpty(stateMap))
            filterCategoryMap.put(QbankConstants.STATE, stateFilterText);

    }

    /**
     * Adds or replaces one category's summary text.
     */
    public void updateFilterCategoryMap(String category, String selection){
        filterCategoryMap.put(category, selection);
    }

    /**
     * lstDecks must be non-empty, every deck in it is assumed to belong to the first deck's
     * subscription, and that subscription must already have an entry. Only deck ids not already
     * present are added. A new deck is checked only while the deck summary is "All Decks", so a
     * narrowed selection is kept.
     */
    public void populateFilterDeckListAfterDeckOperation(List<Deck> lstDecks){
        if(!subscriptionDeckMap.isEmpty()){
            Map<Integer, Deck> tempSubscriptionDeckMap = subscriptionDeckMap.get(lstDecks.get(0).getSubscriptionId());
            for (Deck deck: lstDecks) {
                if(!tempSubscriptionDeckMap.containsKey(deck.getDeckId().get())){
                    deck.setChecked(deckFilterText.equals("All Decks"));
                    tempSubscriptionDeckMap.put(deck.getDeckId().get(), deck);
                }
            }
        }
        isNewDeckAdded = false;
    }

    /**
     * Drops the trailing comma left by the builders. For example "3,7," becomes "3,7", and an
     * empty builder gives "".
     */
    public String getString(StringBuilder itemString) {
        if (itemString.length() > 0) {
            return itemString.toString().substring(0, itemString.length() - 1);
        } else {
            return "";
        }
    }

    /**
     * Rebuilds the caller's filterSelectedData from the current checks, one entry per subscription
     * per category. Division ids include "Select All" or "Uncategorized" whenever those are
     * checked. Mark and state ids exclude their "Select All" entry. Example: subjects 3 and 7
     * checked and all others unchecked give "3,7"; nothing checked gives "".
     */
    public void generateFilterSelectedData() {
        filterSelectedData.clear();
        StringBuilder itemBuilder = new StringBuilder();
        Map<Integer, String> subjectMap = new LinkedHashMap<>();
        Map<Integer, String> systemMap = new LinkedHashMap<>();
        Map<Integer, String> markFilterMap = new LinkedHashMap<>();
        Map<Integer, String> showFlashCardMap = new LinkedHashMap<>();
        Map<Integer, String> stateFilterMap = null;
        for (DecksBySubscription decksBySubscription : decksBySubscriptionList) {
            int id;
            /* whenever state name is there for the subscription
             then subscription's use the state id else subscription id */
            if (decksBySubscription.getStateName() != null) {
                id = decksBySubscription.getStateId();
            } else {
                id = decksBySubscription.getSubscriptionId();
            }

            /* filter category selection for each item */
            if (qbankSubjectMap.get(decksBySubscription.getQbankId()) != null) {
                for (Division subject : qbankSubjectMap.get(decksBySubscription.getQbankId()).values()) {
                    if (subject.getChecked()) {
                        itemBuilder.append(subject.getId() + ",");
                    }
                }
                subjectMap.put(id, itemBuilder.length() > 0 ? getString(itemBuilder) : "");
                itemBuilder.setLength(0);
            }if (qbankSystemMap.get(decksBySubscription.getQbankId()) != null) {
                for (Division system : qbankSystemMap.get(decksBySubscription.getQbankId()).values()) {
                    if (system.getChecked()) {
                        itemBuilder.append(system.getId() + ",");
                    }
                }
                systemMap.put(id, itemBuilder.length() > 0 ? getString(itemBuilder) : "");
                itemBuilder.setLength(0);
            }

            for (Mark markFilter : markMap.values()) {
                if(markFilter.getMarkId() == QbankConstants.SELECT_ALL_MARK_ID || !markFilter.isChecked()) continue;
                itemBuilder.append(markFilter.getMarkId() + ",");
            }
            markFilterMap.put(id, itemBuilder.length() > 0 ? getString(itemBuilder) : "");
            itemBuilder.setLength(0);
            // filter selection for state, here 0 is as ALL id.
            if (!CommonUtils.isNullOrEmpty(stateMap)) {
                stateFilterMap = new LinkedHashMap<>();
                for (State stateFilter : stateMap.values()) {
                    if(stateFilter.getId() == QbankConstants.SELECT_ALL_ID || !stateFilter.isChecked()) continue;
                    itemBuilder.append(stateFilter.getId() + ",");
                }
                // When no individual state is checked, every state id is sent instead, so an empty
                // state selection is treated like all states.
                if (itemBuilder.length() == 0) {
                    for (Map.Entry<Integer, State> stateFilter : stateMap.entrySet()) {
                        if(stateFilter.getKey() == QbankConstants.SELECT_ALL_ID) continue;
                        itemBuilder.append(stateFilter.getKey() + ",");
                    }
                }
                stateFilterMap.put(id, itemBuilder.length() > 0 ? getString(itemBuilder) : "");
                itemBuilder.setLength(0);
            }
            // Show-cards is only present when setFilterCategoryMap or updateFilterCategoryMap put
            // it, which happens by default only for user decks.
            if (!filterCategoryMap.isEmpty() && filterCategoryMap.get(QbankConstants.SHOW_CARDS) != null)
                showFlashCardMap.put(id, getShowCardsBool(filterCategoryMap.get(QbankConstants.SHOW_CARDS)));
        }
        // Subject and system data are keyed by resource strings, not by the divisionTextArray
        // labels used in filterCategoryMap.
        filterSelectedData.put(getApplication().getResources().getString(R.string.subjects), subjectMap);
        filterSelectedData.put(getApplication().getResources().getString(R.string.systems), systemMap);
        filterSelectedData.put(QbankConstants.MARK, markFilterMap);
        filterSelectedData.put(QbankConstants.SHOW_CARDS, showFlashCardMap);
        if (!CommonUtils.isNullOrEmpty(stateFilterMap))
            filterSelectedData.put(QbankConstants.STATE, stateFilterMap);
        getFilterSelectedDataForDeck();
    }

    /**
     * Deck ids are keyed by subscription id, unlike the other categories, which use the state id
     * when there is one. Every subscription in decksBySubscriptionList must have an entry in
     * subscriptionDeckMap, as setDeckMap guarantees. An empty deck map is still stored under
     * DECKS.
     */
    public void getFilterSelectedDataForDeck() {
        StringBuilder itemBuilder = new StringBuilder();
        Map<Integer, String> deckMap = new LinkedHashMap<>();
        if (!subscriptionDeckMap.isEmpty()) {
           for (DecksBySubscription decksBySubscription : decksBySubscriptionList) {
               itemBuilder.setLength(0);
               for (Deck deckFilter : subscriptionDeckMap.get(decksBySubscription.getSubscriptionId()).values()) {
                   if (deckFilter.getDeckId().get() == QbankConstants.SELECT_ALL_ID || !deckFilter.isChecked()) continue;
                   itemBuilder.append(deckFilter.getDeckId().get() +",");
               }
               deckMap.put(decksBySubscription.getSubscriptionId(), itemBuilder.length() > 0 ? getString(itemBuilder) : "");
           }
        }
        filterSelectedData.put(QbankConstants.DECKS, deckMap);
        itemBuilder.setLength(0);
    }

    /**
     * Returns false when either map is empty. filterData must hold every category that
     * filterSelections holds. For id-list categories any per-id string difference returns true;
     * example: stored decks {5:"1,2"} and new {5:"1"} give true. Mark, show-cards and state
     * compare only each map's first entry, key and value together, and are skipped when either
     * side is empty.
     */
    public boolean areDifferentFiltersSelected(Map<String, Map<Integer, String>> filterData){
        if(!filterSelections.isEmpty() && !filterData.isEmpty()) {
            for (Map.Entry<String, Map<Integer, String>> filterSelectionMap : filterSelections.entrySet()) {
                String category =  filterSelectionMap.getKey();
                //Map category with selected item ids
                if (!category.equals(QbankConstants.SHOW_CARDS) && !category.equals(QbankConstants.MARK) && !category.equals(QbankConstants.STATE)) {
                    for (Map.Entry<Integer, String> seletedItems : filterSelectionMap.getValue().entrySet()) {
                        if (seletedItems.getValue().equals(filterData.get(category).get(seletedItems.getKey()))) {
                            continue;
                        }
                        return true;
                    }
                }
                //Map filter category with single item and different filter category with multiple items.
                else {
                    if (filterSelections.get(category).values().size() > 0) {
                        if(filterData.get(category).values().size() > 0) {
                            if(!filterSelections.get(category).entrySet().iterator().next().equals(filterData.get(category).entrySet().iterator().next())) {
                                return true;
                            }
                            continue;
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * Records which option list was open so the screen can reopen it after rotation.
     */
    public void setFilterListDataForOrientationChange(Boolean isFilterListOpened, String TAG){
        isAnyFilterOptionListOpened = isFilterListOpened;
        filterTag = TAG;
    }

    /**
     * Recomputes summary texts from the current checks for non-empty maps only. It writes
     * filterCategoryMap but leaves the *FilterText fields unchanged.
     */
    public void updateFilterCategoryMap(){
        if (!qbankSubjectMap.isEmpty())
            updateFilterCategoryMap(divisionTextArray[0], getSubjectAndSystemFilterText(qbankSubjectMap));
        if (!qbankSystemMap.isEmpty())
            updateFilterCategoryMap(divisionTextArray[1], getSubjectAndSystemFilterText(qbankSystemMap));
        if (!subscriptionDeckMap.isEmpty())
            updateFilterCategoryMap(QbankConstants.DECKS, getDeckFilterText(subscriptionDeckMap));
        if (!markMap.isEmpty())
            updateFilterCategoryMap(QbankConstants.MARK, getMarkFilterText(markMap));
        if (!stateMap.isEmpty())
            updateFilterCategoryMap(QbankConstants.STATE, getStateFilterText(stateMap));
    }

    /**
     * Flattens the inner maps in outer-map order for display. Headers and "Select All" entries are
     * included so the list can show them. An unrecognised key gives an empty list.
     */
    public List<?> convertMapToList(String key) {
        if (key.equals(divisionTextArray[0])) {
            List<Division> divisionList = new ArrayList<>();
            for(Map<Integer, Division> qbankSubjectMaps : qbankSubjectMap.values()){
                divisionList.addAll(qbankSubjectMaps.values());
            }

            return divisionList;
        }
        else if (key.equals(divisionTextArray[1])) {
            List<Division> divisionList = new ArrayList<>();
            for(Map<Integer, Division> qbankSubjectMaps : qbankSystemMap.values()){
                divisionList.addAll(qbankSubjectMaps.values());
            }

            return divisionList;
        }
        else if(key.equals(FILTER_BY_DECK)){
            List<Deck> deckList = new ArrayList<>();
            for(Map<Integer, Deck> subscriptionDeckMap : subscriptionDeckMap.values()){
                deckList.addAll(subscriptionDeckMap.values());
            }
            return deckList;
        }
        return new ArrayList<>();
    }

    /**
     * Rebuilds deck options from the stored subscription list, with everything checked again, then
     * refreshes only the deck part of filterSelectedData.
     */
    public void updateDeckListInFilter(){
        setDeckMap();
        getFilterSelectedDataForDeck();
    }
    /**
     * Checks one qbank's entries, skipping "Select All". A null outer map counts as all selected.
     * The map must contain qbankId.
     */
    public boolean isAllDivisionsSelected(Map<Integer, Map<Integer, Division>> divisionMap, int qbankId) {
        if (divisionMap != null){
            Map<Integer, Division> tempMap = divisionMap.get(qbankId);
            for (Division division:
                 tempMap.values()) {
                if (division.getId()!=QbankConstants.SELECT_ALL_ID) { // skip the select all check
                    if (!division.getChecked()) {
                        return false;
                    }
                }
            }
        }
        return true;
    }

    /**
     * Same rule for one subscription's decks. A null outer map returns true, and subscriptionId
     * must be present.
     */
    public boolean isAllDecksSelected(Map<Integer, Map<Integer, Deck>> subscriptionDeckMap, int subscriptionId) {
        if (subscriptionDeckMap != null){
            Map<Integer, Deck> tempMap = subscriptionDeckMap.get(subscriptionId);
            for (Deck deck:
                    tempMap.values()) {
                if (deck.getDeckId().get()!=QbankConstants.SELECT_ALL_ID) { // skip the select all check
                    if (!deck.isChecked()) {
                        return false;
                    }
                }
            }
        }
        return true;
    }

    /**
     * True when every mark other than "Select All" is checked. A null map returns true.
     */
    public boolean isAllMarkSelected(Map<Integer, Mark> markMap) {
        if (markMap != null){
            for (Mark mark: markMap.values()) {
                if (mark.getMarkId()!=QbankConstants.SELECT_ALL_MARK_ID) { // skip the select all check
                    if (!mark.isChecked()) {
                        return false;
                    }
                }
            }
        }
        return true;
    }

    /**
     * True when every state other than "Select All" is checked. A null or empty map returns true.
     */
    public boolean isAllStateSelected(Map<Integer, State> stateMap) {
        if (stateMap != null){
            for (State state: stateMap.values()) {
                if (state.getId()!=QbankConstants.SELECT_ALL_ID) { // skip the select all check
                    if (!state.isChecked()) {
                        return false;
                    }
                }
            }
        }
        return true;
    }

    /**
     * Starting a test keeps see-all mode, so resetFilters narrows to the chosen deck. Before
     * initializeView has run only the text fields are reset, since the maps may not be built yet.
     */
    public void clearFilterVariables(boolean isStartTest){
        filterSelections.clear();
        if (!isStartTest) isSeeAllForDeck = false;
        if (initialized){
            resetFilters();
            generateFilterSelectedData();
        }else {
            filterByModeSelectedPosition = 0;
            subjectFilterText = "All";
            systemFilterText = "All";
            deckFilterText = "All Decks";
            markFilterText = QbankConstants.ALL_MARKED;
            stateFilterText = "All";
        }
    }

    /**
     * Emptying the list makes the next initialize call fetch divisions again.
     */
    public void clearFilterData() {
        divisionNamesList.clear();
        setInitialized(false);
    }

    public boolean getInitialized() {
        return initialized;
    }

    public void setInitialized(boolean initialized) {
        this.initialized = initialized;
    }

    /**
     * Only takes effect the next time resetFilters runs, through clearFilterVariables or directly.
     */
    public void setSeeAllForDeck(Deck deck,boolean isSeeAll){
        selectedDeck = deck;
        isSeeAllForDeck = isSeeAll;
    }
}
