/*
 * Checks that ratings and complaints made offline are stored, then sent once when the network
 * returns. goOffline saves the active network info and clears it in Robolectric's connectivity
 * shadow. The test acts, then checks the thanks intent, the local row with status "0" and that the
 * server got nothing. comeBackOnline puts the saved network back and broadcasts
 * CONNECTIVITY_ACTION; the row's status must then turn "1" with the request recorded. A second
 * broadcast must not resend it. goOffline must run before comeBackOnline, which restores what it
 * saved.
 */
package com.torledor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.torledor.SyncComp.CompModel;
import com.torledor.SyncComp.DatabaseHandlerComp;
import com.torledor.SyncReviews.DatabaseHandler;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Ratings and complaints kept offline and sent by NetworkMoitor once connectivity comes back. */
public class SyncTest extends AppTest {
    /**
     * The manager and the network info saved by goOffline. Both stay null until it runs.
     */
    private ConnectivityManager cm;
    private NetworkInfo online;

    private void goOffline() {
        cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        online = cm.getActiveNetworkInfo();
        // With no active network, getActiveNetworkInfo gives null.
        shadowOf(cm).setActiveNetworkInfo(null);
    }

    private void comeBackOnline() {
        shadowOf(cm).setActiveNetworkInfo(online);
        // The broadcast is sent by hand after the network is restored, so that receivers of
        // CONNECTIVITY_ACTION run.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @Test
    public void anOfflineRatingIsStoredThenSentOnce() {
        MainActivity main = startRating();
        goOffline();
        main.ivItem1.performClick();
        main.ivItem2.performClick();
        Dialog prompt = ShadowDialog.getLatestDialog();
        type(prompt.findViewById(R.id.editTextDialogUserInput), "0550000003");
        prompt.findViewById(R.id.btn_ok).performClick();
        Intent thanks = waitForStart();
        // The thanks type "0" marks a rating kept locally instead of sent.
        assertEquals("0", thanks.getStringExtra("type"));
        DatabaseHandler reviews = new DatabaseHandler(main);
        // The stored row keeps the joined ids "11-22" and the phone until the sync sends them.
        assertEquals("11-22", reviews.getAllReviews().get(0).getItemIds());
        assertEquals("0550000003", reviews.getAllReviews().get(0).getPhonebills());
        assertTrue(server.received("AddRatings/").isEmpty());

        comeBackOnline();
        waitFor(() -> "1".equals(reviews.getAllReviews().get(0).getStatus()));
        assertEquals("11-22", server.received("AddRatings/").get(0).get("ItemID"));
        assertEquals("1", server.received("AddRatings/").get(0).get("BranchID"));
        // A later broadcast, with the row already at status "1", must not post it again. One idle
        // second gives any resend the time to happen.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        idleSeconds(1);
        assertEquals(1, server.received("AddRatings/").size());
    }

    @Test
    public void anOfflineComplaintIsStoredThenSentOnce() {
        loginDevice("1111");
        SendComplaintActivity form = launch(SendComplaintActivity.class);
        goOffline();
        type(form.tvPhone, "0551112222");
        form.btn_Intermid.performClick();
        type(form.tvCompliant, "No parking");
        form.Send(null);
        Intent thanks = waitForStart();
        DatabaseHandlerComp complaints = new DatabaseHandlerComp(form);
        // The code shown on the thanks screen ("res") is the stored complaint's code, and the same
        // code is sent later.
        assertEquals(thanks.getStringExtra("res"), complaints.getAllComplaints().get(0).getCode());
        assertEquals("0", complaints.getAllComplaints().get(0).getStatus());
        CompModel stored = complaints.getSingleComplaint(complaints.getAllComplaints().get(0).get_id());
        assertEquals("No parking", stored.getComplaint());
        assertEquals("0551112222", stored.getUserPhone());
        // The stored complaint status is the text of the btn_Intermid button that was pressed.
        assertEquals(form.btn_Intermid.getText().toString(), stored.getComplaintStatus());

        comeBackOnline();
        waitFor(() -> "1".equals(complaints.getAllComplaints().get(0).getStatus()));
        assertEquals("No parking", server.received("SendComplaints/").get(0).get("ComplaintText"));
        assertEquals(thanks.getStringExtra("res"), server.received("SendComplaints/").get(0).get("Code"));
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        idleSeconds(1);
        assertEquals(1, server.received("SendComplaints/").size());
    }
}
