/*
 * Shows the lectures the user has downloaded in two sections, regular lectures and cram course
 * lectures, where each row can delete its download or open a detail screen. onActivityCreated
 * picks a mode: in offline mode (the CPA_OFFLINE argument) it builds one tab per subscription from
 * the view model's tabArray, and otherwise it uses the subscription of the hosting
 * SubscriptionActivity. The activity-scoped view model holds the lists, the selected tab and the
 * delete flags. Two LiveData observers react to its events: lectureListPopulatedEvent rebuilds the
 * tabs and rows, and exception shows a dialog. Each row's view id holds its list index, which
 * getLecture maps back to a lecture.
 */
package com.garritec.ui.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.google.android.material.tabs.TabLayout;
import com.garritec.R;
import com.garritec.bean.Lecture;
import com.garritec.config.QbankApplication;
import com.garritec.customcontrol.customviews.CustomTextView;
import com.garritec.ui.activity.LoginActivity;
import com.garritec.ui.activity.ParentActivity;
import com.garritec.ui.activity.SubscriptionActivity;
import com.garritec.ui.customdialogs.CustomDialogFragment;
import com.garritec.util.CommonUtils;
import com.garritec.util.CommonViewUtils;
import com.garritec.util.CourseFeatureUtils;
import com.garritec.util.CustomException;
import com.garritec.util.QbankEnums;
import com.garritec.viewmodel.DownloadLectureViewModel;

import java.util.List;
import java.util.stream.Collectors;

/*
 * Displays the list of lecture in the selected subscription that the user has downloaded.
 */

public class DownloadLectureFragment extends Fragment implements View.OnClickListener {

