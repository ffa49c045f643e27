/*
 * Shows a lecture's chapters and topics in a RecyclerView with a search box above it. It reads
 * three activity-scoped ViewModels, so it shares the current lecture, saved search query and topic
 * selection with the host. Argument flags pick where the list comes from. A click posts the row
 * position to the lecture ViewModel. A lecture-navigation observer moves the "playing" marker and
 * expands the matching division. All setup happens in onActivityCreated, after the view binding
 * exists.
 */
package com.garritec.ui.fragment;

import android.content.Context;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.R;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.garritec.bean.Lecture;
import com.garritec.bean.LectureSuperDivisionKotlin;
import com.garritec.databinding.FragmentTopicListBinding;
import com.garritec.recycleradapters.LectureTopicListAdapter;
import com.garritec.util.CommonUtils;
import com.garritec.viewmodel.DownloadLectureViewModel;
import com.garritec.viewmodel.LectureViewModelKotlin;
import com.garritec.viewmodel.LecturesListViewModelKotlin;

import java.util.List;

public class TopicListFragment extends Fragment {
    public static String TAG = TopicListFragment.class.getSimpleName();
    private FragmentTopicListBinding binding;
    private LecturesListViewModelKotlin lecturesListViewModel;
    private DownloadLectureViewModel downloadLectureViewModel;
    private LectureViewModelKotlin lectureViewModel;
    private boolean loadLocal;
    private boolean isCram;
    private LectureTopicListAdapter adapter;
    private boolean isTablet;
    private boolean isFromTestWindow;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The other methods read binding.contentsRecyclerView and binding.searchView, so they can
        // run only after this inflate.
        binding = FragmentTopicListBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The ViewModels below are scoped to the activity, so nothing is set up without a live
        // one.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        // Keyed by canonical class name, so any caller asking the same activity with the same key
        // gets this instance. LectureViewModelKotlin below uses the default key instead.
        lecturesListViewModel = ViewModelProviders.of(getActivity()).get(LecturesListViewModelKotlin.class.getCanonicalName(), LecturesListViewModelKotlin.class);
        downloadLectureViewModel = ViewModelProviders.of(getActivity()).get(DownloadLectureViewModel.class.getCanonicalName(), DownloadLectureViewModel.class);
        lectureViewModel = ViewModelProviders.of(this.requireActivity()).get(LectureViewModelKotlin.class);

        isTablet = CommonUtils.isTablet(getActivity());

        // With no current lecture the fragment stops here: no observers, adapter or search bar,
        // and the list stays empty.
        if (lectureViewModel.getLecture().get() == null) {
            return;
        }

        // Missing arguments leave all three flags false, which selects the remote list in
        // initData.
        if (getArguments() != null) {
            loadLocal = getArguments().getBoolean("LOAD_LOCAL", false);
            isCram = getArguments().getBoolean("isCramCourse", false);
            isFromTestWindow = getArguments().getBoolean("IS_FROM_TEST_WINDOW");
        }
        // The observer reads adapter. LiveData delivers only once the view lifecycle is started,
        // which is after adapter is assigned below.
        this.addObservers();

        binding.contentsRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        List<Object> contents = initData();
        // A saved query, for example one kept in lectureViewModel across recreation, makes the
        // adapter start with search results over getContentList instead of the full contents.
        adapter = new LectureTopicListAdapter(!CommonUtils.isNullOrEmpty(lectureViewModel.getTopicSearchQuery().get()) ?
                CommonUtils.getSearchResults(getContentList(), lectureViewModel.getTopicSearchQuery().get(), loadLocal) : contents, lectureViewModel.getTopicSearchQuery().get(), lectureViewModel.getLecture().get().getLectureId(),
                loadLocal, (v, pos) -> {
            // pos is the row in whatever list the adapter holds at that moment, which may be
            // search results.
            lectureViewModel.getOnTopicSelected().postValue(pos);
        });
        binding.contentsRecyclerView.setAdapter(adapter);
        // Scrolls so the current lecture's row is visible; a missing lecture gives 0, the top.
        int smoothScrollPosition = getSmoothScrollPosition(adapter.contents, lectureViewModel.getLecture().get().getLectureId());
        binding.contentsRecyclerView.scrollToPosition(smoothScrollPosition);

