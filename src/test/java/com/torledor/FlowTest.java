/*
 * Covers the screens around a customer's turn. These are the launcher's routing before and after a
 * device login, the language buttons with the flags that choose the next screen, and the thanks
 * screen's two texts and timed return. It also covers the Receiver that opens the slider,
 * AlarmReceiver starting BackgroundService and its automatic sends, and the three-minute idle
 * timer of BranchMangerActivity.
 */
package com.torledor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.torledor.Models.CenterRepository;

import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The launcher, the language screen, the thanks screen, the idle slider and the alarm. */
public class FlowTest extends AppTest {

    @Test
    public void theLauncherRoutesByLoginStateAndType() {
        launch(SplachScreen.class);
        // Three seconds cover the two-second splash delay.
        idleSeconds(3);
        assertStarts(BeforLoginactivity.class);

        loginDevice("1111");
        launch(SplachScreen.class);
        idleSeconds(3);
        // A logged-in device's type is neither "1" nor "2", so it lands on the language screen.
        assertStarts(SetLanguageActivity.class);
    }

    @Test
    public void aLanguageChoiceIsStoredAndOpensTheScreenTheFlagsGive() {
        loginDevice("1111");
        SetLanguageActivity home = launch(SetLanguageActivity.class);
        home.findViewById(R.id.btn_english).performClick();
        // getChangeLang reads back the choice that ChangeLang stored.
        assertEquals("en", Constans.getChangeLang(home));
        assertStarts(GetAdminstrationsActivity.class);

        // The flag is set on the Constans class, so it holds for every later screen in this test;
        // the shifts flag now decides.
        Constans.setSetAdmins(false);
        launch(SetLanguageActivity.class).findViewById(R.id.btn_arabic).performClick();
        assertEquals("ar", Constans.getChangeLang(home));
        assertStarts(GetShiftsActivity.class);

        Constans.setSetShifts(false);
        // With both flags off, only the info form is left.
        launch(SetLanguageActivity.class).findViewById(R.id.btn_arabic).performClick();
        assertStarts(ListInfoActivity.class);
    }

    @Test
    public void theThanksScreenShowsTheServersMessageThenGoesHome() {
        ThanksForRatingActivity thanks = launch(ThanksForRatingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ThanksForRatingActivity.class)
                        .putExtra("type", "1").putExtra("res", "{\"$id\":\"1\",\"ID\":3,\"MessageText\":\"Thanks a lot\"}"));
        assertEquals("Thanks a lot", ((TextView) thanks.findViewById(R.id.tvThanks)).getText().toString());
        // Five idle seconds pass the four-second delay, and the screen must also have finished
        // itself.
        idleSeconds(5);
        assertStarts(SetLanguageActivity.class);
        assertTrue(thanks.isFinishing());

        // Type "0" ignores "res", so even a blank one shows the app's own text.
        ThanksForRatingActivity offline = launch(ThanksForRatingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ThanksForRatingActivity.class).putExtra("type", "0").putExtra("res", " "));
        assertEquals(offline.getString(R.string.thanks_for_rating), ((TextView) offline.findViewById(R.id.tvThanks)).getText().toString());
    }

    @Test
    public void aBroadcastToReceiverOpensTheSliderShowingALink() {
        java.util.ArrayList<String> links = new java.util.ArrayList<>();
        links.add(server.url() + "img/F9A825.png");
        CenterRepository.getCenterRepository().setSliderData(links);
        // The explicit intent delivers the broadcast straight to Receiver.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(RuntimeEnvironment.getApplication(), Receiver.class));
        Intent slider = waitForStart();
        assertEquals(SliderActivity.class.getName(), slider.getComponent().getClassName());
        // Android requires FLAG_ACTIVITY_NEW_TASK to start an activity from a receiver's
        // non-activity context.
        assertTrue((slider.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        SliderActivity shown = launch(SliderActivity.class, slider);
        // Picasso fetches the link from the server, which records the path it served.
        waitFor(() -> server.calls().contains("img/F9A825.png"));
        // Any touch ends the slider.
        shown.onUserInteraction();
        assertTrue(shown.isFinishing());
    }

    @Test
    public void theAlarmStartsTheServiceThatSendsTheBranchsAutoRequests() {
        // Password "2222" logs in the device of branch 2, which the automatic sends carry as
        // BranchID.
        loginDevice("2222");
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(RuntimeEnvironment.getApplication(), AlarmReceiver.class));
        idleSeconds(1);
        // The alarm only starts the service. Robolectric records that start but does not run the
        // service, so the test builds it.
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(BackgroundService.class.getName(), service.getComponent().getClassName());
        Robolectric.buildService(BackgroundService.class, service).create();
        waitFor(() -> !server.received("SendReportsAuto/").isEmpty());
        java.util.List<String> calls = server.calls();
        // Complaints must go out before reports.
        assertTrue(calls.indexOf("SendComplaintsAuto/") < calls.indexOf("SendReportsAuto/"));
        Map<String, String> sent = server.received("SendComplaintsAuto/").get(0);
        assertEquals("2", sent.get("BranchID"));
    }

    @Test
    public void threeIdleMinutesOpenTheSliderOnlyWhenLinksAreLoaded() {
        // The server's slider links are replaced with an empty list, and the original is kept to
        // restore later.
        com.google.gson.JsonElement links = server.data.remove("slider");
        server.data.add("slider", new com.google.gson.JsonArray());
        BranchMangerActivity empty = launch(BranchMangerActivity.class);
        waitFor(() -> !server.received("GetImages").isEmpty());
        // 181 seconds is just past three minutes; with no links, the idle timer must start
        // nothing.
        idleSeconds(181);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // The first screen is closed before a second one loads the restored links.
        empty.finish();
        server.data.add("slider", links);

        launch(BranchMangerActivity.class);
        // GetImages puts the three restored links into CenterRepository.
        waitFor(() -> CenterRepository.getCenterRepository().getSliderData().size() == 3);
        idleSeconds(181);
        // With links present, the same idle span opens the slider.
        assertStarts(SliderActivity.class);
    }
}
