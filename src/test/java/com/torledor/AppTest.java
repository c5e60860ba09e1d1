/*
 * Base for the Robolectric tests. Before each test it starts a fresh RestServer, points
 * Constans.BASE_URL at it, fixes ANDROID_ID, registers Picasso's provider and clears the slider
 * list. The helpers run the main looper until a condition holds or an activity starts, launch
 * activities through ActivityController, fill EditTexts and lay out RecyclerView rows. loginDevice
 * logs the device in through LoginActivity as the app does, and startRating builds on it to reach
 * a loaded MainActivity.
 */
package com.torledor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.squareup.picasso.PicassoProvider;
import com.torledor.Models.CenterRepository;

import java.util.ArrayList;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import stubserver.RestServer;

/** Starts the stand-in server for each test and points the app at it. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected RestServer server;

    @Before
    public void startServer() throws Exception {
        // server.url() then gives the address that BASE_URL and the image links use.
        server = new RestServer(0);
        // A fixed device id keeps whatever the app derives from ANDROID_ID the same in every run.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "device-7");
        Constans.BASE_URL = server.url();
        // Registers PicassoProvider so that Picasso.get() has a context when SliderActivity loads
        // images.
        Robolectric.setupContentProvider(PicassoProvider.class, "com.torledor.com.squareup.picasso");
        // CenterRepository is reached through a shared accessor and keeps its data between tests.
        // Clearing the slider list stops one test's links from reaching the next.
        CenterRepository.getCenterRepository().setSliderData(new ArrayList<String>());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Runs the main looper until the condition holds, as the app's requests come back. */
    protected static void waitFor(BooleanSupplier condition) {
        // This is a wall-clock budget of fifteen seconds. Replies arrive from other threads, so
        // real time, not looper time, is what runs out.
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            // idle runs queued main-thread tasks such as response callbacks. The short sleep gives
            // background threads time to post them.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Waits until the app starts an activity and returns that intent. */
    protected static Intent waitForStart() {
        final Intent[] next = new Intent[1];
        // getNextStartedActivity removes the intent from Robolectric's queue, so each start is
        // returned once. The one-element array carries it out of the lambda.
        waitFor(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    protected static void assertStarts(Class<?> expected) {
        assertEquals(expected.getName(), waitForStart().getComponent().getClassName());
    }

    protected static <T extends Activity> T launch(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent);
        // setup drives create, start, postCreate, resume and visible, so the views are ready when
        // the activity is returned.
        return controller.setup().get();
    }

    protected static <T extends Activity> T launch(Class<T> type) {
        return launch(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    protected static void type(View view, String text) {
        // A missing view id fails here with a clear message; the cast then fails for any view that
        // is not an EditText.
        assertNotNull(view);
        ((EditText) view).setText(text);
    }

    /** Logs the device of branch 1 in and opens the rating screen once its groups are loaded. */
    protected MainActivity startRating() {
        // Password "1111" is the device of branch 1, which is why later requests carry BranchID
        // "1".
        loginDevice("1111");
        MainActivity main = launch(MainActivity.class);
        // First waits for both groups and the GETDATA request, then separately for the branch name
        // to be filled.
        waitFor(() -> main.models.size() == 2 && !server.received("GETDATA").isEmpty());
        waitFor(() -> main.tvBranchName.getText().length() > 0);
        return main;
    }

    /** Lays a list out and returns the row at the position. */
    protected static View row(RecyclerView list, int position) {
        // Measuring at exactly 1000×1000 px binds enough rows; findViewHolderForAdapterPosition
        // returns null for a position not laid out.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 1000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Runs the main looper for the given seconds of app time. */
    protected static void idleSeconds(long seconds) {
        // idleFor advances the looper clock and runs delayed posts, such as the splash and thanks
        // timers, without waiting in real time.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(seconds));
    }

    /** Logs this device in as the program does: LoginActivity type "0" with a device password. */
    protected void loginDevice(String password) {
        LoginActivity login = launch(LoginActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class).putExtra("type", "0"));
        type(login.findViewById(R.id.etPass), password);
        // Calls the send button's handler directly, with a null view.
        login.goToMain(null);
        // A device login ends on SetLanguageActivity. Asserting it also takes that start off the
        // queue, so later checks see only new starts.
        assertStarts(SetLanguageActivity.class);
    }
}
