/*
 * Sends one request for all three permissions when the button is clicked, then judges the whole
 * answer at once. A single entry that is not granted shows a message and leaves the screen open
 * for another try. A full grant moves on to MainActivity and closes this screen.
 */
package com.raldera.offshore.sketch;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

/**
 * Asks for the camera and storage permissions; all granted opens MainActivity.
 */
public class PermitionActivity extends AppCompatActivity {
    /**
     * All three permissions are asked for together, in one request with request code 1.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_permition);
        findViewById(R.id.allow_permissions).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityCompat.requestPermissions(PermitionActivity.this, PERMISSIONS, 1);
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // When grantResults is empty, the loop never runs, so MainActivity opens.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                Toaster.make(this, R.string.permissions_needed);
                return;
            }
        }
        startActivity(new Intent(getApplicationContext(), MainActivity.class));
        // finish takes this screen off the back stack, so Back from MainActivity does not return
        // to the permission request.
        finish();
    }
}
