/*
 * Decodes the picked image into an ImageView and keeps the screen's views in static fields. The
 * two custom vertical bars can then call Apply_Bri_Adj_Con, which rebuilds a colour filter from
 * both bars' current progress. onCreate must run before that method, because it fills the static
 * fields the method reads.
 */
package com.raldera.offshore.sketch;

import android.graphics.BitmapFactory;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.IOException;
import java.io.InputStream;

/**
 * Shows the image whose Uri is the intent's data. The left bar sets its saturation and the right
 * bar its contrast; both start in the middle, which leaves the image unchanged.
 */
public class Show_Image_Activity extends AppCompatActivity {
    // Static because the vertical bars reach them without a reference to this screen.
    public static TextView coloroperation_name;
    static ImageView image;
    static VerticalSeekBar_Left seekbar_saturation;
    static VerticalSeekBar_Right seekbar_contrast;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_image);
        coloroperation_name = findViewById(R.id.coloroperation_name);
        image = findViewById(R.id.image);
        seekbar_saturation = findViewById(R.id.seekbar_saturation);
        seekbar_contrast = findViewById(R.id.seekbar_contrast);
        // try-with-resources closes the stream after decoding. An IOException is shown as a toast
        // and leaves the ImageView with no bitmap.
        try (InputStream in = getContentResolver().openInputStream(getIntent().getData())) {
            image.setImageBitmap(BitmapFactory.decodeStream(in));
        } catch (IOException e) {
            Toaster.make(this, e.getMessage());
        }
    }

    /**
     * Builds one ColorMatrix from both bars: saturation and contrast each scale from 0 (progress 0)
     * through 1 (middle) to 2 (max). Contrast keeps mid-grey (128) in place.
     */
    public static void Apply_Bri_Adj_Con() {
        // Example: progress 75 of max 100 gives 2*75/100 = 1.5. The float literal keeps the
        // division from being done in int arithmetic.
        float saturation = 2f * seekbar_saturation.getProgress() / seekbar_saturation.getMax();
        float contrast = 2f * seekbar_contrast.getProgress() / seekbar_contrast.getMax();
        // With contrast 0.5 the offset is 128*0.5 = 64. A channel at 128 maps to 0.5*128+64 = 128,
        // while 0 and 255 move toward it.
        float offset = 128 * (1 - contrast);
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(saturation);
        // postConcat applies the contrast after the saturation. The last row passes alpha through
        // unchanged.
        matrix.postConcat(new ColorMatrix(new float[]{
                contrast, 0, 0, 0, offset,
                0, contrast, 0, 0, offset,
                0, 0, contrast, 0, offset,
                0, 0, 0, 1, 0}));
        image.setColorFilter(new ColorMatrixColorFilter(matrix));
    }
}
