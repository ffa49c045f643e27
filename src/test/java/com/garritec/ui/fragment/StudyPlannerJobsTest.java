/*
 * Exercises the study planner, the dashboard and the exam date popup under Robolectric against the
 * AppServer test server, with CourseSession opening the course, navigating the drawer and waiting.
 * Planner tests follow one order: gettingStarted opens the planner and presses Get Started once
 * the StudyPlannerViewModel has plan type options, the test then changes pace, days off or
 * catch-up days, and createPlan creates the plan and waits for the calendar tasks fragment. Each
 * planner test then fetches the stored plan with a POST to GetDefaultPlanAndTasks and checks its
 * JSON text for the chosen setting. The exam date test drives TestDatePopupActivityKotlin directly
 * and checks the subscription's test date and a shared preference.
 */
package com.garritec.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CalendarView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.garritec.AppServer;
import com.garritec.CourseSession;
import com.garritec.R;
import com.garritec.bean.StudyPlanAndTasks;
import com.garritec.config.QbankApplication;
import com.garritec.ui.activity.CalendarPopupActivity;
import com.garritec.ui.activity.SubscriptionActivity;
import com.garritec.ui.activity.TestDatePopupActivityKotlin;
import com.garritec.viewmodel.StudyPlannerViewModel;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Calendar;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Study planner, exam date and dashboard, through the app's screens. */
@RunWith(RobolectricTestRunner.class)
public class StudyPlannerJobsTest {

    /**
     * A new AppServer for each test, as JUnit builds a new test instance per test method.
     */
    @Rule
    public final AppServer server = new AppServer();

    /** The course opens on its dashboard (course 101 has the study planner). */
    @Test
    public void dashboardShowsTheUsersSummary() {
        SubscriptionActivity activity = CourseSession.open(server, "alice", "alice-pass1", 101);

        // Waits for the fragment tagged "Dashboard", then for the seeded user's name and usage
        // summary in the screen text.
        CourseSession.await(activity, () -> activity.getSupportFragmentManager().findFragmentByTag("Dashboard"));
        CourseSession.await(activity, () -> CourseSession.screenText(activity).contains("Alice Archer"));
        CourseSession.await(activity, () -> CourseSession.screenText(activity).contains("0 / 24 Used"));
    }

    /** Opens the study planner from the drawer and takes the offered plan type to its getting started screen. */
    private static SubscriptionActivity gettingStarted(SubscriptionActivity course) {
        // Navigates by the drawer label from the string resource; the activity returned may be a
        // new one.
        SubscriptionActivity activity = CourseSession.navigate(course, course.getString(R.string.study_planner));

        // The activity-scoped view model, so its lists are the ones the planner screens fill.
        StudyPlannerViewModel viewModel = ViewModelProviders.of(activity).get(StudyPlannerViewModel.class);
        // Get Started is pressed only once the plan type options have loaded.
        CourseSession.await(activity, () -> !viewModel.getStudyPlanTypeOptionsList().isEmpty());
        CourseSession.settle();
        activity.findViewById(R.id.btnGetStarted).performClick();
        CourseSession.settle();
        return activity;
    }

    /** Creates the plan as set up on the getting started screen. */
    private static SubscriptionActivity createPlan(SubscriptionActivity activity) {
        // Waits for the button, since it appears only once the getting started screen is shown.
        View createPlan = CourseSession.await(activity, () -> activity.findViewById(R.id.createPlanBtn));
        createPlan.performClick();

        Fragment calendar = CourseSession.await(activity, () ->
                activity.getSupportFragmentManager().findFragmentByTag(StudyPlannerCalendarTasksListFragment.TAG));
        // Resumed is taken as the sign that the plan has been created and its calendar screen is
        // up.
        CourseSession.await(activity, calendar::isResumed);
        return activity;
    }

    @Test
    public void chooseAPlanTypeAndCreateThePlan() {
        SubscriptionActivity activity = createPlan(gettingStarted(CourseSession.open(server, "alice", "alice-pass1", 101)));
        StudyPlannerViewModel viewModel = ViewModelProviders.of(activity).get(StudyPlannerViewModel.class);

        // Yields null until both the plan and its user plan are loaded; null keeps the wait going.
        StudyPlanAndTasks plan = CourseSession.await(activity, () -> viewModel.getStudyPlanAndTasks() != null
                && viewModel.getStudyPlanAndTasks().getUserPlan() != null ? viewModel.getStudyPlanAndTasks() : null);
        assertFalse(plan.getUserTasks().isEmpty());
        // The stored text is passed as the assertion message, so a failure prints it.
        String stored = CourseSession.post((QbankApplication) activity.getApplication(), "api/qbank/GetDefaultPlanAndTasks", "{}");
        assertTrue(stored, stored.contains("\"planId\":" + plan.getUserPlan().getPlanId()));
    }

    /** Getting started: Practice Questions studied faster; the stored plan holds the chosen pace. */
    @Test
    public void changeThePaceAndCreateThePlan() {
        SubscriptionActivity activity = gettingStarted(CourseSession.open(server, "alice", "alice-pass1", 101));
        // The first child of the task type options is taken as the Practice Questions row.
        View practiceQuestions = ((ViewGroup) activity.findViewById(R.id.task_type_options)).getChildAt(0);
        practiceQuestions.findViewById(R.id.increase_time_btn).performClick();
        // A single tap is expected to show 6.0 as the row's duration.
        assertEquals("6.0", ((TextView) practiceQuestions.findViewById(R.id.taskDuration)).getText().toString());

        createPlan(activity);
        String stored = CourseSession.post((QbankApplication) activity.getApplication(), "api/qbank/GetDefaultPlanAndTasks", "{}");
        // Matches the exact serialized pace map, so key order and number format must match as
        // well.
        assertTrue(stored, stored.contains("\"pace\":{\"2\":6.0,\"3\":1.0}"));
    }

