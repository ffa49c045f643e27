/*
 * Robolectric tests of the study planner and the Events list against the AppServer rule.
 * createPlan walks from the drawer through choosing a plan type to a drawn calendar, and every
 * planner test starts from it. Tasks are either added through the UI or posted straight to the
 * server by customTaskOnServer, which then asks the view model to reload. Child activities such as
 * the add-task sheet and the calendar popup are captured from the started intent, built with
 * Robolectric, and their results handed back with receiveResult. storedTasks and storedTask read
 * the server's plan so each outcome is checked on the server, while row finds the on-screen task
 * row to act on.
 */
package com.garritec.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CalendarView;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.garritec.AppServer;
import com.garritec.CourseSession;
import com.garritec.R;
import com.garritec.adapters.StudyPlannerTaskTypeSettingsAdapter;
import com.garritec.adapters.StudyPlannerTasksListAdapter;
import com.garritec.bean.GeneratedTest;
import com.garritec.bean.Session;
import com.garritec.bean.UserTask;
import com.garritec.config.QbankApplication;
import com.garritec.ui.fragment.StudyPlannerCalendarTasksListFragment;
import com.garritec.ui.fragment.StudyPlannerTasksTypeSettingsFragment;
import com.garritec.ui.fragment.WebinarsListFragment;
import com.garritec.util.DateTimeUtils;
import com.garritec.viewmodel.StudyPlannerViewModel;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.LocalDate;
import java.util.List;
import java.util.function.Predicate;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Study planner tasks (add, move, delete, start, task-type order), the dashboard's plan and the events list. */
@RunWith(RobolectricTestRunner.class)
public class PlannerTasksAndEventsTest {

    /**
     * JUnit runs this rule around every test method; the tests reach its API through
     * CourseSession.post and QbankFlow.call.
     */
    @Rule
    public final AppServer server = new AppServer();

    /** Opens the study planner from the drawer, takes the offered plan type and creates the plan. */
    private static SubscriptionActivity createPlan(SubscriptionActivity course) {
        // View.NO_ID means no plan-type button is clicked, so whichever option the screen offers
        // first is kept.
        return createPlan(course, View.NO_ID);
    }

    /** As above, with the plan type of this button picked first (View.NO_ID: the offered one). */
    private static SubscriptionActivity createPlan(SubscriptionActivity course, int planTypeButton) {
        SubscriptionActivity activity = CourseSession.navigate(course, course.getString(R.string.study_planner));
        Fragment choose = CourseSession.await(activity, () -> activity.getSupportFragmentManager()
                .findFragmentByTag(com.garritec.ui.fragment.StudyPlannerChooseYourPlanTypeFragment.TAG));
        com.garritec.viewmodel.StudyPlannerChooseYourPlanTypeViewModel options = ViewModelProviders.of(choose)
                .get(com.garritec.viewmodel.StudyPlannerChooseYourPlanTypeViewModel.class);
        // Waits until the choice view model holds a selected option, so Get Started is not pressed
        // before the options are loaded.
        CourseSession.await(activity, () -> options.getSelectedStudyPlanTypeOption() != null);
        // Clicking a plan-type button, such as the curriculum plan, replaces the offered option
        // before Get Started.
        if (planTypeButton != View.NO_ID) activity.findViewById(planTypeButton).performClick();
        activity.findViewById(R.id.btnGetStarted).performClick();
        View createPlan = CourseSession.await(activity, () -> activity.findViewById(R.id.createPlanBtn));
        createPlan.performClick();
        Fragment calendar = CourseSession.await(activity, () ->
                activity.getSupportFragmentManager().findFragmentByTag(StudyPlannerCalendarTasksListFragment.TAG));
        CourseSession.await(activity, calendar::isResumed);
        // The helper returns only once the calendar fragment is resumed and its markAsFinishedIcon
        // is shown, so callers can look up task rows straight away.
        CourseSession.await(activity, () -> activity.findViewById(R.id.markAsFinishedIcon) != null
                && activity.findViewById(R.id.markAsFinishedIcon).isShown());
        return activity;
    }

    /** The shown task row of the calendar whose task matches. */
    private static StudyPlannerTasksListAdapter.TaskViewHolder row(SubscriptionActivity activity, Predicate<UserTask> which) {
        // Only attached children are examined, so the wanted task must be in a shown row; the
        // first match in child order is returned, and the await keeps polling while none matches.
        RecyclerView list = activity.findViewById(R.id.tasks_recyclerview);
        return CourseSession.await(activity, () -> {
            for (int i = 0; i < list.getChildCount(); i++) {
                RecyclerView.ViewHolder h = list.getChildViewHolder(list.getChildAt(i));
                if (h instanceof StudyPlannerTasksListAdapter.TaskViewHolder) {
                    StudyPlannerTasksListAdapter.TaskViewHolder t = (StudyPlannerTasksListAdapter.TaskViewHolder) h;
                    if (t.getItemData() != null && which.test(t.getItemData())) return t;
                }
            }
            return null;
        });
    }

