/*
 * Exercises rating on MainActivity: the face taps, the phone prompt some groups raise, the
 * SelectSubQueries screen and the timed auto-send, then the cached start data, the language switch
 * and ChartActivity per branch. Most tests begin with startRating and read back the AddRatings/
 * request, whose ItemID joins one chosen item id per group with "-". A result from
 * SelectSubQueries is handed back to MainActivity through receiveResult, just as a finished
 * sub-screen would deliver it.
 */
package com.torledor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarEntry;

import java.util.Map;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Rating on MainActivity, its sub-question screen, its start, its language menu and the branch chart. */
public class RatingTest extends AppTest {

    /** Types into the phone prompt of a group with Notes "1" and presses OK. */
    private static void answerPhonePrompt(String phone) {
        // The prompt is taken as the latest dialog, so this must be called right after the tap
        // that raises it.
        Dialog prompt = ShadowDialog.getLatestDialog();
        type(prompt.findViewById(R.id.editTextDialogUserInput), phone);
        prompt.findViewById(R.id.btn_ok).performClick();
    }

    @Test
    public void tappingAFacePerGroupSendsTheJoinedIdsWithThePhoneAndThanks() {
        MainActivity main = startRating();
        // Each tap answers the current group and moves on. Two taps on item 1 choose "11" in the
        // first group and "21" in the second.
        main.ivItem1.performClick();
        main.ivItem1.performClick();
        // An empty phone number is refused: a toast asks for it and the prompt stays open. Even 21
        // idle seconds, past the twenty-second auto-send, send nothing.
        answerPhonePrompt("");
        assertEquals("please enter needed information", ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        idleSeconds(21);
        assertTrue(server.received("AddRatings/").isEmpty());

        // With a number typed, the rating goes out with ItemID "11-21", the phone in Notes and
        // BranchID "1".
        answerPhonePrompt("0550000001");
        Intent thanks = waitForStart();
        Map<String, String> sent = server.received("AddRatings/").get(0);
        assertEquals("11-21", sent.get("ItemID"));
        assertEquals("0550000001", sent.get("Notes"));
        assertEquals("1", sent.get("BranchID"));
        assertEquals(ThanksForRatingActivity.class.getName(), thanks.getComponent().getClassName());
        // The thanks type is "1" for a rating the server took, against "0" in SyncTest's offline
        // case.
        assertEquals("1", thanks.getStringExtra("type"));
        assertTrue(thanks.getStringExtra("res").contains("شكرا لتقييمك"));
        // Idling past the auto-send delay again must not post the same rating a second time.
        idleSeconds(21);
        assertEquals(1, server.received("AddRatings/").size());
    }

    @Test
    public void aSingleGroupAskingForThePhoneIsSentWithIt() {
        // With the first group removed, the only group left asks for the phone, so one tap on item
        // 2 raises the prompt and sends "22".
        server.data.getAsJsonArray("ratingGroups").remove(0);
        loginDevice("1111");
        MainActivity main = launch(MainActivity.class);
        waitFor(() -> main.models.size() == 1);
        main.ivItem2.performClick();
        answerPhonePrompt("0550000005");
        assertStarts(ThanksForRatingActivity.class);
        assertEquals("22", server.received("AddRatings/").get(0).get("ItemID"));
        assertEquals("0550000005", server.received("AddRatings/").get(0).get("Notes"));
    }

    @Test
    public void aFaceWithSubQuestionsSendsTheChosenSubQuery() {
        MainActivity main = startRating();
        main.ivItem3.performClick();
        // Item 3 has sub-questions, so the tap starts SelectSubQueries for a result instead of
        // moving to the next group.
        org.robolectric.shadows.ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(SelectSubQueries.class.getName(), request.intent.getComponent().getClassName());
        SelectSubQueries sub = launch(SelectSubQueries.class, request.intent);
        RecyclerView list = (RecyclerView) sub.findViewById(R.id.adminstrations_horizontal_recycler_view);
        assertEquals(2, list.getAdapter().getItemCount());
        // Picking a row finishes the sub-screen at once, and its result intent is passed back to
        // main.
        row(list, 1).performClick();
        assertTrue(sub.isFinishing());
        shadowOf(main).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(sub).getResultIntent());

        main.ivItem2.performClick();
        answerPhonePrompt("0550000002");
        waitFor(() -> !server.received("AddRatings/").isEmpty());
        // The sub-answer is folded into the first group's id: item 13 followed by the chosen
        // sub-query's fields joined by "&", then "-" and group 2's "22".
        assertEquals("13&102&سوء المعاملة-22", server.received("AddRatings/").get(0).get("ItemID"));
    }