    /** Days not available: today (the picker's offered start and end) is marked off; the stored plan has no task on it. */
    @Test
    public void markTodayNotAvailable() {
        SubscriptionActivity activity = gettingStarted(CourseSession.open(server, "alice", "alice-pass1", 101));
        // Opens the days-not-available screen; addBtn then starts the date picker twice, once for
        // the start and once for the end.
        activity.findViewById(R.id.daysNotAvailableCV).performClick();
        MarkDaysNotAvailableFragment daysOff = CourseSession.await(activity, () -> (MarkDaysNotAvailableFragment)
                activity.getSupportFragmentManager().findFragmentByTag(MarkDaysNotAvailableFragment.TAG));
        CourseSession.await(activity, daysOff::isResumed);
        daysOff.getBinding().addBtn.performClick();
        for (int day = 0; day < 2; day++) {
            // getNextStartedActivity removes each intent it returns, so started activities other
            // than the picker are passed over until the picker shows up.
            Intent pick = AppServer.await(() -> {
                Intent i = shadowOf(activity).getNextStartedActivity();
                return i != null && CalendarPopupActivity.class.getName().equals(i.getComponent().getClassName()) ? i : null;
            });
            CalendarPopupActivity popup = Robolectric.buildActivity(CalendarPopupActivity.class, pick).setup().get();
            // Accepts the picker's preset date, which is today, then hands its result intent back
            // to the activity as the reply to that request.
            popup.findViewById(R.id.positive_action_button).performClick();
            shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, shadowOf(popup).getResultIntent());
        }
        daysOff.getBinding().saveBtn.performClick();
        CourseSession.settle();

        createPlan(activity);
        // Expected dates are built from the run date, so the check holds whatever day the test
        // runs.
        String today = LocalDate.now().toString();
        String stored = CourseSession.post((QbankApplication) activity.getApplication(), "api/qbank/GetDefaultPlanAndTasks", "{}");
        // The off day must start at today's midnight and end on today; only the date of the end is
        // checked.
        assertTrue(stored, stored.contains("\"offDays\":[{\"startDate\":\"" + today + "T00:00:00\",\"endDate\":\"" + today));
        // No task may start today; the first planned task starts tomorrow.
        assertFalse(stored, stored.contains("\"plannedStartDate\":\"" + today));
        assertTrue(stored, stored.contains("\"plannedStartDate\":\"" + LocalDate.now().plusDays(1)));
    }

    /** Catch-up days: every other Saturday chosen in the catch-up days sheet; the screen and the stored plan hold it. */
    @Test
    public void chooseCatchUpDays() {
        SubscriptionActivity activity = gettingStarted(CourseSession.open(server, "alice", "alice-pass1", 101));
        // Each of these opens a sheet in which tapInSheet taps the row with the given text.
        activity.findViewById(R.id.frequencyTV).performClick();
        tapInSheet("Every Other");
        activity.findViewById(R.id.weekDayTV).performClick();
        tapInSheet("Saturday");
        CourseSession.settle();
        // The weekday field is enabled once a frequency has been chosen.
        assertTrue(activity.findViewById(R.id.weekDayTV).isEnabled());
        assertEquals("Every Other", ((TextView) activity.findViewById(R.id.frequencyTV)).getText().toString());

        createPlan(activity);
        String stored = CourseSession.post((QbankApplication) activity.getApplication(), "api/qbank/GetDefaultPlanAndTasks", "{}");
        // Matches the exact serialized catch-up entry, numbers as stored.
        assertTrue(stored, stored.contains("\"catchUpDays\":[{\"frequency\":2,\"weekDays\":[6]}]"));
    }

    private static void tapInSheet(String row) {
        ArrayList<View> found = new ArrayList<>();
        // FIND_VIEWS_WITH_TEXT collects views whose text contains row, ignoring case; the first is
        // clicked, and an empty result throws.
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(found, row, View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
    }

    @Test
    public void submitExamDate() {
        SubscriptionActivity course = CourseSession.open(server, "alice", "alice-pass1", 101);
        QbankApplication application = (QbankApplication) course.getApplication();
        // The popup is built on its own, not started from the course screen.
        TestDatePopupActivityKotlin popup = Robolectric.buildActivity(TestDatePopupActivityKotlin.class).setup().get();
        Calendar day = Calendar.getInstance();
        // Thirty days ahead; Calendar.MONTH is zero-based and is passed on as such, as
        // CalendarView's callback receives it.
        day.add(Calendar.DAY_OF_MONTH, 30);
        popup.onSelectedDayChange((CalendarView) popup.findViewById(R.id.calendar_view),
                day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        popup.findViewById(R.id.submitBtn).performClick();

        // Waits until the popup finishes after the submit.
        AppServer.await(popup::isFinishing);
        // The subscription's test date is expected in MM/dd/yyyy, formatted with the US locale.
        String expected = new java.text.SimpleDateFormat("MM/dd/yyyy", java.util.Locale.US).format(day.getTime());
        assertEquals(expected, application.getSubscription().getTestDate());
        int subscriptionId = application.getSubscription().getSubscriptionId();
        // The TestDateSubscription preferences must hold true under the subscription id as a
        // string.
        assertTrue(popup.getSharedPreferences("TestDateSubscription", Context.MODE_PRIVATE)
                .getBoolean(String.valueOf(subscriptionId), false));
    }
}