    private static JsonArray storedTasks(Activity activity) {
        // POST with an empty object body; the reply's userTasks array is the server's current task
        // list for the default plan.
        String stored = CourseSession.post((QbankApplication) activity.getApplication(), "api/qbank/GetDefaultPlanAndTasks", "{}");
        return JsonParser.parseString(stored).getAsJsonObject().getAsJsonArray("userTasks");
    }

    private static JsonObject storedTask(Activity activity, int id) {
        // Linear scan by subscriptionTaskUniqueId; it returns null once the task is gone, which
        // the delete tests wait for.
        for (JsonElement t : storedTasks(activity)) {
            if (t.getAsJsonObject().get("subscriptionTaskUniqueId").getAsInt() == id) return t.getAsJsonObject();
        }
        return null;
    }

    private static String today() {
        // ISO form (year-month-day with hyphens); tests compare it as a prefix of plannedStartDate
        // with startsWith.
        return LocalDate.now().toString();
    }

    /** The calendar's add button, a Focus Time task named by the user, saved; the plan then holds it. */
    @Test
    public void addACustomFocusTimeTask() {
        SubscriptionActivity activity = createPlan(CourseSession.open(server, "alice", "alice-pass1", 101));
        activity.findViewById(R.id.addTaskBtn).performClick();
        // QbankFlow.started gives the intent the planner launched; the sheet is then built from
        // that same intent because Robolectric does not start activities on its own.
        Intent add = QbankFlow.started(activity, StudyPlannerAddTaskBottomSheetActivity.class);
        StudyPlannerAddTaskBottomSheetActivity sheet =
                Robolectric.buildActivity(StudyPlannerAddTaskBottomSheetActivity.class, add).setup().get();
        // The sheet shows its form in a dialog, so the fields are looked up in the latest dialog
        // rather than in the activity.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.taskNameEditText)).setText("Pathology focus block");
        ViewGroup types = dialog.findViewById(R.id.taskTypeDynamicLayout);
        // The type buttons use the task type id as their view id, so 20 here matches the
        // taskTypeId asserted below.
        types.findViewById(20).performClick(); // Focus Time
        View next = dialog.findViewById(R.id.nextButton);
        // Next is pressed twice, with settle after each so every step finishes; once the tag reads
        // ADD_TASK, the third press submits the task.
        next.performClick();
        CourseSession.settle();
        next.performClick();
        CourseSession.settle();
        assertEquals("ADD_TASK", next.getTag());
        next.performClick();

        AppServer.await(sheet::isFinishing);
        // The sheet's result is handed back to the planner by hand, as the calling activity would
        // receive it on return.
        shadowOf(activity).receiveResult(add, Activity.RESULT_OK, shadowOf(sheet).getResultIntent());
        JsonObject added = null;
        // If more than one stored task had this name, the last one in the list is kept.
        for (JsonElement t : storedTasks(activity)) {
            if ("Pathology focus block".equals(t.getAsJsonObject().get("taskName").getAsString())) added = t.getAsJsonObject();
        }
        assertNotNull(storedTasks(activity).toString(), added);
        assertEquals(20, added.get("taskTypeId").getAsInt());
        StudyPlannerViewModel viewModel = ViewModelProviders.of(activity).get(StudyPlannerViewModel.class);
        // The view model holding the task shows the planner picked up the new task after the
        // result came back.
        CourseSession.await(activity, () -> viewModel.getStudyPlanAndTasks().getUserTasks().stream()
                .anyMatch(t -> "Pathology focus block".equals(t.getTaskName())));
    }

    /** Adds a custom Focus Time task for today on the server (as another device would) and reloads the calendar. */
    private static void customTaskOnServer(SubscriptionActivity activity, String name) {
        // Same as the three-argument form with today as the start day.
        customTaskOnServer(activity, name, LocalDate.now());
    }

