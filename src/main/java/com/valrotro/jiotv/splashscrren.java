package com.valrotro.jiotv;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.facebook.ads.InterstitialAd;

/**
 * The app's start: sets the ad settings the other screens read, loads the interstitial, opens the
 * home screen and finishes, so back on the home screen does not return here.
 */
public class splashscrren extends AppCompatActivity {

    /** Native-ad placement id handed to NativeAd by MainActivity, question and answere. */
    public static String fb_native;
    public static InterstitialAd interstitialAd;
    /**
     * When set, a screen whose interstitial is not ready yet waits up to five seconds for it. Off:
     * no ad service exists here to fill a second interstitial once the first is used up.
     */
    public static boolean ads;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // All statics are set before MainActivity starts; screens reached without this one see
        // fb_native and interstitialAd as null.
        fb_native = "native_placement";
        // Reset on each start, so a value set earlier in the same process does not carry over.
        ads = false;
        interstitialAd = new InterstitialAd(this, "interstitial_placement");
        interstitialAd.loadAd();
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
