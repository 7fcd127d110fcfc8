/*
 * Drives the real pick flow under Robolectric. It clicks the home button, checks the picker
 * intent, and answers it with the Uri of a small PNG written to the cache. It then builds
 * Show_Image_Activity from the intent the home screen started. The tests send touch events to the
 * vertical bars and read the colour matrix straight from the static ImageView. They check the
 * label, the progress and the matrix entries against the saturation-then-contrast formula.
 */
package com.raldera.offshore.sketch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** Picking an image opens the image screen, whose bars colour it. */
@RunWith(RobolectricTestRunner.class)
public class ImageScreenTest {

    /**
     * Writes an 8x8 ARGB_8888 PNG so the screen has a real file to decode. Each call overwrites
     * the same file name.
     */
    private static Uri imageFile() throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    private static Show_Image_Activity openScreen() throws IOException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.pick_image).performClick();
        // getNextStartedActivity takes the intent off the queue, so the later call returns the
        // Show_Image_Activity intent and not the picker again.
        Intent pick = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        assertEquals("image/*", pick.getType());
        Uri picked = imageFile();
        // receiveResult calls MainActivity.onActivityResult with the request code the picker was
        // started with, so the PICK_IMAGE check passes.
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
        Intent show = shadowOf(main).getNextStartedActivity();
        assertEquals(Show_Image_Activity.class.getName(), show.getComponent().getClassName());
        assertEquals(picked, show.getData());
        Show_Image_Activity screen = Robolectric.buildActivity(Show_Image_Activity.class, show).setup().get();
        // Runs the tasks posted to the main looper during setup before the tests act on the views.
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    private static boolean touch(View bar, int action, float y) {
        // x is the bar's horizontal centre. y is in the bar's own coordinates, so 0 is its top
        // edge.
        return bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, bar.getWidth() / 2f, y, 0));
    }

    /**
     * Presses at the middle, moves to the given fraction of the height and releases there. It then
     * returns the 20 floats, a 4x5 matrix in row order, of the filter the screen applied.
     */
    private static float[] drag(View bar, float fraction) {
        touch(bar, MotionEvent.ACTION_DOWN, bar.getHeight() / 2f);
        touch(bar, MotionEvent.ACTION_MOVE, bar.getHeight() * fraction);
        touch(bar, MotionEvent.ACTION_UP, bar.getHeight() * fraction);
        ColorMatrix matrix = new ColorMatrix();
        ((ColorMatrixColorFilter) Show_Image_Activity.image.getColorFilter()).getColorMatrix(matrix);
        return matrix.getArray();
    }

    @Test
    public void pickedImageOpensScreenWithBarsInTheMiddle() throws IOException {
        Show_Image_Activity screen = openScreen();
        assertNotNull(Show_Image_Activity.image.getDrawable());
        assertEquals(50, Show_Image_Activity.seekbar_saturation.getProgress());
        assertEquals(50, Show_Image_Activity.seekbar_contrast.getProgress());
        // No filter yet, because onCreate never calls Apply_Bri_Adj_Con and only a drag does.
        assertNull(Show_Image_Activity.image.getColorFilter());
        // The static label must be the view in this screen's layout, since the drags below change
        // its text.
        assertEquals(screen.findViewById(R.id.coloroperation_name), Show_Image_Activity.coloroperation_name);
    }

    @Test
    public void draggingEachBarSetsLabelProgressAndColourFilter() throws IOException {
        openScreen();
        VerticalSeekBar_Left saturation = Show_Image_Activity.seekbar_saturation;
        VerticalSeekBar_Right contrast = Show_Image_Activity.seekbar_contrast;

        // Left: top is max, so a quarter down is 75 (saturation 1.5); contrast stays 1.
        float[] m = drag(saturation, 0.25f);
        assertEquals("Saturation", Show_Image_Activity.coloroperation_name.getText().toString());
        assertEquals(75, saturation.getProgress());
        // Entry 0 is setSaturation's red-to-red weight, 0.213*(1-s)+s. With s = 1.5 that is
        // 1.3935, and contrast 1 leaves it unchanged.
        assertEquals(0.213f * -0.5f + 1.5f, m[0], 1e-4);
        assertEquals(0.715f * -0.5f, m[1], 1e-4);
        // The offset column is 128*(1-1) = 0 while contrast sits in the middle.
        assertEquals(0f, m[4], 1e-4);

        // Right: top is min, so a quarter down is 25 (contrast 0.5, grey 128 kept); a listener hears it.
        final int[] heard = {-1};
        contrast.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) { heard[0] = progress; }
            public void onStartTrackingTouch(SeekBar bar) { }
            public void onStopTrackingTouch(SeekBar bar) { }
        });
        m = drag(contrast, 0.25f);
        // Shows that a drag reports through the standard SeekBar listener as well as through the
        // screen's static method.
        assertEquals(25, heard[0]);
        assertEquals("Contrast", Show_Image_Activity.coloroperation_name.getText().toString());
        assertEquals(25, contrast.getProgress());
        // Contrast is applied after saturation, so it scales the whole saturation row: 0.5*1.3935
        // = 0.69675.
        assertEquals(0.5f * (0.213f * -0.5f + 1.5f), m[0], 1e-4);
        assertEquals(0.5f * 0.715f * -0.5f, m[1], 1e-4);
        // The offset is 128*(1-0.5) = 64.
        assertEquals(64f, m[4], 1e-4);
    }

    @Test
    public void disabledBarIgnoresTouches() throws IOException {
        openScreen();
        VerticalSeekBar_Left saturation = Show_Image_Activity.seekbar_saturation;
        saturation.setEnabled(false);
        // false means the disabled bar handled neither event; the label stays empty and progress
        // stays at 50.
        assertFalse(touch(saturation, MotionEvent.ACTION_DOWN, 0));
        assertFalse(touch(saturation, MotionEvent.ACTION_MOVE, 0));
        assertEquals("", Show_Image_Activity.coloroperation_name.getText().toString());
        assertEquals(50, saturation.getProgress());
    }
}
