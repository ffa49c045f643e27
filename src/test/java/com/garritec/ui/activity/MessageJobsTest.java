/*
 * Exercises course 101's message center on a phone under Robolectric, checking each outcome by
 * reading the user's threads from the server through threads. All tests but one start from
 * openMessages, which opens Previous Tests through the drawer, taps the toolbar envelope and waits
 * for a single thread. Undo is reached through snackbarAction, which walks the window's views for
 * the action button inside a Snackbar layout. Sending needs a set order: the send button makes the
 * app ask the editor WebView for its content, and editorAnswers must follow at once to check that
 * request and answer its callback.
 */
package com.garritec.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.garritec.AppServer;
import com.garritec.R;
import com.google.android.material.snackbar.Snackbar;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Message center of course 101 on a phone: archive and undo, mark read and undo, search; compose and reply. */
@RunWith(RobolectricTestRunner.class)
public class MessageJobsTest {

    @Rule
    public final AppServer server = new AppServer();

    @Test
    public void archiveThreadThenUndo() {
        SubscriptionActivity a = openMessages();
        Fragment messages = CourseNavigation.screen(a.getSupportFragmentManager(), "MessageCenterDashboardFragment");
        RecyclerView list = messages.requireView().findViewById(R.id.messageRecyclerView);
        // Rows exist only after laidOut; a long click on the first row's messageLayout selects the
        // thread, which brings up the bar with archive and mark-read.
        laidOut(list).getChildAt(0).findViewById(R.id.messageLayout).performLongClick();
        messages.requireView().findViewById(R.id.archiveMessage).performClick();
        // Archiving is checked on the server first; then the list must drop to zero, since
        // openMessages left exactly one thread.
        AppServer.await(() -> threads(a).contains("\"isArchived\":true"));
        AppServer.await(() -> list.getAdapter().getItemCount() == 0);

        // snackbarAction polls until the snack bar's action view exists, so it can be read here
        // and clicked just after.
        assertEquals("Undo", ((TextView) snackbarAction(a)).getText().toString());
        snackbarAction(a).performClick();
        // Undo must clear the archive flag on the server and bring the thread back as the list's
        // single row.
        AppServer.await(() -> !threads(a).contains("\"isArchived\":true"));
        AppServer.await(() -> list.getAdapter().getItemCount() == 1);
    }

    @Test
    public void markThreadReadThenUndo() {
        SubscriptionActivity a = openMessages();
        Fragment messages = CourseNavigation.screen(a.getSupportFragmentManager(), "MessageCenterDashboardFragment");
        RecyclerView list = messages.requireView().findViewById(R.id.messageRecyclerView);
        laidOut(list).getChildAt(0).findViewById(R.id.messageLayout).performLongClick();
        // The selected welcome message is unread, so the bar's envelope marks it read.
        messages.requireView().findViewById(R.id.markAsReadMessage).performClick();
        // The server must now hold the thread as read.
        AppServer.await(() -> threads(a).contains("\"isRead\":true"));

        snackbarAction(a).performClick();
        // The undo in the snack bar must set isRead back to false on the server.
        AppServer.await(() -> threads(a).contains("\"isRead\":false"));
    }

    @Test
    public void searchFiltersThreadsBySubject() {
        SubscriptionActivity a = openMessages();
        Fragment messages = CourseNavigation.screen(a.getSupportFragmentManager(), "MessageCenterDashboardFragment");
        RecyclerView list = messages.requireView().findViewById(R.id.messageRecyclerView);
        SearchView search = messages.requireView().findViewById(R.id.searchView);
        // The counts are asserted with no wait after each submit: invoice must match no thread,
        // and welcome the one thread.
        search.setQuery("invoice", true);
        assertEquals(0, list.getAdapter().getItemCount());
        search.setQuery("welcome", true);
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void composeNewMessageToSupport() {
        SubscriptionActivity a = openMessages();
        Fragment messages = CourseNavigation.screen(a.getSupportFragmentManager(), "MessageCenterDashboardFragment");
        messages.requireView().findViewById(R.id.fab_button).performClick();
        Fragment compose = CourseNavigation.screen(a.getSupportFragmentManager(), "ComposeMessageFragment");
        // The title field's hint must be "Title", which tells that the compose screen opened.
        assertEquals("Title", String.valueOf(((EditText) compose.requireView().findViewById(R.id.titleField)).getHint()));
        // Medical Content (second seed department) asks for the question ID; a tap on the field's end icon opens the
        // tooltip.
        compose.requireView().findViewById(R.id.departmentField).performClick();
        // The department field opens a ListPopupWindow, and Robolectric tracks the latest one;
        // item 1 is Medical Content, which brings in the question ID field.
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestListPopupWindow().performItemClick(1);
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        EditText questionId = compose.requireView().findViewById(R.id.questionIdField);
        // The field must be laid out with a width above zero, or the touch point below would fall
        // outside it.
        assertShownWithWidth(questionId);
        // The touch x is the centre of the right compound drawable (index 2 is the right one):
        // with a field 400 wide and an icon 48 wide, x = 400 − 24 = 376; y is half the height, and
        // a DOWN then an UP are sent there.
        float iconX = questionId.getWidth() - questionId.getCompoundDrawables()[2].getBounds().width() / 2f;
        for (int action : new int[] {android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP})
            questionId.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, action, iconX, questionId.getHeight() / 2f, 0));
        // Idling the main looper lets the tooltip be shown before the view tree is searched for
        // it.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        View tooltip = findTooltip(a.getWindow().getDecorView());
        // The tooltip has to be found, visible on screen and showing by its own state, and its
        // description must be the question_id_info string.
        assertTrue(tooltip != null && tooltip.isShown() && ((com.garritec.customcontrol.tooltips.ViewToolTip.TooltipView) tooltip).isShowing());
        assertEquals(a.getString(R.string.question_id_info),
                ((TextView) tooltip.findViewById(R.id.tvDescription)).getText().toString());
        // The picker is opened again to choose item 0, Support, which has no subjects.
        compose.requireView().findViewById(R.id.departmentField).performClick();
        // Seed departments: Support (no subjects) first.
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestListPopupWindow().performItemClick(0);
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        ((EditText) compose.requireView().findViewById(R.id.titleField)).setText("Exam schedule");
        // The compose screen's toolbar shows its title and Send.
        assertShownWithWidth(a.findViewById(R.id.message_title));
        // Send lives in the activity's toolbar rather than in the fragment, so it is looked up on
        // the activity.
        TextView send = a.findViewById(R.id.sendMessageButton);
        assertShownWithWidth(send);
        assertEquals("Send", send.getText().toString());
        // Send does not post yet: it makes the app evaluate getMessageDataToSave in the editor,
        // which editorAnswers checks and answers.
        send.performClick();
        editorAnswers(compose, "<p>When is the next mock exam?</p>");

