/*
 * Robolectric tests that drive the study planner against the in-process AppServer rule. Each test
 * signs in through CourseSession.open, builds a plan with createPlan, then acts on the calendar's
 * task list or on the overdue and filter dialogs. Progress is polled with CourseSession.await,
 * which yields a value once the supplier returns non-null or true and fails with an AssertionError
 * otherwise. Status checks read the server's copy back through GetDefaultPlanAndTasks, so they
 * prove that a change was stored and not only drawn. The dialog lists are measured and laid out by
 * the test itself before rows are looked up.
 */
package com.garritec.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garritec.AppServer;
import com.garritec.CourseSession;
import com.garritec.R;
import com.garritec.adapters.StudyPlannerTasksListAdapter;
import com.garritec.bean.StudyPlannerDateHeader;
import com.garritec.config.QbankApplication;
import com.garritec.ui.activity.SubscriptionActivity;
import com.garritec.viewmodel.StudyPlannerViewModel;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.List;

/** Acting on a study plan's tasks from the plan calendar. */
@RunWith(RobolectricTestRunner.class)
public class StudyPlannerTaskTest {

    /**
     * The rule is an instance field, and JUnit creates a new test instance for each test method,
     * so each test method gets its own AppServer.
     */
    @Rule
    public final AppServer server = new AppServer();

    /** Opens the study planner from the drawer, takes the offered plan type and creates the plan. */
    private static SubscriptionActivity createPlan(SubscriptionActivity course) {
        // View.NO_ID skips the plan-type click in the overload below, so the plan type selected by
        // default is the one created.
        return createPlan(course, View.NO_ID);
    }

    /** As above, with the plan type of this button picked first (View.NO_ID: the offered one). */
    private static SubscriptionActivity createPlan(SubscriptionActivity course, int planTypeButton) {
        SubscriptionActivity activity = CourseSession.navigate(course, course.getString(R.string.study_planner));

        StudyPlannerViewModel viewModel = ViewModelProviders.of(activity).get(StudyPlannerViewModel.class);
        // Waits until the view model has loaded the plan-type options, so the clicks that follow
        // act on a filled choice rather than an empty one.
        CourseSession.await(activity, () -> !viewModel.getStudyPlanTypeOptionsList().isEmpty());
        CourseSession.settle();
        if (planTypeButton != View.NO_ID) activity.findViewById(planTypeButton).performClick();
        activity.findViewById(R.id.btnGetStarted).performClick();
        // The create button exists only after Get Started has been clicked. await returns the view
        // once findViewById stops giving null.
        View createPlan = CourseSession.await(activity, () -> activity.findViewById(R.id.createPlanBtn));
        createPlan.performClick();

        // The calendar fragment is looked up by its tag and must also be resumed, so every test
        // starts with the task list attached and visible.
        Fragment calendar = CourseSession.await(activity, () ->
                activity.getSupportFragmentManager().findFragmentByTag(StudyPlannerCalendarTasksListFragment.TAG));
        CourseSession.await(activity, calendar::isResumed);
        return activity;
    }

    /**
     * Builds a one-line picture of the calendar's list for a failure message. It gives the list's
     * height and visibility, its child count, the class names of up to six adapter items and the
     * height of each child. It also gives the class, visibility and height of every sibling of the
     * week-days header. It returns "no rv" when the list is absent.
     */
    private static String diag(SubscriptionActivity activity) {
        StringBuilder s = new StringBuilder();
        androidx.recyclerview.widget.RecyclerView rv = activity.findViewById(R.id.tasks_recyclerview);
        if (rv == null) return "no rv";
        s.append("rv h=").append(rv.getHeight()).append(" shown=").append(rv.isShown())
                .append(" children=").append(rv.getChildCount());
        if (rv.getAdapter() != null) {
            s.append(" items=").append(rv.getAdapter().getItemCount());
            com.garritec.adapters.StudyPlannerTasksListAdapter a = (com.garritec.adapters.StudyPlannerTasksListAdapter) rv.getAdapter();
            for (int i = 0; i < Math.min(6, a.getItems().size()); i++) s.append(" [").append(a.getItems().get(i).getClass().getSimpleName()).append("]");
        }
        for (int i = 0; i < rv.getChildCount(); i++) s.append(" child").append(i).append(" h=").append(rv.getChildAt(i).getHeight());
        View root = activity.findViewById(R.id.week_days_header_layout);
        if (root != null && root.getParent() instanceof android.view.ViewGroup) {
            android.view.ViewGroup p = (android.view.ViewGroup) root.getParent();
            s.append(" parent h=").append(p.getHeight());
            for (int i = 0; i < p.getChildCount(); i++) {
                View c = p.getChildAt(i);
                s.append(" ").append(c.getClass().getSimpleName()).append(':').append(c.getVisibility()).append(':').append(c.getHeight());
            }
        }
        return s.toString();
    }

