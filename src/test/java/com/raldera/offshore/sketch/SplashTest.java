/*
 * Exercises Splash through Robolectric. It waits out a delayed route that leads to
 * PermitionActivity or MainActivity depending on the granted permissions. It checks that only the
 * remove_ad purchase is stored, as "yes", in the In_app_purchase preferences. It also checks that
 * a saved language changes the resources' locale.
 */
package com.raldera.offshore.sketch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** The launcher's route, the remove_ad record and the saved language. */
@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    private Intent routeAfterSplash() {
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        // Nothing starts right after setup, so the route depends on time passing on the main
        // looper.
        assertNull(shadowOf(splash).getNextStartedActivity());
        // Moves the main looper's clock 1.5 s ahead, running whatever Splash posted for that span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertTrue(splash.isFinishing());
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void withoutPermissionsOpensPermitionActivity() {
        assertEquals(PermitionActivity.class.getName(), routeAfterSplash().getComponent().getClassName());
    }

    @Test
    public void withAllPermissionsOpensMainActivity() {
        Application app = RuntimeEnvironment.getApplication();
        // Only the all-granted and none-granted cases are covered.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        assertEquals(MainActivity.class.getName(), routeAfterSplash().getComponent().getClassName());
    }

    @Test
    public void onlyRemoveAdPurchaseIsRecorded() {
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        SharedPreferences inApp = splash.getSharedPreferences("In_app_purchase", Context.MODE_PRIVATE);
        // No store is present, so nothing is owned.
        splash.onBillingInitialized();
        assertNull(inApp.getString("remove_ad", null));
        // A purchase of any other product id leaves the key absent.
        splash.onProductPurchased("other_product", null);
        assertNull(inApp.getString("remove_ad", null));
        // The details argument is null, so the record depends only on the product id.
        splash.onProductPurchased("remove_ad", null);
        assertEquals("yes", inApp.getString("remove_ad", null));
    }

    @Test
    public void savedLanguageIsApplied() {
        Application app = RuntimeEnvironment.getApplication();
        // Reads the locale of a Splash built before any language is saved.
        String device = Robolectric.buildActivity(Splash.class).setup().get()
                .getResources().getConfiguration().getLocales().get(0).getLanguage();
        assertEquals("en", device);
        // commit writes synchronously, so the next Splash reads "fr" as it starts.
        app.getSharedPreferences("Language", Context.MODE_PRIVATE).edit().putString("language", "fr").commit();
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        assertEquals("fr", splash.getResources().getConfiguration().getLocales().get(0).getLanguage());
    }
}