    @Test
    public void subQueryScreenTakesATypedReasonRefusesAnEmptyOneAndTimesOut() {
        // With no sub-query list set, the screen shows the typed-reason dialog instead of a list.
        Constans.setLstSubQueryRatings(null);
        SelectSubQueries typed = launch(SelectSubQueries.class);
        // Sending an empty reason sets other_error on the field and leaves the screen open.
        typed.dialog.findViewById(R.id.btnSend).performClick();
        assertEquals(typed.getString(R.string.other_error), typed.dialogOtherReason.getError().toString());
        assertFalse(typed.isFinishing());
        typed.dialogOtherReason.setText("Too noisy");
        typed.dialog.findViewById(R.id.btnSend).performClick();
        assertTrue(typed.isFinishing());
        // A typed reason comes back as SUB_QUERY_ID "0" with the typed text.
        assertEquals("0", shadowOf(typed).getResultIntent().getStringExtra("SUB_QUERY_ID"));
        assertEquals("Too noisy", shadowOf(typed).getResultIntent().getStringExtra("SUB_QUERY_TEXT"));

        SelectSubQueries idle = launch(SelectSubQueries.class);
        // A sub-screen left alone for 46 seconds finishes by itself with RESULT_OK and an empty
        // SUB_QUERY_TEXT.
        idleSeconds(46);
        assertTrue(idle.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(idle).getResultCode());
        assertEquals("", shadowOf(idle).getResultIntent().getStringExtra("SUB_QUERY_TEXT"));
    }

    @Test
    public void theAutoSendAfterTwentySecondsSendsWhatWasChosen() {
        MainActivity main = startRating();
        main.ivItem2.performClick();
        // Nothing is sent 19 seconds after the tap. After 2 more, 21 in all, the chosen "12" is
        // sent with Notes "1".
        idleSeconds(19);
        assertTrue(server.received("AddRatings/").isEmpty());
        idleSeconds(2);
        waitFor(() -> !server.received("AddRatings/").isEmpty());
        assertEquals("12", server.received("AddRatings/").get(0).get("ItemID"));
        assertEquals("1", server.received("AddRatings/").get(0).get("Notes"));
    }

    @Test
    public void theStartShowsTheBranchFetchesThePhoneOnceAndCachesTheGroups() {
        // The branch name, company name and news come from the start data. The phone number is
        // fetched and stored in Constans.
        MainActivity main = startRating();
        assertEquals("فرع الرياض", main.tvBranchName.getText().toString());
        assertEquals("مطاعم النخيل", main.tv_company_name.getText().toString());
        assertEquals("Breakfast is served from seven", main.tvNews.getText().toString());
        assertEquals(View.VISIBLE, main.tvNews.getVisibility());
        waitFor(() -> Constans.GetPhoneNum(main).equals("0112345678"));

        // A second launch has the two groups at once from the cache. GETDATA is called again, but
        // SendPhoneNumber/ and TestGiveMeAllRatingItems/ stay at one call each.
        MainActivity again = launch(MainActivity.class);
        assertEquals(2, again.models.size());
        waitFor(() -> server.received("GETDATA").size() == 2);
        assertEquals(1, server.received("SendPhoneNumber/").size());
        assertEquals(1, server.received("TestGiveMeAllRatingItems/").size());
    }

