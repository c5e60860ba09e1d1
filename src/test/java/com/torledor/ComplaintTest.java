/*
 * Checks SendComplaintActivity's field checks in order, the fields posted to SendComplaints/, the
 * local copy kept when posting fails, the thanks screen that follows, and ComplaintActivity's
 * lists for the logged-in branch and for a chosen branch. Each test first logs in the device of
 * branch 1.
 */
package com.torledor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.torledor.SyncComp.CompModel;
import com.torledor.SyncComp.DatabaseHandlerComp;

import java.util.Map;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** A customer's complaint, its thanks screen and the complaint lists of a branch. */
public class ComplaintTest extends AppTest {

    private SendComplaintActivity openComplaint() {
        loginDevice("1111");
        return launch(SendComplaintActivity.class);
    }

    @Test
    public void eachMissingFieldStopsTheComplaintWithItsMessage() {
        SendComplaintActivity form = openComplaint();
        // The checks run phone, then type, then text, and each Send stops at the first gap. So the
        // test adds one field per call and reads that field's message.
        form.Send(null);
        assertEquals(form.getString(R.string.pleasenteryourphone), form.tvPhone.getError().toString());
        type(form.tvPhone, "0551112222");
        form.Send(null);
        // A missing type is reported in a toast, not as a field error.
        assertEquals(form.getString(R.string.pleasechoosecomplatintype), ShadowToast.getTextOfLatestToast());
        form.btn_Normal.performClick();
        form.Send(null);
        assertEquals(form.getString(R.string.pleasenteryourcompla), form.tvCompliant.getError().toString());
        // None of the three attempts reached the server.
        assertTrue(server.received("SendComplaints/").isEmpty());
    }

    @Test
    public void aFullComplaintReachesTheServerAndItsNumberIsShown() {
        SendComplaintActivity form = openComplaint();
        type(form.tvPhone, "0551112222");
        form.btn_High.performClick();
        type(form.tvCompliant, "Cold food");
        form.sendWithImage(null);
        Intent thanks = waitForStart();
        Map<String, String> sent = server.received("SendComplaints/").get(0);
        assertEquals("Cold food", sent.get("ComplaintText"));
        assertEquals("1", sent.get("BranchID"));
        // btn_High is sent as TypeNo "1", while the level's button text goes out as
        // ComplaintStatue.
        assertEquals("1", sent.get("TypeNo"));
        assertEquals(form.btn_High.getText().toString(), sent.get("ComplaintStatue"));

        // Robolectric only records the started intent, so the thanks screen is launched by hand
        // from it.
        SendComplaintMessageOfThank shown = launch(SendComplaintMessageOfThank.class, thanks);
        // The complaint number from the server's reply appears as the circle view's title.
        assertEquals("1000", shown.circleView.getTitleText());
        assertEquals("شكرا، سنتابع شكواك", shown.tvThanks.getText().toString());
    }

    @Test
    public void aComplaintThatFailsToPostIsStoredAndItsThanksScreenGoesHomeOnce() throws Exception {
        SendComplaintActivity form = openComplaint();
        type(form.tvPhone, "0551112222");
        form.btn_Normal.performClick();
        type(form.tvCompliant, "Broken chair");
        // Stopping the server makes the post fail, which drives the complaint into the local
        // table.
        server.stop();
        form.Send(null);
        Intent thanks = waitForStart();
        CompModel stored = new DatabaseHandlerComp(form).getAllComplaints().get(0);
        assertEquals("Broken chair", stored.getComplaint());
        // The code saved with the row is the same value the thanks screen receives in "res".
        assertEquals(thanks.getStringExtra("res"), stored.getCode());

        SendComplaintMessageOfThank shown = launch(SendComplaintMessageOfThank.class, thanks);
        // BackToMain opens the language screen at once.
        shown.BackToMain(null);
        assertStarts(SetLanguageActivity.class);
        // The real sleep and one idle second give any timer the screen scheduled time to fire. A
        // null next start then shows home was opened only once.
        Thread.sleep(4500);
        idleSeconds(1);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void theComplaintsListOfABranchShowsWhatTheServerStored() {
        SendComplaintActivity form = openComplaint();
        type(form.tvPhone, "0551112222");
        form.btn_Danger.performClick();
        type(form.tvCompliant, "Long queue");
        form.Send(null);
        // Sending runs in the background, so the lists are opened only after the complaint has
        // reached the server.
        waitFor(() -> !server.received("SendComplaints/").isEmpty());

        // Type "1", and type "0" with bid "1", both list branch 1, so each must show the one
        // complaint with its text and phone.
        for (Intent open : new Intent[]{
                new Intent(RuntimeEnvironment.getApplication(), ComplaintActivity.class).putExtra("type", "1"),
                new Intent(RuntimeEnvironment.getApplication(), ComplaintActivity.class).putExtra("type", "0").putExtra("bid", "1")}) {
            ComplaintActivity list = launch(ComplaintActivity.class, open);
            waitFor(() -> list.rvIssues.getAdapter() != null);
            assertEquals(1, list.rvIssues.getAdapter().getItemCount());
            View row = row(list.rvIssues, 0);
            assertEquals("Long queue", ((TextView) row.findViewById(R.id.tvUserIssueContent)).getText().toString());
            assertEquals("0551112222", ((TextView) row.findViewById(R.id.tvUserMobile)).getText().toString());
        }
        // Branch 2 has no complaints, so its list still gets an adapter but with zero rows.
        ComplaintActivity other = launch(ComplaintActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ComplaintActivity.class).putExtra("type", "0").putExtra("bid", "2"));
        waitFor(() -> other.rvIssues.getAdapter() != null);
        assertEquals(0, other.rvIssues.getAdapter().getItemCount());
    }
}
