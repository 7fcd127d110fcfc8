/*
 * Chains Robolectric activities in a loop: each screen's started intent becomes the input for the
 * next screen. A screen that starts nothing, or starts an implicit intent with no component, ends
 * the run.
 */
package com.raldera.offshore.sketch;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * Not a test: starts the app in its host (Robolectric) as Android would. It opens the launcher
 * activity of the manifest, lets 1.5 s pass on each screen, follows every activity that the app
 * starts, and prints each screen's class and texts. -Dgrant=true grants the three permissions
 * first. Run: mvn -q test -Dtest=StartApp [-Dgrant=true]
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws ClassNotFoundException {
        Application app = RuntimeEnvironment.getApplication();
        // Boolean.getBoolean reads a JVM system property, so the flag must reach the test JVM. Any
        // value other than true, in any case, leaves the permissions ungranted.
        if (Boolean.getBoolean("grant")) {
            shadowOf(app).grantPermissions(Manifest.permission.CAMERA,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        Intent next = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // An implicit intent, such as the image picker's, has no component and ends the walk.
        while (next != null && next.getComponent() != null) {
            // asSubclass throws ClassCastException if the named class is not an Activity. A
            // ClassNotFoundException propagates and fails the run.
            Class<? extends Activity> screen = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(screen, next).setup().get();
            System.out.println("Screen: " + screen.getSimpleName());
            // android.R.id.content is the frame that holds the layout set by setContentView, so
            // only the app's own views are printed.
            printTexts(activity.findViewById(android.R.id.content));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
            next = shadowOf(activity).getNextStartedActivity();
        }
    }

    /**
     * Depth-first walk. TextView is tested first so that subclasses such as Button print their
     * text too. Groups are visited in child order.
     */
    private static void printTexts(View view) {
        if (view instanceof TextView) {
            System.out.println("  text: " + ((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
