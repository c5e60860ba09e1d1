/*
 * Runs the app once outside the test suite. main runs the start method through JUnitCore so that
 * RobolectricTestRunner sets up Android, prints any failure traces and exits with 0 or 1. start
 * opens a RestServer, points Constans.BASE_URL at it and builds SplachScreen. It idles the main
 * looper three seconds so the splash starts its next activity, then builds that activity from the
 * started intent. Each screen goes through show, which prints its visible texts and saves a PNG.
 * The target directory must already exist, or FileOutputStream throws.
 */
package com.torledor;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import stubserver.RestServer;

/**
 * Starts the app under Robolectric, the Android host here, against the stand-in server: launches
 * SplachScreen, prints what it shows and where it leads, and saves screenshots of both screens in
 * target/. Not a test: run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h800dp-land")
public class StartApp {

    public static void main(String[] args) {
        // Running through JUnitCore is what applies the @RunWith runner and the Config. Calling
        // start directly would have no Android environment.
        Result result = JUnitCore.runClasses(StartApp.class);
        result.getFailures().forEach(f -> System.out.println(f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        RestServer server = new RestServer(0);
        // Set before any activity is built, so every request the app makes goes to this server.
        Constans.BASE_URL = server.url();
        System.out.println("Stand-in server: " + server.url());
        Activity splash = Robolectric.buildActivity(SplachScreen.class).setup().get();
        show(splash, "target/splash.png");
        // Three seconds of looper time let the splash's delayed start run. The intent it started
        // is then read back from the application shadow.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The next activity is built with the started intent, so it receives the same extras.
        show(Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get(),
                "target/first-screen.png");
        server.stop();
    }

    private static void show(Activity activity, String png) throws Exception {
        System.out.println("Screen " + activity.getClass().getSimpleName() + " shows:");
        print(activity.getWindow().getDecorView());
        View root = activity.getWindow().getDecorView();
        // The decor view is measured and laid out at exactly 1280 by 800 pixels so that drawing
        // fills the bitmap of the same size.
        root.measure(View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1280, 800);
        Bitmap bitmap = Bitmap.createBitmap(1280, 800, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality value 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot saved: " + png);
    }

    /**
     * Depth-first walk that prints every shown TextView with text, Buttons included since they are
     * TextViews. Empty ones are skipped.
     */
    private static void print(View view) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
