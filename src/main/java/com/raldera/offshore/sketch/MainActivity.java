/*
 * Starts the system content picker, filtered to images, from the home button. When a pick comes
 * back, the picked Uri is passed on as the data of a new intent that opens Show_Image_Activity.
 */
package com.raldera.offshore.sketch;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

/**
 * Home: picks an image and opens it in Show_Image_Activity.
 */
public class MainActivity extends AppCompatActivity {
    /**
     * Request code that lets onActivityResult tell this picker's answer apart from any other
     * result the activity receives.
     */
    private static final int PICK_IMAGE = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        findViewById(R.id.pick_image).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("image/*");
                startActivityForResult(intent, PICK_IMAGE);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, another request code, or a result with no intent or no Uri is ignored,
        // so the screen stays on home.
        if (requestCode == PICK_IMAGE && resultCode == RESULT_OK && data != null && data.getData() != null) {
            Intent intent = new Intent(getApplicationContext(), Show_Image_Activity.class);
            intent.setData(data.getData());
            startActivity(intent);
        }
    }
}