    /**
     * Passed to ParentActivity.setCurrentFragment so the host can tell which fragment is on
     * screen.
     */
    public static final String TAG = "DownloadLectureFragment";
    private QbankApplication qbankApplication;
    private View parentLayout;
    private SubscriptionActivity subscriptionActivity;
    private DownloadLectureViewModel downloadLectureViewModel;
    /**
     * Offset added to cram row view ids so they can be told apart from regular rows: regular rows
     * get ids 0..n-1 and cram rows get 1000 and up. The ids stay distinct only while the regular
     * list has fewer than 1000 entries.
     */
    private final int CRAM_ID_MOD = 1000;
    /**
     * Kept from onCreateView and reused in addChaptersView to inflate rows, so rows can only be
     * built after onCreateView has run.
     */
    private LayoutInflater inflater;
    private TabLayout tabLayout;
    /**
     * Only assigned in offline mode by setToolbarTitleForOfflineMode; onClick hides it before
     * navigating away.
     */
    private TextView signInTextView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.inflater = inflater;
        parentLayout = inflater.inflate(R.layout.download_lecture_fragment, null);
        return parentLayout;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // When the activity is gone or finishing, the method returns before the view model is
        // fetched, so no data is loaded and no observers are registered.
        if (getActivity() == null || getActivity().isFinishing())
            return;
        CommonUtils.hideAllToolbarOptions(getActivity());
        qbankApplication = CommonUtils.getApplicationContext(getActivity());
        setViewModel();
        Bundle bundle = getArguments();
        if (bundle != null) {
            // The flag is copied into the activity-scoped view model. In offline mode the
            // application's subscription list is handed over and every downloaded lecture is
            // loaded across those subscriptions.
            downloadLectureViewModel.isCPAOfflineMode = bundle.getBoolean("CPA_OFFLINE");
            if (downloadLectureViewModel.isCPAOfflineMode) {
                downloadLectureViewModel.setSubscriptionList(qbankApplication.getSubscriptionList());
                downloadLectureViewModel.getAllDownloadedLectures();
            }
        }
        // Reads the view model field rather than the bundle, so a flag set earlier in the same
        // activity still applies when no arguments are passed.
        if (downloadLectureViewModel.isCPAOfflineMode) {
            tabLayout = parentLayout.findViewById(R.id.tabLayoutMaster);
            setToolbarTitleForOfflineMode();
        } else {
            setSubscriptionActivity();
            // Outside offline mode the hosting activity must be a SubscriptionActivity, because
            // the cast in setSubscriptionActivity would otherwise throw ClassCastException.
            downloadLectureViewModel.activeSubscription = subscriptionActivity.getSubscription();
            initializeViewModelData();
        }
        // Registered after loading has been triggered. LiveData hands the latest value to an
        // observer once it becomes active, so results posted before this point still arrive.
        setObservers();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Only a warning: the downloaded content is still listed without a connection.
        if (! CommonUtils.isNetworkAvailable(getContext()))
            Toast.makeText(getContext(), R.string.no_internet_connection, Toast.LENGTH_LONG).show();
    }

    private void setViewModel() {
        if (getActivity() != null) {
            ((ParentActivity) getActivity()).setCurrentFragment(TAG);
            // Keyed by the class name and scoped to the activity, so every fragment of this
            // activity that asks with the same key gets the same instance and its state.
            downloadLectureViewModel = ViewModelProviders.of(getActivity()).get(
                    DownloadLectureViewModel.class.getCanonicalName(),
                    DownloadLectureViewModel.class);
        }
    }

    private void setSubscriptionActivity() {
        subscriptionActivity = (SubscriptionActivity) getActivity();
        if (subscriptionActivity != null) {
            subscriptionActivity.getSupportActionBar().setTitle(R.string.downloads_text);
        }
    }

    /**
     * configures the user interface of the toolbar for offline mode
     */
    private void setToolbarTitleForOfflineMode() {
        if (getActivity() == null || getActivity().isFinishing())
            return;
        if (((AppCompatActivity) getActivity()).getSupportActionBar() != null) {
            ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(R.string.downloads_text);
            Toolbar toolbar = getActivity().findViewById(R.id.toolbar);
            // The toolbar's sign-in link is shown in offline mode. A tap opens LoginActivity only
            // when a network is available and shows a toast otherwise.
            signInTextView = toolbar.findViewById(R.id.signinTextView);
            CommonUtils.showHideGone(signInTextView, true);
            signInTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                        if (CommonUtils.isNetworkAvailable(getContext())) {
                            Intent loginActivity = new Intent(getContext(), LoginActivity.class);
                             startActivity(loginActivity);
                        } else
                             Toast.makeText(getContext(), R.string.no_internet_connection, Toast.LENGTH_LONG).show();
                }
            });
        }
    }

    private void initializeViewModelData() {
        if (qbankApplication != null) {
            // The application's current subscription id is handed over before initialize() is
            // called.
            downloadLectureViewModel.setSubscriptionId(qbankApplication.getSubscription().getSubscriptionId());
        }
        downloadLectureViewModel.initialize();
    }

    private void setObservers() {
        downloadLectureViewModel.exception.observe(getViewLifecycleOwner(), new Observer<CustomException>() {
            @Override
            public void onChanged(final CustomException exception) {
                // Returns early while a custom dialog is already on screen, so repeated errors do
                // not stack dialogs.
                if (CommonUtils.isCustomDialogAlreadyShowing(getFragmentManager()))
                    return;
                if (exception != null) {
                    CustomDialogFragment customDialogFragment = new CustomDialogFragment();
                    // Non-technical errors show their own optional title and message with a single
                    // OK button. Technical errors switch the dialog to its generic technical-error
                    // mode instead.
                    if (!exception.isTechnicalError()) {
                        customDialogFragment.setPositiveButtonText(CustomDialogFragment.OK);
                        if (!CommonUtils.isNullOrEmpty(exception.getTitle())) {
                            customDialogFragment.setTitle(exception.getTitle());
                        }
                        customDialogFragment.setMessage(exception.getMessage());
                        customDialogFragment.setDisplayNegativeButton(false);
                    } else {
                        customDialogFragment.setShowTechnicalErrorDialog(true);
                    }
                    customDialogFragment.show(getActivity());
                }
            }
        });

         downloadLectureViewModel.lectureListPopulatedEvent.observe(getViewLifecycleOwner(), new Observer<Boolean>() {
             @Override
             public void onChanged(Boolean success) {
                    // A false event leaves the current views as they are.
                    if(success) {
                         if(downloadLectureViewModel.isCPAOfflineMode) {
                             if (!downloadLectureViewModel.getTabArray().isEmpty()) {
                                 // The tabs are rebuilt unless this event follows a deletion that
                                 // left the tab count unchanged. For example, 3 tabs before a
                                 // delete and 3 after means no rebuild, so the selected tab stays
                                 // put; 3 before and 2 after means a rebuild. Afterwards the flag
                                 // is cleared and the current size is stored for the next
                                 // comparison.
                                 if ( !downloadLectureViewModel.isDeleteLecture ||
                                         ( downloadLectureViewModel.tabArray.size() != downloadLectureViewModel.initialTabArraySize) ) {
                                        buildTabLayout();
                                 }
                                 downloadLectureViewModel.isDeleteLecture = false;
                                 downloadLectureViewModel.initialTabArraySize = downloadLectureViewModel.tabArray.size();
                                 // The subscription of the selected tab becomes the view model's
                                 // active one and is also pushed into the application.
                                 downloadLectureViewModel.setSubscriptionForSelectedTab();
                                 qbankApplication.setSubscription(downloadLectureViewModel.activeSubscription);
                             }
                         }
                         populateLectureAndCramCourseViews();
                    }
             }
         });
    }

    private void populateLectureAndCramCourseViews() {
        LinearLayout lectureCourseLayout = parentLayout.findViewById(R.id.lecture_course_layout);
        LinearLayout cramCourseHeader = parentLayout.findViewById(R.id.CramCourseHeader);
        LinearLayout cramCourseLectureLayout = parentLayout.findViewById(R.id.cram_course_layout);
        //Populating the items for the cramCourseLectureLayout
        if(downloadLectureViewModel.isCPAOfflineMode && !downloadLectureViewModel.getCramLectureList().isEmpty()) {
            cramCourseHeader.setVisibility(View.VISIBLE);
            cramCourseLectureLayout.setVisibility(View.VISIBLE);
            populateParentLayout(cramCourseLectureLayout, downloadLectureViewModel.getCramLectureList(), true);
        }else if (CourseFeatureUtils.hasCramCourse(downloadLectureViewModel.activeSubscription,
                QbankEnums.FeaturesMapping.CRAM_COURSE)) {
            cramCourseHeader.setVisibility(View.VISIBLE);
            cramCourseLectureLayout.setVisibility(View.VISIBLE);
            populateParentLayout(cramCourseLectureLayout, downloadLectureViewModel.getCramLectureList(), true);
        } else {
            cramCourseHeader.setVisibility(View.GONE);
            cramCourseLectureLayout.setVisibility(View.GONE);
        }
        //Populating the items for the lectureCourseLayout
        populateParentLayout(lectureCourseLayout, downloadLectureViewModel.getLectureList(), false);
    }

    private void buildTabLayout() {
        if(tabLayout == null)
            return;
        // Clearing the tabs first avoids duplicates on a rebuild. Earlier listeners are removed
        // so each rebuild keeps only the listener added below.
        tabLayout.clearOnTabSelectedListeners();
        tabLayout.removeAllTabs();
        // Tab labels are the second element of each tabArray pair, and tab positions follow
        // tabArray order, which is what selectedTabPosition indexes.
        List<String> tabStringList = downloadLectureViewModel.getTabArray().stream().map(x -> x.second).collect(Collectors.toList());
        CommonViewUtils.buildTabs(tabLayout, tabStringList);
        tabLayout.setVisibility(View.VISIBLE);
        // Restores the previously selected tab only if that position still exists. Because the new
        // listener is added after this select(), restoring the tab does not fire onTabSelected.
        if(!CommonUtils.isNull(tabLayout.getTabAt(downloadLectureViewModel.selectedTabPosition)))
            tabLayout.getTabAt(downloadLectureViewModel.selectedTabPosition).select();

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    // Switching tabs stores the position, swaps the active subscription in the
                    // view model and the application, and redraws both sections.
                    downloadLectureViewModel.selectedTabPosition = tab.getPosition();
                    downloadLectureViewModel.setSubscriptionForSelectedTab();
                    qbankApplication.setSubscription(downloadLectureViewModel.activeSubscription);
                    populateLectureAndCramCourseViews();
                }
                @Override
                public void onTabUnselected(TabLayout.Tab tab) { }
                @Override
                public void onTabReselected(TabLayout.Tab tab) { }
         });
    }

    /**
     * Fills the given layout with a view per lecture, or a message when the list is empty.
     * Cram course views get ids starting at CRAM_ID_MOD.
     */
    private void populateParentLayout(LinearLayout parentLayout, List<Lecture> lectureList, boolean cramCourse) {
        parentLayout.removeAllViews();
        // Example: 2 cram lectures get ids 1000 and 1001, and 3 regular lectures get ids 0, 1 and
        // 2.
        int lectureIndex = (cramCourse) ? CRAM_ID_MOD : 0;
        if (!CommonUtils.isNullOrEmpty(lectureList)) {
            for (Lecture lecture : lectureList) {
                //Setting View for lecture and its lower level divisions.
                addChaptersView(parentLayout, lecture, lectureIndex);
                lectureIndex++;
            }
        } else {
            // A null or empty list yields a single message view and no rows.
            addEmptyListTextView(parentLayout);
        }
    }

    /**
     * This method is used to populate the chapter views for Lecture.
     */
    private void addChaptersView(LinearLayout parentLayout, Lecture lecture, final int index) {
        View view = inflater.inflate(R.layout.lecture_list_item, null);
        // The id carries the list index (plus the cram offset); onClick and the delete dialog read
        // it back through getLecture.
        view.setId(index);
        view.setBackground(getResources().getDrawable(R.drawable.ripple_selector_with_border_bottom_gray));
        TextView lectureNameTextView = view.findViewById(R.id.chapterNameTV);

        // The label falls back from the level-3 division name to the topic name and then to the
        // subdivision name, skipping null or empty values.
        lectureNameTextView.setText(!CommonUtils.isNullOrEmpty(lecture.getLevel3DivisionName()) ?
                lecture.getLevel3DivisionName() : !CommonUtils.isNullOrEmpty(lecture.getTopicName()) ?
                lecture.getTopicName() : lecture.getSubDivisionName());
        lectureNameTextView.setMaxLines(2);
        // The note, remaining time and progress widgets are hidden, leaving only the name and the
        // delete action.
        CommonUtils.showHideGone(view.findViewById(R.id.noteTV), false);
        CommonUtils.showHideGone(view.findViewById(R.id.remainingTimeTV), false);
        CommonUtils.showHideGone(view.findViewById(R.id.lectureVideoProgressBar), false);
        CommonUtils.showHideGone(view.findViewById(R.id.downloadProgress), false);
        CustomTextView download = view.findViewById(R.id.downloadTv);
        // The download icon is reused as a delete button.
        download.setText(R.string.fa_delete);
        download.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (CommonUtils.isCustomDialogAlreadyShowing(getActivity().getSupportFragmentManager()))
                            return;
                        final CustomDialogFragment customDialogFragment = new CustomDialogFragment();
                        customDialogFragment.setMessage(getString(R.string.cpa_delete_download_alert));
                        customDialogFragment.setPositiveButtonText("Remove Download");
                        customDialogFragment.setNegativeButtonText("Cancel");
                        customDialogFragment.setPositiveButtonClick(new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The index is captured when the row is built, and the lecture is
                                // looked up in the view model's current list only once the removal
                                // is confirmed.
                                downloadLectureViewModel.deleteLecture(getLecture(index));
                            }
                        });
                        customDialogFragment.show(getActivity());
                    }
                }
        );
        view.setPadding(0, 30, 0, 30);
        // Tapping the row itself goes to this fragment's onClick, which opens the detail screen.
        view.setOnClickListener(this);
        parentLayout.addView(view);
    }

    /**
     * Adds a text view to the parent layout - displays a message that there are no downloads found.
     */
    private void addEmptyListTextView(LinearLayout parentLayout) {
        CustomTextView textView = new CustomTextView(getContext());
        textView.setText(getString(R.string.no_downloads_found));
        textView.setTextAppearance(getContext(), R.style.noDownloadsFound);
        textView.setPadding(90, 30, 30, 30);
        textView.setCustomTypeface(getString(R.string.roboto_light));
        parentLayout.addView(textView);
    }

    /*
     *  Called when clicked on the chapters in the list.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        Lecture lecture = getLecture(id);
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        QbankEnums.TopLevelProduct topLevelProduct = CommonUtils.getTopLevelProduct(getContext());
        // Reuses a detail fragment already registered under the tag, or else creates one; its
        // arguments are replaced on every click.
        Fragment downloadLectureDetailFragment = (fragmentManager.
                findFragmentByTag("DownloadLectureDetailFragment") != null) ?
                fragmentManager.findFragmentByTag("DownloadLectureDetailFragment") :
                new DownloadLectureDetailFragment();
        CommonUtils.showHideGone(signInTextView, false);
        //Open the DownloadLectureDetailFragment
        Bundle bundle = new Bundle();
        bundle.putParcelable("LECTURE", lecture);
        bundle.putBoolean("LOAD_LOCAL", true);
        // isCramCourse is set only for the CPA product and comes from the id range: ids of 1000
        // and up mean a cram row.
        if (topLevelProduct == QbankEnums.TopLevelProduct.CPA)
            bundle.putBoolean("isCramCourse", (id >= CRAM_ID_MOD));
        downloadLectureDetailFragment.setArguments(bundle);

        // Replaces the container and adds the transaction to the back stack, so Back returns to
        // this list. commitAllowingStateLoss lets the commit run even after state has been saved,
        // at the cost of that state.
        fragmentManager.beginTransaction()
                .setCustomAnimations(R.anim.slide_in_left, android.R.anim.fade_out,
                        R.anim.fade_in, R.anim.slide_out_left)
                .replace(R.id.container_body, downloadLectureDetailFragment,
                        "DownloadLectureDetailFragment")
                .addToBackStack(null)
                .commitAllowingStateLoss();
    }

    private Lecture getLecture(int index) {
        // Ids of 1000 and up map to the cram list, so 1002 % 1000 = 2 gives
        // cramLectureList.get(2); smaller ids index the regular list directly. The view model's
        // lists must still match the ones the rows were drawn from.
        if (index >= CRAM_ID_MOD)
            index %= CRAM_ID_MOD;
        else
            return downloadLectureViewModel.getLectureList().get(index);
        return downloadLectureViewModel.getCramLectureList().get(index);

    }
}