        // The body reaches the server as the editor's HTML, and the subject comes from the title
        // field.
        AppServer.await(() -> threads(a).contains("When is the next mock exam?"));
        assertTrue(threads(a).contains("\"subject\":\"Exam schedule\""));
        CourseNavigation.screen(a.getSupportFragmentManager(), "MessageCenterDashboardFragment");
        // After sending, the dashboard is back, and the compose title in the toolbar must no
        // longer be shown.
        assertTrue("message_title shown after leaving compose", !a.findViewById(R.id.message_title).isShown());
    }

    @Test
    public void newMessageWithoutTitleIsNotSent() {
        SubscriptionActivity a = openMessages();
        Fragment messages = CourseNavigation.screen(a.getSupportFragmentManager(), "MessageCenterDashboardFragment");
        messages.requireView().findViewById(R.id.fab_button).performClick();
        Fragment compose = CourseNavigation.screen(a.getSupportFragmentManager(), "ComposeMessageFragment");
        compose.requireView().findViewById(R.id.departmentField).performClick();
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestListPopupWindow().performItemClick(0);
        // Even without a title the app asks the editor for its content, so the request is answered
        // before the checks.
        a.findViewById(R.id.sendMessageButton).performClick();
        editorAnswers(compose, "<p>No title here</p>");
        org.robolectric.shadows.ShadowLooper.idleMainLooper();

        EditText title = compose.requireView().findViewById(R.id.titleField);
        // The error is read from the title field itself; the screen stays resumed and the text
        // must not reach the server.
        assertEquals("Title cannot be empty", String.valueOf(title.getError()));
        assertTrue(compose.isResumed());
        assertTrue(!threads(a).contains("No title here"));
    }

    @Test
    public void replyToWelcomeThread() throws Exception {
        SubscriptionActivity a = openMessages();
        Fragment messages = CourseNavigation.screen(a.getSupportFragmentManager(), "MessageCenterDashboardFragment");
        RecyclerView list = messages.requireView().findViewById(R.id.messageRecyclerView);
        // A plain click opens the thread; a long click would select it instead.
        laidOut(list).getChildAt(0).findViewById(R.id.messageLayout).performClick();
        Fragment details = CourseNavigation.screen(a.getSupportFragmentManager(), "MessageDetailsFragment");
        details.requireView().findViewById(R.id.replyButton).performClick();
        Fragment compose = CourseNavigation.screen(a.getSupportFragmentManager(), "ComposeMessageFragment");
        // The editor page tells the app that the user typed.
        WebView editor = compose.requireView().findViewById(R.id.compose_message_editor);
        // The bridge is called through reflection: getDeclaredMethod finds setNotebookDirty on its
        // runtime class, and setAccessible lets the test call it, playing the page's report that
        // the user typed.
        Object bridge = shadowOf(editor).getJavascriptInterface("editNotebookInterface");
        java.lang.reflect.Method dirty = bridge.getClass().getDeclaredMethod("setNotebookDirty");
        dirty.setAccessible(true);
        dirty.invoke(bridge);
        a.findViewById(R.id.sendMessageButton).performClick();
        editorAnswers(compose, "<p>Thanks, where do I find the lab values?</p>");

        AppServer.await(() -> threads(a).contains("where do I find the lab values?"));
        // replyId ties the reply to the welcome thread it answers.
        assertTrue(threads(a).contains("\"replyId\":\"m-welcome\""));
    }

    @Test
    public void threadWithEmptySubjectListIsListed() {
        // Unlike the others, this test posts a second thread from Qbank Content, whose student
        // carries an empty attributes list, before opening the message center, and the list must
        // then show both threads.
        SubscriptionActivity a = CourseNavigation.drawer(CourseNavigation.openCourse(server, 101), "Previous Tests");
        CourseNavigation.call(a, "POST", "api/MessageCenter/ComposeMessage", "{\"subject\":\"Lab values\",\"message\":\"<p>See the tab.</p>\","
                + "\"departmentId\":\"dept-content\",\"createdBy\":0,\"senderName\":\"Qbank Content\",\"student\":{\"attributes\":[]}}");
        CourseNavigation.screen(a.getSupportFragmentManager(), "Previous Tests");
        a.findViewById(R.id.messageButton).performClick();
        Fragment messages = CourseNavigation.screen(a.getSupportFragmentManager(), "MessageCenterDashboardFragment");
        RecyclerView list = messages.requireView().findViewById(R.id.messageRecyclerView);
        AppServer.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
    }

    private SubscriptionActivity openMessages() {
        SubscriptionActivity a = CourseNavigation.drawer(CourseNavigation.openCourse(server, 101), "Previous Tests");
        CourseNavigation.screen(a.getSupportFragmentManager(), "Previous Tests");
        // The toolbar's envelope is there to be tapped.
        View envelope = a.findViewById(R.id.messageButton);
        // The envelope must be shown with a width above zero before it is tapped.
        assertShownWithWidth(envelope);
        envelope.performClick();
        Fragment messages = CourseNavigation.screen(a.getSupportFragmentManager(), "MessageCenterDashboardFragment");
        RecyclerView list = messages.requireView().findViewById(R.id.messageRecyclerView);
        // Exactly one thread is expected here, and the tests that count rows build on that.
        AppServer.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        return a;
    }

    /** The editor page answers the app's request for its content (getMessageDataToSave) with this text. */
    private static void editorAnswers(Fragment compose, String html) {
        // Fails unless the last script the app evaluated is getMessageDataToSave, so it must be
        // called right after the action that triggers it.
        WebView editor = compose.requireView().findViewById(R.id.compose_message_editor);
        assertTrue(shadowOf(editor).getLastEvaluatedJavascript().startsWith("getMessageDataToSave"));
        // The answer is built with Gson, so the quotes in the HTML are escaped inside the JSON
        // passed to the callback.
        com.google.gson.JsonObject content = new com.google.gson.JsonObject();
        content.addProperty("messageText", html);
        shadowOf(editor).getLastEvaluatedJavascriptCallback().onReceiveValue(content.toString());
    }

    private static String threads(SubscriptionActivity a) {
        // Returns the raw JSON text of the user's messages; the tests search it with contains.
        return CourseNavigation.call(a, "GET", "api/MessageCenter/GetUserMessages/x", null);
    }

    /** The action button (undo) of the snack bar the screen shows. */
    private static View snackbarAction(SubscriptionActivity a) {
        return AppServer.await(() -> find(a.getWindow().getDecorView(), false));
    }

    /**
     * Depth-first search in which inSnackbar turns true at the first Snackbar.SnackbarLayout and
     * stays true below it, so only an actionButton inside a snack bar matches. It returns null
     * when nothing matches, which keeps snackbarAction's await polling.
     */
    private static View find(View v, boolean inSnackbar) {
        boolean in = inSnackbar || v instanceof Snackbar.SnackbarLayout;
        if (in && v.getId() == R.id.actionButton) return v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View f = find(g.getChildAt(i), in);
                if (f != null) return f;
            }
        }
        return null;
    }

    /** The tooltip that ViewToolTip adds to the window. */
    private static View findTooltip(View v) {
        // The same depth-first walk, returning the first TooltipView met or null.
        if (v instanceof com.garritec.customcontrol.tooltips.ViewToolTip.TooltipView) return v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View f = findTooltip(g.getChildAt(i));
                if (f != null) return f;
            }
        }
        return null;
    }

    private static void assertShownWithWidth(View v) {
        // isShown needs the view and all its ancestors visible, and a width above zero shows that
        // it was laid out; a failure message names the view by its resource entry name.
        assertTrue(v.getResources().getResourceEntryName(v.getId()) + " shown " + v.isShown() + ", width " + v.getWidth(),
                v.isShown() && v.getWidth() > 0);
    }

    private static RecyclerView laidOut(RecyclerView list) {
        // As in LibraryJobsTest: the list gets 50 ms of looper time and at least 480 by 1600
        // pixels, so that its rows become views.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
        list.measure(View.MeasureSpec.makeMeasureSpec(Math.max(list.getWidth(), 480), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(Math.max(list.getHeight(), 1600), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getLeft() + list.getMeasuredWidth(), list.getTop() + list.getMeasuredHeight());
        return list;
    }
}
