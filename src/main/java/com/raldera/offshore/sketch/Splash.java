/*
 * Shows a splash screen full screen for a short time, then moves on to the next screen depending
 * on which runtime permissions are granted. onCreate logs an analytics event and creates a
 * BillingProcessor with this activity as its callback handler. After 1500 ms it opens either
 * MainActivity or PermitionActivity and finishes itself. Both billing callbacks that see the
 * "remove_ad" product write the same flag into the "In_app_purchase" preferences.
 */
package com.raldera.offshore.sketch;

import android.Manifest;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.WindowManager;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.TransactionDetails;
import com.google.android.gms.ads.InterstitialAd;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.raldera.offshore.sketch.LangaugeClasses.LocalUse;

public class Splash extends AppCompatActivity implements BillingProcessor.IBillingHandler {
   private FirebaseAnalytics mFirebaseAnalytics;
    public InterstitialAd interstitial;
    BillingProcessor billingProcessor;
    SharedPreferences sp_inapp;
    SharedPreferences.Editor editor_inapp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // LocalUse.set_locale_language runs on the base context before setContentView, so anything
        // it changes there is in place when the layout is inflated.
        LocalUse.set_locale_language(getBaseContext());
        setContentView(R.layout.activity_splash);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Obtain the FirebaseAnalytics instance.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        // Each launch logs one "Splash" event carrying these two string parameters.
        Bundle bundle = new Bundle();
        bundle.putString("id", "1");
        bundle.putString("Splash Screen", "Splash Screen opened");
        mFirebaseAnalytics.logEvent("Splash",bundle);

        // The string resource is passed as the license key argument; onBillingInitialized,
        // onProductPurchased and onBillingError are then called back on this activity.
        billingProcessor = new BillingProcessor(Splash.this,getResources().getString(R.string.base64),this);

        // Handler() binds to the looper of the calling thread, which is the main thread in
        // onCreate, so run() executes on the UI thread after 1500 ms.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // All three permissions must be granted to go straight to MainActivity; any single
                // one not granted routes to PermitionActivity instead, and both branches finish
                // the splash so Back does not return to it.
                if (weHavePermissionToReadCamera()
                        && weHavePermissionToWriteExternalStorage()
                        && weHavePermissionToReadExternalStorage()
                        )	 {
                    Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                    startActivityForResult(intent,1);
                    finish();
                } else {
                    Intent intent = new Intent(getApplicationContext(), PermitionActivity.class);
                    startActivityForResult(intent,1);
                    finish();
                }
            }

        }, 1500);
    }

    /**
     * Each check returns true only for PERMISSION_GRANTED, so a permission that was never
     * requested counts the same as one that was denied.
     */
    private boolean weHavePermissionToReadCamera() {
        int result = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
        return result == PackageManager.PERMISSION_GRANTED;
    }

    private boolean weHavePermissionToWriteExternalStorage() {
        int result =ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return result == PackageManager.PERMISSION_GRANTED;
    }

    private boolean weHavePermissionToReadExternalStorage() {
        int result =ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
        return result == PackageManager.PERMISSION_GRANTED;
    }


    @Override
    public void onProductPurchased(String productId, TransactionDetails details) {
        // Only the "remove_ad" product sets the flag; any other productId is ignored.
        if(productId.equals("remove_ad")){
            // The purchase is stored as the string "yes", and commit() writes before returning.
            SharedPreferences.Editor editor = getSharedPreferences("In_app_purchase", MODE_PRIVATE).edit();
            editor.putString("remove_ad", "yes");
            editor.commit();
        }
    }

    @Override
    public void onPurchaseHistoryRestored() {

    }

    @Override
    public void onBillingError(int errorCode, Throwable error) {

    }

    @Override
    public void onBillingInitialized() {
       // This check runs once the billing service is ready, so the flag is also written when the
       // purchase already exists and onProductPurchased does not fire in this session.
       if(billingProcessor.isPurchased("remove_ad")) {
           SharedPreferences.Editor editor = getSharedPreferences("In_app_purchase", MODE_PRIVATE).edit();
           editor.putString("remove_ad", "yes");
           editor.commit();
       }
    }
}