    @Test
    public void choosingEnglishStoresItRestartsAtTheSplashAndShowsTheEnglishNames() {
        MainActivity main = startRating();
        main.tv_change_lang.performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView items = findList(popup.getContentView());
        // Position 1 of the popup list is English. Choosing it stores "en", restarts at
        // SplachScreen and finishes this screen.
        items.performItemClick(null, 1, 1);
        assertEquals("en", Constans.getChangeLang(main));
        Intent restart = waitForStart();
        assertEquals(SplachScreen.class.getName(), restart.getComponent().getClassName());
        assertTrue(main.isFinishing());

        // After the restart the branch, face and sub-query texts all come in English, including
        // the SUB_QUERY_TEXT returned.
        MainActivity english = launch(MainActivity.class);
        waitFor(() -> english.tvBranchName.getText().toString().equals("Riyadh Branch"));
        assertEquals("Very bad", english.tvItem3.getText().toString());
        english.ivItem3.performClick();
        SelectSubQueries sub = launch(SelectSubQueries.class, shadowOf(english).getNextStartedActivityForResult().intent);
        row((RecyclerView) sub.findViewById(R.id.adminstrations_horizontal_recycler_view), 1).performClick();
        assertEquals("Rude staff", shadowOf(sub).getResultIntent().getStringExtra("SUB_QUERY_TEXT"));
    }

    /**
     * Depth-first search for the first ListView in the popup's views. It gives null when there is
     * none.
     */
    private static ListView findList(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                ListView found = findList(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Looks up the bar at an x index in the first data set by its index rather than its position,
     * and fails with an AssertionError when there is no bar at that index.
     */
    private static float count(BarChart chart, int item) {
        for (BarEntry e : chart.getData().getDataSets().get(0).getEntries()) {
            if (e.getXIndex() == item) {
                return e.getVal();
            }
        }
        throw new AssertionError("no bar " + item);
    }

    @Test
    public void ratingsOfABranchAppearInItsChartOpenedBothWays() {
        MainActivity main = startRating();
        // The single tap on item 2 is sent as "12" by the auto-send after 21 seconds.
        main.ivItem2.performClick();
        idleSeconds(21);
        waitFor(() -> !server.received("AddRatings/").isEmpty());

        // The branch chart is opened both ways: type "1" with no bid, and type "0" with bid "1".
        // Each must show the rating above as 1 at x 1 and 0 at x 0 of the first chart.
        for (Intent open : new Intent[]{
                new Intent(RuntimeEnvironment.getApplication(), ChartActivity.class).putExtra("type", "1"),
                new Intent(RuntimeEnvironment.getApplication(), ChartActivity.class).putExtra("type", "0").putExtra("bid", "1")}) {
            ChartActivity chart = launch(ChartActivity.class, open);
            waitFor(() -> chart.linearCharts.getChildCount() == 2);
            BarChart service = (BarChart) chart.linearCharts.getChildAt(0);
            assertEquals("الخدمة Service", service.getData().getDataSets().get(0).getLabel());
            assertEquals("جيد Good", service.getData().getXVals().get(1));
            assertEquals(0f, count(service, 0), 0);
            assertEquals(1f, count(service, 1), 0);
        }
        // Branch "2" has no ratings, so its bar at x 1 is 0.
        ChartActivity other = launch(ChartActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ChartActivity.class).putExtra("type", "0").putExtra("bid", "2"));
        waitFor(() -> other.linearCharts.getChildCount() == 2);
        assertEquals(0f, count((BarChart) other.linearCharts.getChildAt(0), 1), 0);

        // An unknown bid "99" gives the error toast and adds no charts.
        ChartActivity unknown = launch(ChartActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ChartActivity.class).putExtra("type", "0").putExtra("bid", "99"));
        waitFor(() -> unknown.getString(R.string.error).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, unknown.linearCharts.getChildCount());
    }
}