        configureSearchBar();
    }

    /**
     * Source priority is test window, then downloaded, then remote. For example, isFromTestWindow
     * and loadLocal both true gives the test-window list.
     */
    private List<Object> initData() {
        if (isFromTestWindow) {
            return lectureViewModel.getCurrentChapterAndTopic();
        } else if (loadLocal) {
            return downloadLectureViewModel.getContents(isCram, lectureViewModel.getLecture().get());
        } else {
            return initLectureListData();
        }
    }

    private List<Object> initLectureListData() {
        Lecture data = lectureViewModel.getLecture().get();
        return lecturesListViewModel.getChapterAndTopicList(data);
    }


    private void addObservers() {
        lectureViewModel.getOnLectureNavigation().observe(getViewLifecycleOwner(), new Observer<Void>() {
            @Override
            public void onChanged(Void unused) {
                Lecture lecture = lectureViewModel.getLecture().get();
                if (lecture == null) {
                    return;
                }
                LectureSuperDivisionKotlin currentDivision = null;
                int oldPosition = -1;
                int newPosition = -1;
                // One pass records the division matching the lecture, the row of the previously
                // playing lecture and the row of the new lecture. No break, so the last matching
                // division wins.
                for (Object object : adapter.contents) {
                    if (object instanceof LectureSuperDivisionKotlin) {
                        LectureSuperDivisionKotlin division = (LectureSuperDivisionKotlin) object;
                        int divisionId = 0;
                        int lectureDivisionId = 0;
                        // Sub-division ids are compared only for downloaded lists whose entry has
                        // a level-3 name; every other case compares super-division ids.
                        boolean isSubDivision = (!CommonUtils.isNullOrEmpty(division.getLevel3DivisionName()) && loadLocal);
                        if (isSubDivision) {
                            divisionId = division.getSubDivisionId();
                            lectureDivisionId = lecture.getSubDivisionId();
                        } else {
                            divisionId = division.getSuperDivisionId();
                            lectureDivisionId = lecture.getSuperDivisionId();
                        }
                        if (lectureDivisionId == divisionId) {
                            currentDivision = division;
                        }
                    } else if (object instanceof Lecture) {
                        Lecture lectureObject = (Lecture) object;
                        if (lectureObject.getLectureId() == adapter.getCurrentPlayingLectureId()) {
                            // Clear previous playing lecture
                            oldPosition = adapter.contents.indexOf(object);
                        } else if (lectureObject.getLectureId() == lecture.getLectureId()) {
                            newPosition = adapter.contents.indexOf(object);
                        }
                    }
                }

                // If no division in the current list matches, for example in search results
                // without its header, nothing changes, not even the playing id.
                if (currentDivision == null) return;

                // Set before the notifications so the rows rebound below see the new playing id.
                adapter.setCurrentPlayingLectureId(lecture.getLectureId());

                if (oldPosition != -1) {
                    adapter.notifyItemChanged(oldPosition);
                }

                if (!currentDivision.isExpanded().get()) {
                    currentDivision.setExpanded(true);
                    int position = adapter.contents.indexOf(currentDivision);
                    // Lectures go in one by one right after the header, keeping their order. For
                    // example, a header at 4 with 3 lectures fills rows 5, 6 and 7.
                    for (int i = 1; i <= currentDivision.getLectureList().size(); i++) {
                        adapter.contents.add(position + i, currentDivision.getLectureList().get(i - 1));
                    }
                    // Matching the example, this reports 3 rows inserted from 5, then rebinds the
                    // header at 4 to show it expanded. The new lecture's row is drawn on
                    // insertion, so it needs no separate change call.
                    adapter.notifyItemRangeInserted(position + 1, currentDivision.getLectureList().size());
                    adapter.notifyItemChanged(position);
                } else {
                    adapter.notifyItemChanged(newPosition);
                }
            }
        });

    }

    /**
     * Uses the same priority as initData but reads lists the ViewModels already hold rather than
     * building them for the lecture; search runs over these.
     */
    private List<Object> getContentList() {
        if (isFromTestWindow) {
            return lectureViewModel.getCurrentChapterAndTopic();
        } else if (loadLocal) {
            return downloadLectureViewModel.chapterAndTopicList;
        } else {
            return lecturesListViewModel.getChapterAndTopicList();
        }
    }

    private int getSmoothScrollPosition(List<Object> content, int itemId) {
        // index is never reassigned, so a lecture that is not found yields row 0.
        int index = 0;
        for (int i = 0; i < content.size(); i++) {
            Object o = content.get(i);
            if (o instanceof Lecture) {
                if (itemId == ((Lecture) o).getLectureId()) {
                    return i;
                }
            }
        }
        return index;
    }


    private void configureSearchBar() {
        SearchView searchView = binding.searchView;
        // These ids come from androidx.appcompat.R, imported as R, so app colours and strings must
        // be written as com.garritec.R.
        ImageView searchCloseBtn = searchView.findViewById(R.id.search_close_btn);
        searchCloseBtn.setColorFilter(getResources().getColor(com.garritec.R.color.grey_949494, null), PorterDuff.Mode.SRC_ATOP);
        ImageView imgSearch = searchView.findViewById(R.id.search_mag_icon);
        imgSearch.setColorFilter(getResources().getColor(com.garritec.R.color.gray_5F6367, null), PorterDuff.Mode.SRC_ATOP);
        imgSearch.setVisibility(View.VISIBLE);
        EditText search_text = searchView.findViewById(R.id.search_src_text);
        search_text.setTextColor(getResources().getColor(com.garritec.R.color.black, null));
        search_text.setHintTextColor(getResources().getColor(com.garritec.R.color.gray_999999, null));
        // Set text size limit
        int textSizeLimit = isTablet ? 30 : 20;
        // TextView filters also apply to setText, so a saved query longer than 20 (phone) or 30
        // (tablet) characters is cut to fit below.
        search_text.setFilters(new InputFilter[]{new InputFilter.LengthFilter(textSizeLimit)});
        if (!CommonUtils.isNullOrEmpty(lectureViewModel.getTopicSearchQuery().get())) {
            search_text.setText(lectureViewModel.getTopicSearchQuery().get());
        }
        // Results change only on submit. Typing changes nothing until the box is emptied, which
        // restores the full list at once.
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(final String query) {
                if (query.isEmpty()) {
                    adapter.setData(initData(), query);
                    lectureViewModel.getTopicSearchQuery().set("");
                } else {
                    List<Object> searchResults = CommonUtils.getSearchResults(getContentList(), query, loadLocal);
                    // An empty result list is still shown, with a toast explaining the empty view.
                    if (searchResults.size() == 0) {
                        Toast.makeText(getContext(), com.garritec.R.string.no_matches_found, Toast.LENGTH_SHORT).show();
                    }
                    adapter.setData(searchResults, query);
                    // Saving the query lets onActivityCreated rebuild the same results after
                    // recreation.
                    lectureViewModel.getTopicSearchQuery().set(query);
                }
                return true;
            }

            @Override
            public boolean onQueryTextChange(final String newText) {
                if (newText.isEmpty()) {
                    adapter.setData(initData(), newText);
                    lectureViewModel.getTopicSearchQuery().set("");
                }
                return true;
            }
        });

        // Replaces the SearchView's own close handler. It clears the box and the saved query,
        // restores the full list and hides the keyboard.
        searchCloseBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                if (getActivity() != null && !getActivity().isFinishing()) {
                    searchView.clearFocus();
                    searchView.setQuery("", false);
                    lectureViewModel.getTopicSearchQuery().set("");
                    adapter.setData(initData(), lectureViewModel.getTopicSearchQuery().get());
                    // The keyboard is hidden through the focused view's window token, so this is
                    // skipped when nothing in the activity holds focus.
                    if (getActivity().getSystemService(Context.INPUT_METHOD_SERVICE) != null && getActivity().getCurrentFocus() != null) {
                        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                }
            }
        });

    }

}