    @Test
    public void markATaskAsDone() {
        SubscriptionActivity activity = createPlan(CourseSession.open(server, "alice", "alice-pass1", 101));
        StudyPlannerViewModel viewModel = ViewModelProviders.of(activity).get(StudyPlannerViewModel.class);
        View mark;
        try {
            // Only an icon that is actually shown counts. findViewById returns the first match in
            // the tree, so a hidden first icon keeps the wait going.
            mark = CourseSession.await(activity, () -> {
                View icon = activity.findViewById(R.id.markAsFinishedIcon);
                return icon != null && icon.isShown() ? icon : null;
            });
        } catch (AssertionError e) {
            // Rethrows with the diag text as the message and keeps the timeout as the cause, so a
            // failure reports why no icon was visible.
            throw new AssertionError(diag(activity), e);
        }
        mark.performClick();

        // A one-element array, because the lambda can only capture effectively final locals. It
        // carries the id of the task found as done.
        int[] done = new int[1];
        // Stops at the first task whose status is 2. The id of that task, not of the clicked row,
        // is what the server is checked for.
        CourseSession.await(activity, () -> {
            for (com.garritec.bean.UserTask t : viewModel.getStudyPlanAndTasks().getUserTasks()) {
                if (t.getTaskStatus() == 2) {
                    done[0] = t.getSubscriptionTaskUniqueId();
                    return true;
                }
            }
            return false;
        });
        // Reads the plan back from the server. The raw response doubles as the assertion message,
        // and storedDone stays false if the id is not in the list.
        String stored = CourseSession.post((QbankApplication) activity.getApplication(), "api/qbank/GetDefaultPlanAndTasks", "{}");
        com.google.gson.JsonArray tasks = com.google.gson.JsonParser.parseString(stored).getAsJsonObject().getAsJsonArray("userTasks");
        boolean storedDone = false;
        for (com.google.gson.JsonElement t : tasks) {
            com.google.gson.JsonObject o = t.getAsJsonObject();
            if (o.get("subscriptionTaskUniqueId").getAsInt() == done[0]) storedDone = o.get("taskStatus").getAsInt() == 2;
        }
        assertTrue(stored, storedDone);
    }

    /**
     * A curriculum plan's practice task left from yesterday, marked done in the overdue list and then opened there: the
     * alert's "mark as incomplete" reaches the server.
     */
    @Test
    public void overdueDonePracticeTaskMarkedIncompleteFromItsAlert() {
        SubscriptionActivity activity = createPlan(CourseSession.open(server, "alice", "alice-pass1", 101), R.id.btnCurriculumPlan);
        QbankApplication app = (QbankApplication) activity.getApplication();
        StudyPlannerViewModel viewModel = ViewModelProviders.of(activity).get(StudyPlannerViewModel.class);
        // Picks the first task with type id 2, the practice task named in this test's description.
        // await keeps polling while the stream yields null.
        int id = CourseSession.await(activity, () -> viewModel.getStudyPlanAndTasks().getUserTasks().stream()
                .filter(t -> t.getTaskTypeId() == 2).findFirst().orElse(null)).getSubscriptionTaskUniqueId();
        // Moves the task on the server directly, to yesterday's date, which LocalDate prints in
        // ISO yyyy-MM-dd form. This is what makes the task overdue.
        CourseSession.post(app, "api/qbank/MoveEnhancedStudyTasks",
                "{\"subscriptionTaskUniqueIds\":[" + id + "],\"moveToDate\":\"" + java.time.LocalDate.now().minusDays(1) + "\"}");
        // The view model does not see a change made behind it, so the plan is fetched again before
        // waiting for a non-empty overdue list.
        viewModel.getDefaultPlanAndTasks();
        CourseSession.await(activity, () -> viewModel.getOverdueTasksList() != null && !viewModel.getOverdueTasksList().isEmpty());

        activity.findViewById(R.id.toolbar).findViewById(R.id.overdueTasksCountLayout).performClick();
        Fragment overdue = CourseSession.await(activity, () -> {
            Fragment f = activity.getSupportFragmentManager().findFragmentByTag("StudyPlannerOverdueTasksDialogFragment");
            return f != null && f.isResumed() ? f : null;
        });
        androidx.recyclerview.widget.RecyclerView rows = overdue.requireView().findViewById(R.id.recyclerView);
        CourseSession.await(activity, () -> taskRow(rows, id)).getBinding().markAsFinishedIcon.performClick();
        // Waits first for the server to store status 2 and then for the row to show it. The row
        // click below must find a done task so that it brings up the alert.
        CourseSession.await(activity, () -> storedStatus(app, id) == 2);
        CourseSession.await(activity, () -> taskRow(rows, id).getItemData().getTaskStatus() == 2);
        taskRow(rows, id).itemView.performClick();
        // Clicks the negative button of the latest alert, which this test's description names as
        // "mark as incomplete".
        org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_NEGATIVE).performClick();

