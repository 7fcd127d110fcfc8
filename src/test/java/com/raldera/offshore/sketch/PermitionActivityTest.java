/*
 * Checks both answers to the permission screen. With all three granted, it starts MainActivity and
 * finishes. With one denied, it shows a long toast, starts nothing, stays open and can ask again.
 * Robolectric records the request as a started activity, and the helper plays back the dialog's
 * answer through that intent.
 */
package com.raldera.offshore.sketch;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.Toast;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The permission screen and its long toast. */
@RunWith(RobolectricTestRunner.class)
public class PermitionActivityTest {
    /**
     * The same order the screen requests in. assertArrayEquals compares by position, so reordering
     * either list fails the tests.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

    /** Clicks the button, then answers the system's permission dialog that it opens. */
    private void clickAllowAndAnswer(PermitionActivity activity, int... results) {
        activity.findViewById(R.id.allow_permissions).performClick();
        assertArrayEquals(PERMISSIONS, shadowOf(activity).getLastRequestedPermission().requestedPermissions);
        // The request appears as a started activity with the permission-request action, which is
        // how the answer is fed back.
        Intent dialog = shadowOf(activity).getNextStartedActivity();
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, dialog.getAction());
        // Results pair with names by index, so GRANTED, DENIED, GRANTED denies only
        // WRITE_EXTERNAL_STORAGE.
        shadowOf(activity).receiveResult(dialog, Activity.RESULT_OK, new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, PERMISSIONS)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results));
    }

    @Test
    public void allGrantedOpensMainActivity() {
        PermitionActivity activity = Robolectric.buildActivity(PermitionActivity.class).setup().get();
        int granted = PackageManager.PERMISSION_GRANTED;
        clickAllowAndAnswer(activity, granted, granted, granted);
        assertEquals(MainActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void oneRefusedShowsLongToastAndCanAskAgain() {
        PermitionActivity activity = Robolectric.buildActivity(PermitionActivity.class).setup().get();
        int granted = PackageManager.PERMISSION_GRANTED;
        clickAllowAndAnswer(activity, granted, PackageManager.PERMISSION_DENIED, granted);
        assertEquals(activity.getString(R.string.permissions_needed), ShadowToast.getTextOfLatestToast());
        // The screen passes no duration, so this checks the one Toaster.make uses on its own.
        assertEquals(Toast.LENGTH_LONG, ShadowToast.getLatestToast().getDuration());
        // A denial starts no activity.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());
        // A second click repeats the whole request. Finishing afterwards shows the earlier denial
        // left nothing blocking a retry.
        clickAllowAndAnswer(activity, granted, granted, granted);
        assertTrue(activity.isFinishing());
    }
}
