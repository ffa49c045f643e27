package com.garritec.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.widget.CalendarView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.garritec.AppServer;
import com.garritec.CourseSession;
import com.garritec.R;
import com.garritec.bean.StudyPlanAndTasks;
import com.garritec.config.QbankApplication;
import com.garritec.ui.activity.SubscriptionActivity;
import com.garritec.ui.activity.TestDatePopupActivityKotlin;
import com.garritec.viewmodel.StudyPlannerViewModel;

import java.util.Calendar;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Study planner, exam date and dashboard, through the app's screens. */
@RunWith(RobolectricTestRunner.class)
public class StudyPlannerJobsTest {

    @Rule
    public final AppServer server = new AppServer();

    /** The course opens on its dashboard (course 101 has the study planner). */
    @Test
    public void dashboardShowsTheUsersSummary() {
        SubscriptionActivity activity = CourseSession.open(server, "alice", "alice-pass1", 101);

        CourseSession.await(activity, () -> activity.getSupportFragmentManager().findFragmentByTag("Dashboard"));
        CourseSession.await(activity, () -> CourseSession.screenText(activity).contains("Alice Archer"));
        CourseSession.await(activity, () -> CourseSession.screenText(activity).contains("0 / 24 Used"));
    }

    /** Opens the study planner from the drawer, takes the offered plan type and creates the plan. */
    private static SubscriptionActivity createPlan(SubscriptionActivity course) {
        SubscriptionActivity activity = CourseSession.navigate(course, course.getString(R.string.study_planner));

        StudyPlannerViewModel viewModel = ViewModelProviders.of(activity).get(StudyPlannerViewModel.class);
        CourseSession.await(activity, () -> !viewModel.getStudyPlanTypeOptionsList().isEmpty());
        CourseSession.settle();
        activity.findViewById(R.id.btnGetStarted).performClick();
        View createPlan = CourseSession.await(activity, () -> activity.findViewById(R.id.createPlanBtn));
        createPlan.performClick();

        Fragment calendar = CourseSession.await(activity, () ->
                activity.getSupportFragmentManager().findFragmentByTag(StudyPlannerCalendarTasksListFragment.TAG));
        CourseSession.await(activity, calendar::isResumed);
        return activity;
    }

    @Test
    public void chooseAPlanTypeAndCreateThePlan() {
        SubscriptionActivity activity = createPlan(CourseSession.open(server, "alice", "alice-pass1", 101));
        StudyPlannerViewModel viewModel = ViewModelProviders.of(activity).get(StudyPlannerViewModel.class);

        StudyPlanAndTasks plan = CourseSession.await(activity, () -> viewModel.getStudyPlanAndTasks() != null
                && viewModel.getStudyPlanAndTasks().getUserPlan() != null ? viewModel.getStudyPlanAndTasks() : null);
        assertFalse(plan.getUserTasks().isEmpty());
        String stored = CourseSession.post((QbankApplication) activity.getApplication(), "api/qbank/GetDefaultPlanAndTasks", "{}");
        assertTrue(stored, stored.contains("\"planId\":" + plan.getUserPlan().getPlanId()));
    }

    @Test
    public void submitExamDate() {
        SubscriptionActivity course = CourseSession.open(server, "alice", "alice-pass1", 101);
        QbankApplication application = (QbankApplication) course.getApplication();
        TestDatePopupActivityKotlin popup = Robolectric.buildActivity(TestDatePopupActivityKotlin.class).setup().get();
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, 30);
        popup.onSelectedDayChange((CalendarView) popup.findViewById(R.id.calendar_view),
                day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        popup.findViewById(R.id.submitBtn).performClick();

        AppServer.await(popup::isFinishing);
        String expected = new java.text.SimpleDateFormat("MM/dd/yyyy", java.util.Locale.US).format(day.getTime());
        assertEquals(expected, application.getSubscription().getTestDate());
        int subscriptionId = application.getSubscription().getSubscriptionId();
        assertTrue(popup.getSharedPreferences("TestDateSubscription", Context.MODE_PRIVATE)
                .getBoolean(String.valueOf(subscriptionId), false));
    }
}