        // Any stored status other than 2 passes, including -1 when the task is no longer listed.
        CourseSession.await(activity, () -> storedStatus(app, id) != 2);
    }

    /** The overdue list's row of the task, the list laid out at phone size. */
    private static com.garritec.adapters.StudyPlannerTasksListAdapter.TaskViewHolder taskRow(androidx.recyclerview.widget.RecyclerView rows, int id) {
        // The list is measured and laid out at 1080 by 4000 pixels before every search, so its
        // children match the adapter's current items. A row lying beyond that height is not bound,
        // and the method then gives null, which await treats as not yet.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 4000);
        for (int i = 0; i < rows.getChildCount(); i++) {
            Object h = rows.getChildViewHolder(rows.getChildAt(i));
            if (h instanceof com.garritec.adapters.StudyPlannerTasksListAdapter.TaskViewHolder
                    && ((com.garritec.adapters.StudyPlannerTasksListAdapter.TaskViewHolder) h).getItemData().getSubscriptionTaskUniqueId() == id) {
                return (com.garritec.adapters.StudyPlannerTasksListAdapter.TaskViewHolder) h;
            }
        }
        return null;
    }

    /** The task's status as the server holds it. */
    private static int storedStatus(QbankApplication app, int id) {
        // Asks the server for the whole plan and scans its userTasks. A task id that is not listed
        // gives -1.
        String stored = CourseSession.post(app, "api/qbank/GetDefaultPlanAndTasks", "{}");
        for (com.google.gson.JsonElement t : com.google.gson.JsonParser.parseString(stored).getAsJsonObject().getAsJsonArray("userTasks")) {
            com.google.gson.JsonObject o = t.getAsJsonObject();
            if (o.get("subscriptionTaskUniqueId").getAsInt() == id) return o.get("taskStatus").getAsInt();
        }
        return -1;
    }

    /** The task types of the rows the calendar's task list shows. */
    private static java.util.Set<Integer> shownTaskTypes(SubscriptionActivity activity) {
        // Reads the adapter's items rather than its child views, so rows that are off screen count
        // too. Non-task items such as date headers are skipped. There is an empty set while the
        // list or its adapter is missing.
        androidx.recyclerview.widget.RecyclerView rv = activity.findViewById(R.id.tasks_recyclerview);
        java.util.Set<Integer> types = new java.util.HashSet<>();
        if (rv == null || rv.getAdapter() == null) return types;
        for (Object item : ((com.garritec.adapters.StudyPlannerTasksListAdapter) rv.getAdapter()).getItems()) {
            if (item instanceof com.garritec.bean.UserTask) types.add(((com.garritec.bean.UserTask) item).getTaskTypeId());
        }
        return types;
    }

    @Test
    public void filterByTaskTypeNarrowsTheTasks() {
        SubscriptionActivity activity = createPlan(CourseSession.open(server, "alice", "alice-pass1", 101));
        // The plan must first show two task types, so that narrowing them down to one is something
        // the test can see.
        CourseSession.await(activity, () -> shownTaskTypes(activity).size() == 2);

        activity.findViewById(R.id.toolbar).findViewById(R.id.filterByBtn).performClick();
        Fragment sheet = CourseSession.await(activity, () -> {
            Fragment f = activity.getSupportFragmentManager().findFragmentByTag("StudyPlannerFilterTasksDialogFragment");
            return f != null && f.isResumed() ? f : null;
        });
        androidx.recyclerview.widget.RecyclerView rows = sheet.requireView().findViewById(R.id.recyclerView);
        // Laid out by hand so that findViewHolderForAdapterPosition finds bound holders for the
        // checkbox clicks.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 4000);
        // "All" unchecks every row; then only Practice Questions (the rows follow "All": the task types in their order).
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.checkBox).performClick();
        rows.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.checkBox).performClick();
        sheet.requireView().findViewById(R.id.applyButton).performClick();

        // Passes only when type 2 is the sole type left among the adapter's task items.
        CourseSession.await(activity, () -> shownTaskTypes(activity).equals(java.util.Collections.singleton(2)));
    }

    /** The tasks list scrolled to a later date's row: the calendar selects that date. */
    @Test
    public void scrollingTheTasksListSelectsItsDateInTheCalendar() {
        SubscriptionActivity activity = createPlan(CourseSession.open(server, "alice", "alice-pass1", 101));
        StudyPlannerViewModel viewModel = ViewModelProviders.of(activity).get(StudyPlannerViewModel.class);
        RecyclerView list = activity.findViewById(R.id.tasks_recyclerview);
        List<Object> items = CourseSession.await(activity, () -> list.getAdapter() == null ? null : ((StudyPlannerTasksListAdapter) list.getAdapter()).getItems());
        // skip(1) takes the second date header, the first one after the list's opening date. get()
        // throws if the plan has only one date.
        StudyPlannerDateHeader later = (StudyPlannerDateHeader) items.stream().filter(i -> i instanceof StudyPlannerDateHeader).skip(1).findFirst().get();
        CourseSession.settle();
        ((LinearLayoutManager) list.getLayoutManager()).scrollToPositionWithOffset(items.indexOf(later), 0);
        CourseSession.settle();
        // A one-pixel smooth scroll makes the list deliver a scroll event to its listeners. Idling
        // the main looper for a second lets that event and its follow-up run before the calendar
        // date is compared.
        list.smoothScrollBy(0, 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(later.getTimeStamp(), viewModel.getCurrentCalendarDate().getTimeInMillis());
    }
}