    private static void customTaskOnServer(SubscriptionActivity activity, String name, LocalDate day) {
        JsonObject body = new JsonObject();
        body.addProperty("taskName", name);
        body.addProperty("taskTypeId", 20);
        // The start day is sent in month/day/year form; one criteria entry gives a 45-minute
        // duration.
        body.addProperty("plannedStartDate", java.time.format.DateTimeFormatter.ofPattern("MM/dd/yyyy").format(day));
        JsonObject criteria = new JsonObject();
        criteria.addProperty("taskDuration", 45);
        JsonArray list = new JsonArray();
        list.add(criteria);
        body.add("criteria", list);
        CourseSession.post((QbankApplication) activity.getApplication(), "api/Qbank/AddTask", body.toString());
        // Asking the view model to reload makes the calendar show the task, so row() can then find
        // it.
        ViewModelProviders.of(activity).get(StudyPlannerViewModel.class).getDefaultPlanAndTasks();
    }

    /** A custom task's menu, Edit, renamed and applied; the server holds the task under its new name only. */
    @Test
    public void editACustomTask() {
        SubscriptionActivity activity = createPlan(CourseSession.open(server, "alice", "alice-pass1", 101));
        customTaskOnServer(activity, "Read renal notes");
        StudyPlannerTasksListAdapter.TaskViewHolder row = row(activity, t -> "Read renal notes".equals(t.getTaskName()));
        row.getBinding().moreIcon.performClick();
        assertTrue(row.getMoreOptionsBinding().optionEditTask.isShown());
        // Edit starts the same add-task sheet, prefilled with the task, so the same Next sequence
        // applies.
        row.getMoreOptionsBinding().optionEditTask.performClick();

        Intent edit = QbankFlow.started(activity, StudyPlannerAddTaskBottomSheetActivity.class);
        StudyPlannerAddTaskBottomSheetActivity sheet =
                Robolectric.buildActivity(StudyPlannerAddTaskBottomSheetActivity.class, edit).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.taskNameEditText)).setText("Read renal and acid-base notes");
        View next = dialog.findViewById(R.id.nextButton);
        next.performClick();
        CourseSession.settle();
        next.performClick();
        CourseSession.settle();
        assertEquals("ADD_TASK", next.getTag());
        next.performClick();

        AppServer.await(sheet::isFinishing);
        JsonArray stored = storedTasks(activity);
        String names = stored.toString();
        // Both checks run on the serialized task list: the new name must be present and the old
        // one gone, so a rename rather than an added copy is proven.
        assertTrue(names, names.contains("\"taskName\":\"Read renal and acid-base notes\""));
        assertTrue(names, !names.contains("\"taskName\":\"Read renal notes\""));
    }

    /** A custom task's menu, Copy, a later start day picked, added; the plan then holds the copy on that day beside the task. */
    @Test
    public void copyACustomTaskToAnotherDay() throws Exception {
        SubscriptionActivity activity = createPlan(CourseSession.open(server, "alice", "alice-pass1", 101));
        customTaskOnServer(activity, "Read renal notes");
        StudyPlannerTasksListAdapter.TaskViewHolder row = row(activity, t -> "Read renal notes".equals(t.getTaskName()));
        row.getBinding().moreIcon.performClick();
        assertTrue(row.getMoreOptionsBinding().optionCopyTask.isShown());
        row.getMoreOptionsBinding().optionCopyTask.performClick();

        Intent copy = QbankFlow.started(activity, StudyPlannerAddTaskBottomSheetActivity.class);
        StudyPlannerAddTaskBottomSheetActivity sheet =
                Robolectric.buildActivity(StudyPlannerAddTaskBottomSheetActivity.class, copy).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The copy is prefilled with the original name plus the " (Copied)" suffix.
        assertEquals("Read renal notes (Copied)", ((EditText) dialog.findViewById(R.id.taskNameEditText)).getText().toString());
        View next = dialog.findViewById(R.id.nextButton);
        next.performClick();
        CourseSession.settle();
        next.performClick();
        CourseSession.settle();
        // The start-day field opens the calendar popup from the sheet, not from the planner, so
        // the result goes back to the sheet.
        dialog.findViewById(R.id.selectStartDateTV).performClick();
        Intent pick = QbankFlow.started(sheet, CalendarPopupActivity.class);
        CalendarPopupActivity popup = Robolectric.buildActivity(CalendarPopupActivity.class, pick).setup().get();
        LocalDate to = LocalDate.now().plusDays(2);
        CalendarView calendar = popup.findViewById(R.id.calendar_view);
        // CalendarView months are zero-based, so getMonthValue() minus one is passed; for a day in
        // March, 2 is sent.
        dateChangeListener(calendar).onSelectedDayChange(calendar, to.getYear(), to.getMonthValue() - 1, to.getDayOfMonth());
        popup.findViewById(R.id.positive_action_button).performClick();
        shadowOf(sheet).receiveResult(pick, Activity.RESULT_OK, shadowOf(popup).getResultIntent());
        // The final step is reached only after the picked day is delivered, which is when the tag
        // reads ADD_TASK.
        assertEquals("ADD_TASK", next.getTag());
        next.performClick();

        AppServer.await(sheet::isFinishing);
        shadowOf(activity).receiveResult(copy, Activity.RESULT_OK, shadowOf(sheet).getResultIntent());
        StudyPlannerViewModel viewModel = ViewModelProviders.of(activity).get(StudyPlannerViewModel.class);
        CourseSession.await(activity, () -> viewModel.getStudyPlanAndTasks().getUserTasks().stream()
                .anyMatch(t -> "Read renal notes (Copied)".equals(t.getTaskName()) && t.getPlannedStartDate().startsWith(to.toString())));
        String stored = storedTasks(activity).toString();
        // The original task is still stored, so Copy added a task rather than moving it.
        assertTrue(stored, stored.contains("\"taskName\":\"Read renal notes\""));
    }

    /** A task's menu, Move, a later day picked in the calendar popup; the server holds the new day. */
    @Test
    public void moveATaskToAnotherDay() throws Exception {
        SubscriptionActivity activity = createPlan(CourseSession.open(server, "alice", "alice-pass1", 101));
        // Takes the first shown task whose start day is today; its unique id is kept to find the
        // same task on the server later.
        StudyPlannerTasksListAdapter.TaskViewHolder row = row(activity, t -> t.getPlannedStartDate().startsWith(today()));
        int id = row.getItemData().getSubscriptionTaskUniqueId();
        row.getBinding().moreIcon.performClick();
        row.getMoreOptionsBinding().optionMoveTask.performClick();

        Intent pick = QbankFlow.started(activity, CalendarPopupActivity.class);
        CalendarPopupActivity popup = Robolectric.buildActivity(CalendarPopupActivity.class, pick).setup().get();
        LocalDate to = LocalDate.now().plusDays(3);
        CalendarView calendar = popup.findViewById(R.id.calendar_view);
        dateChangeListener(calendar).onSelectedDayChange(calendar, to.getYear(), to.getMonthValue() - 1, to.getDayOfMonth());
        popup.findViewById(R.id.positive_action_button).performClick();
        // Confirming closes the popup before its result is delivered to the planner.
        assertTrue(popup.isFinishing());
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, shadowOf(popup).getResultIntent());

        // A one-element array lets the lambda store the day it last read.
        String[] day = new String[1];
        CourseSession.await(activity, () -> {
            JsonObject t = storedTask(activity, id);
            day[0] = t == null ? null : t.get("plannedStartDate").getAsString();
            return day[0] != null && day[0].startsWith(to.toString());
        });
    }

    /** A tap on a day of the calendar view reaches its listener (the view draws its days itself). */
    private static CalendarView.OnDateChangeListener dateChangeListener(CalendarView view) throws Exception {
        // The view keeps its behaviour in a private mDelegate field, and the delegate keeps the
        // listener; reflection reaches it because the days are drawn by the view itself and offer
        // no child to click.
        java.lang.reflect.Field delegate = CalendarView.class.getDeclaredField("mDelegate");
        delegate.setAccessible(true);
        Object d = delegate.get(view);
        // The listener field may be declared in a superclass of the delegate, so the class chain
        // is walked upward until it is found; an AssertionError is thrown if no class has it.
        for (Class<?> c = d.getClass(); c != null; c = c.getSuperclass()) {
            try {
                java.lang.reflect.Field f = c.getDeclaredField("mOnDateChangeListener");
                f.setAccessible(true);
                return (CalendarView.OnDateChangeListener) f.get(d);
            } catch (NoSuchFieldException e) {
                // up
            }
        }
        throw new AssertionError("no date listener");
    }

    /** A custom task's menu, Delete; the server no longer lists it. */
    @Test
    public void deleteACustomTask() {
        SubscriptionActivity activity = createPlan(CourseSession.open(server, "alice", "alice-pass1", 101));
        customTaskOnServer(activity, "Read renal notes");

        StudyPlannerTasksListAdapter.TaskViewHolder row = row(activity, t -> "Read renal notes".equals(t.getTaskName()));
        int id = row.getItemData().getSubscriptionTaskUniqueId();
        row.getBinding().moreIcon.performClick();
        assertTrue(row.getMoreOptionsBinding().optionDeleteTask.isShown());
        // Delete on a single task sends it straight away; the test waits for storedTask to return
        // null.
        row.getMoreOptionsBinding().optionDeleteTask.performClick();

        CourseSession.await(activity, () -> storedTask(activity, id) == null);
    }

    /** Undo: right after a delete, the snackbar's Undo brings the task back on the server. */
    @Test
    public void undoADelete() {
        SubscriptionActivity activity = createPlan(CourseSession.open(server, "alice", "alice-pass1", 101));
        customTaskOnServer(activity, "Skim biostatistics");
        StudyPlannerTasksListAdapter.TaskViewHolder row = row(activity, t -> "Skim biostatistics".equals(t.getTaskName()));
        int id = row.getItemData().getSubscriptionTaskUniqueId();
        row.getBinding().moreIcon.performClick();
        row.getMoreOptionsBinding().optionDeleteTask.performClick();
        CourseSession.await(activity, () -> storedTask(activity, id) == null);

        // The undo view is searched from the window's decor view, where the snackbar is attached,
        // rather than inside the planner fragment.
        View undo = CourseSession.await(activity, () -> activity.getWindow().getDecorView().findViewById(R.id.undo));
        undo.performClick();
        CourseSession.await(activity, () -> storedTask(activity, id) != null);
    }

    /** Recurring: a custom task from yesterday to tomorrow; Delete on today's, "this and following"; yesterday's stays. */
    @Test
    public void deleteARecurringTaskFromTheSecondDayOn() {
        SubscriptionActivity activity = createPlan(CourseSession.open(server, "alice", "alice-pass1", 101));
        java.time.format.DateTimeFormatter us = java.time.format.DateTimeFormatter.ofPattern("MM/dd/yyyy");
        JsonObject body = new JsonObject();
        body.addProperty("taskName", "Daily ECG drill");
        body.addProperty("taskTypeId", 20);
        // The task runs from yesterday to tomorrow, so it recurs on three days and today's
        // occurrence is the middle one.
        body.addProperty("plannedStartDate", us.format(LocalDate.now().minusDays(1)));
        body.addProperty("plannedEndDate", us.format(LocalDate.now().plusDays(1)));
        CourseSession.post((QbankApplication) activity.getApplication(), "api/Qbank/AddTask", body.toString());
        ViewModelProviders.of(activity).get(StudyPlannerViewModel.class).getDefaultPlanAndTasks();
        StudyPlannerTasksListAdapter.TaskViewHolder row = row(activity,
                t -> "Daily ECG drill".equals(t.getTaskName()) && t.getPlannedStartDate().startsWith(today()));
        row.getBinding().moreIcon.performClick();
        row.getMoreOptionsBinding().optionDeleteTask.performClick();

        // Deleting a recurring task opens a choice popup as a fragment; the await takes the first
        // such fragment that is resumed.
        com.garritec.ui.customdialogs.CustomPopupWindowFragment popup = CourseSession.await(activity, () -> {
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                if (f instanceof com.garritec.ui.customdialogs.CustomPopupWindowFragment && f.isResumed()) {
                    return (com.garritec.ui.customdialogs.CustomPopupWindowFragment) f;
                }
            }
            return null;
        });
        // "This and following" removes today's and later occurrences but keeps earlier ones.
        popup.requireView().findViewById(R.id.thisAndFollowingTasksRB).performClick();
        popup.requireView().findViewById(R.id.positiveActionButton).performClick();

        // Counts stored entries with the name and remembers the start day of the last one; it
        // passes only when exactly one remains and it starts yesterday.
        CourseSession.await(activity, () -> {
            long left = 0;
            String firstDay = null;
            for (JsonElement t : storedTasks(activity)) {
                JsonObject o = t.getAsJsonObject();
                if ("Daily ECG drill".equals(o.get("taskName").getAsString())) {
                    left++;
                    firstDay = o.get("plannedStartDate").getAsString();
                }
            }
            return left == 1 && firstDay.startsWith(LocalDate.now().minusDays(1).toString());
        });
    }

    /** A task left from yesterday is overdue; the toolbar's overdue list, its menu, Mark all as complete; the server holds it done. */
    @Test
    public void markOverdueTasksComplete() {
        SubscriptionActivity activity = createPlan(CourseSession.open(server, "alice", "alice-pass1", 101));
        // A task that starts yesterday and is not done counts as overdue.
        customTaskOnServer(activity, "Unfinished cardio review", LocalDate.now().minusDays(1));
        StudyPlannerViewModel viewModel = ViewModelProviders.of(activity).get(StudyPlannerViewModel.class);
        // The overdue list is null or empty until the reload finishes, so the check waits for it;
        // the first overdue task's id is kept for the server check.
        CourseSession.await(activity, () -> viewModel.getOverdueTasksList() != null && !viewModel.getOverdueTasksList().isEmpty());
        int id = viewModel.getOverdueTasksList().get(0).getSubscriptionTaskUniqueId();

        activity.findViewById(R.id.toolbar).findViewById(R.id.overdueTasksCountLayout).performClick();
        Fragment overdue = CourseSession.await(activity, () -> {
            Fragment f = activity.getSupportFragmentManager().findFragmentByTag("StudyPlannerOverdueTasksDialogFragment");
            return f != null && f.isResumed() ? f : null;
        });
        overdue.requireView().findViewById(R.id.moreIcon).performClick();
        // The more icon opens a PopupWindow, which Robolectric records on the application, so the
        // latest one is the menu just opened.
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        menu.getContentView().findViewById(R.id.optionMarkAllAsComplete).performClick();

        CourseSession.await(activity, () -> {
            JsonObject t = storedTask(activity, id);
            // Polls until the stored task's status reads 2 after Mark all as complete.
            return t != null && t.get("taskStatus").getAsInt() == 2;
        });
    }

    /** Tapping a Practice Questions task of a flex plan starts it in Create Test. */
    @Test
    public void startAPracticeQuestionsTask() {
        SubscriptionActivity activity = createPlan(CourseSession.open(server, "alice", "alice-pass1", 101));
        // The first shown task with type id 2 is the Practice Questions task the offered plan
        // places on the calendar.
        StudyPlannerTasksListAdapter.TaskViewHolder row = row(activity, t -> t.getTaskTypeId() == 2);
        row.itemView.performClick();

        QbankFlow.screen(activity, com.garritec.ui.fragment.CreateTestFragment.class);
    }

    /** Tapping a Practice Questions task of a curriculum plan generates its test and starts it in the player. */
    @Test
    public void startACurriculumTaskInThePlayer() {
        SubscriptionActivity activity = createPlan(CourseSession.open(server, "alice", "alice-pass1", 101), R.id.btnCurriculumPlan);
        StudyPlannerTasksListAdapter.TaskViewHolder row = row(activity, t -> t.getTaskTypeId() == 2);
        int id = row.getItemData().getSubscriptionTaskUniqueId();
        row.itemView.performClick();

        // The planner starts the player with the task's unique id, and the generated test is held
        // on the application object.
        Intent player = QbankFlow.started(activity, LaunchTestActivity.class);
        assertEquals(id, player.getIntExtra("SUBSCRIPTION_TASK_UNIQUE_ID", 0));
        GeneratedTest test = ((QbankApplication) activity.getApplication()).getGeneratedTest();
        // The stored task's testId must match the generated test, showing the click created the
        // test for this task.
        assertEquals(storedTask(activity, id).get("testId").getAsInt(), test.getTestId());
        LaunchTestActivity launched = Robolectric.buildActivity(LaunchTestActivity.class, player).setup().get();
        // The player's counter shows the first item out of the test's question count, for example
        // "Item 1 of 10" for ten questions.
        assertEquals("Item 1 of " + test.getQuestionList().size(),
                ((TextView) launched.findViewById(R.id.questionNumberTxt)).getText().toString());
    }

    /** The calendar's settings menu, Task Type Settings, the first two types swapped, applied; the server keeps the order. */
    @Test
    public void reorderTaskTypes() {
        SubscriptionActivity activity = createPlan(CourseSession.open(server, "alice", "alice-pass1", 101));
        View gear = QbankFlow.laidOut(activity.findViewById(R.id.toolbar)).findViewById(R.id.settings);
        // The height must exceed one dp in pixels; at a density of 2.0 the gear must be taller
        // than 2 px.
        assertTrue(gear.isShown() && gear.getHeight() > gear.getResources().getDisplayMetrics().density); // a ⚙ to tap, not a 1dp line
        gear.performClick();
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        menu.getContentView().findViewById(R.id.taskTypeSettings).performClick();
        StudyPlannerTasksTypeSettingsFragment settings = QbankFlow.screen(activity, StudyPlannerTasksTypeSettingsFragment.class);
        RecyclerView list = settings.requireView().findViewById(R.id.taskTypeRecyclerView);
        StudyPlannerTaskTypeSettingsAdapter adapter = (StudyPlannerTaskTypeSettingsAdapter) list.getAdapter();
        // The list is laid out, and it must have as many children as the adapter has items.
        assertEquals(adapter.getItemCount(), QbankFlow.laidOut(list).getChildCount()); // a row per task type
        // The id of the second type is saved before the move, because after the swap it should
        // come first.
        Integer second = adapter.getData().get(1).getTaskTypeId();
        // Moving position 0 to 1 swaps the first two rows, as a drag of the first row one step
        // down would.
        adapter.onItemMove(0, 1); // what a drag of the first row one step down does
        settings.requireView().findViewById(R.id.applyChanges).performClick();

        CourseSession.await(activity, () -> {
            String stored = CourseSession.post((QbankApplication) activity.getApplication(), "api/qbank/GetDefaultPlanAndTasks", "{}");
            JsonObject plan = JsonParser.parseString(stored).getAsJsonObject().getAsJsonObject("userPlan");
            JsonArray order = plan.getAsJsonObject("settings").getAsJsonArray("taskTypeSettings");
            if (order == null || order.size() == 0) return false;
            JsonElement first = order.get(0).getAsJsonObject().get("taskTypeId");
            // When the saved type id is null, the stored first entry must be missing or JSON null;
            // otherwise it must be a number equal to the saved id.
            return second == null ? first == null || first.isJsonNull() : !first.isJsonNull() && first.getAsInt() == second;
        });
    }

    /** With a plan, the dashboard shows the plan's progress and the week's tasks. */
    @Test
    public void dashboardShowsThePlan() {
        SubscriptionActivity planned = createPlan(CourseSession.open(server, "alice", "alice-pass1", 101));
        // The dashboard is opened after a plan exists, so it has a plan to show.
        SubscriptionActivity activity = CourseSession.navigate(planned, "Dashboard");

        CourseSession.await(activity, () -> CourseSession.screenText(activity).contains("days remaining"));
        RecyclerView tasks = CourseSession.await(activity, () -> activity.findViewById(R.id.tasks_recycler_view));
        // The tasks list counts only once its adapter holds at least one item.
        CourseSession.await(activity, () -> tasks.getAdapter() != null && tasks.getAdapter().getItemCount() > 0);
    }

    /** Drawer Events, RSVP to the coming event; the server holds the RSVP of its session. */
    @Test
    public void rsvpToAnEvent() {
        SubscriptionActivity course = CourseSession.open(server, "alice", "alice-pass1", 101);
        SubscriptionActivity activity = CourseSession.navigate(course, course.getString(R.string.events));
        RecyclerView list = eventsList(activity);
        QbankFlow.row(list, "High-Yield Cardiology Review").findViewById(R.id.actionButton).performClick();

        QbankApplication app = (QbankApplication) activity.getApplication();
        CourseSession.await(activity, () -> {
            // Polls the server's event info; the first event's first session is the one that must
            // now hold the RSVP.
            JsonArray events = QbankFlow.call(app, "GET", "api/qbank/GetUserWebinarInfo", null).getAsJsonArray();
            JsonObject session = events.get(0).getAsJsonObject().getAsJsonArray("sessionList").get(0).getAsJsonObject();
            return session.get("rsvp").getAsBoolean();
        });
        // A success toast with the rsvp_success text must also appear.
        assertEquals(activity.getString(R.string.rsvp_success), CourseSession.await(activity, org.robolectric.shadows.ShadowToast::getTextOfLatestToast));
    }

    /**
     * Drawer Events: the recorded event opens onto its session, shown with the day its recording expires; the live
     * event's session is reserved, then joined (its join address opened).
     */
    @Test
    public void expandRecordedEventAndJoinLiveOne() {
        SubscriptionActivity course = CourseSession.open(server, "alice", "alice-pass1", 101);
        SubscriptionActivity activity = CourseSession.navigate(course, course.getString(R.string.events));
        RecyclerView list = eventsList(activity);
        // Expanding the recorded event adds its session row, named "Recording", to the list.
        QbankFlow.row(list, "Respiratory Pharmacology").findViewById(R.id.expandCollapseChildView).performClick();
        // The stand-in sends the expiry (7 days ago plus 90) as an EST wall clock; the adapter reads it as below.
        java.text.SimpleDateFormat sent = new java.text.SimpleDateFormat("MM/dd/yyyy HH:mm:ss", java.util.Locale.US);
        sent.setTimeZone(java.util.TimeZone.getTimeZone("EST"));
        // The recording expires 90 days after it was held seven days ago, which is 83 days from
        // now; that moment is formatted in EST and converted to "MMM dd, yyyy" as the row shows
        // it.
        String expiry = DateTimeUtils.convertDateFormat(sent.format(new java.util.Date(System.currentTimeMillis()
                + java.util.concurrent.TimeUnit.DAYS.toMillis(83))), "MM/dd/yyyy HH:mm:ss", "MMM dd, yyyy");
        assertEquals(expiry, ((TextView) QbankFlow.row(list, "Recording").findViewById(R.id.webinarDateInfo)).getText().toString());

        QbankFlow.row(list, "Renal Physiology Live Q&A").findViewById(R.id.expandCollapseChildView).performClick();
        TextView rsvp = QbankFlow.row(list, "Live Session").findViewById(R.id.actionButton);
        // Before RSVP the live session's button reads rsvp, and after the server records it the
        // button reads join.
        assertEquals(activity.getString(R.string.rsvp), rsvp.getText().toString());
        rsvp.performClick();
        CourseSession.await(activity, () -> activity.getString(R.string.join).equals(
                ((TextView) QbankFlow.row(list, "Live Session").findViewById(R.id.actionButton)).getText().toString()));
        QbankFlow.row(list, "Live Session").findViewById(R.id.actionButton).performClick();
        // Join opens an activity whose data is the session's join address.
        Intent join = shadowOf(activity).getNextStartedActivity();
        assertEquals("https://webinars.example/join/31", String.valueOf(join.getData()));
    }

    /** A refreshed events list in which the live session now holds an RSVP redraws that session's button as Join. */
    @Test
    public void refreshedEventsListRedrawsAChangedSession() {
        SubscriptionActivity course = CourseSession.open(server, "alice", "alice-pass1", 101);
        SubscriptionActivity activity = CourseSession.navigate(course, course.getString(R.string.events));
        RecyclerView list = eventsList(activity);
        QbankFlow.row(list, "Renal Physiology Live Q&A").findViewById(R.id.expandCollapseChildView).performClick();
        assertEquals(activity.getString(R.string.rsvp), ((TextView) QbankFlow.row(list, "Live Session").findViewById(R.id.actionButton)).getText().toString());
        WebinarsListFragment events = QbankFlow.screen(activity, WebinarsListFragment.class);
        // The live session is replaced with a copy made through a Gson round trip and marked as
        // RSVP'd, so the list holds a new object rather than the same instance changed in place.
        List<Object> refreshed = events.viewModel.getCurrentFlatUIList();
        for (int i = 0; i < refreshed.size(); i++) {
            if (refreshed.get(i) instanceof Session session && "Live Session".equals(session.getName())) {
                Session reserved = new Gson().fromJson(new Gson().toJson(session), Session.class);
                reserved.setRsvp(true);
                refreshed.set(i, reserved);
            }
        }
        // The refreshed list goes to the adapter with the current filter flag, and the button must
        // then be redrawn as Join.
        events.mAdapter.setData(refreshed, events.viewModel.isFilterApplied());
        CourseSession.await(activity, () -> activity.getString(R.string.join).equals(
                ((TextView) QbankFlow.row(list, "Live Session").findViewById(R.id.actionButton)).getText().toString()));
    }

    /** The events list once it shows the events. */
    private static RecyclerView eventsList(SubscriptionActivity activity) {
        // Returns the list only once it exists and its adapter holds at least one event.
        return CourseSession.await(activity, () -> {
            RecyclerView v = activity.findViewById(R.id.webinarListView);
            return v != null && v.getAdapter() != null && v.getAdapter().getItemCount() > 0 ? v : null;
        });
    }

    /** Drawer Events, the name header sorts Z-A; the toolbar filter, Upcoming unticked; the coming event leaves the list, the past one stays. */
    @Test
    public void filterEventsByStatus() {
        SubscriptionActivity course = CourseSession.open(server, "alice", "alice-pass1", 101);
        SubscriptionActivity activity = CourseSession.navigate(course, course.getString(R.string.events));
        RecyclerView list = eventsList(activity);
        // Three events are listed before sorting or filtering.
        assertEquals(3, list.getAdapter().getItemCount());
        activity.findViewById(R.id.webinarNameHeader).performClick();
        // Sorting Z-A puts "Respiratory Pharmacology" in the first laid-out row.
        assertTrue(QbankFlow.find(QbankFlow.laidOut(list).getChildAt(0), "Respiratory Pharmacology") != null);
        activity.findViewById(R.id.toolbar).findViewById(R.id.filterByBtn).performClick();
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The filter menu items use the session status id as their view id, so Upcoming is found
        // by its enum's id.
        menu.getContentView().findViewById(com.garritec.util.QbankEnums.SessionStatus.Upcoming.getSessionStatusId()).performClick();

        // Unticking Upcoming leaves two items, and "Respiratory Pharmacology" must still be shown
        // after layout.
        assertEquals(2, list.getAdapter().getItemCount());
        QbankFlow.text(QbankFlow.laidOut(list), "Respiratory Pharmacology");
    }
}
