/*
 * Serves as the home screen: three text entries each show a blocking progress dialog and run
 * refresh(), which checks for a network and then opens the langauge screen, showing the
 * interstitial held by splashscrren when it is ready. On creation, refresh_check() runs the same
 * network check and then requests a native ad from the com.facebook.ads library, and inflateAd()
 * adds that ad's views to native_ad_container. pDialog is the one progress dialog shared by both
 * flows, and the flow that is running dismisses it. adWaits carries the retry count across the
 * delayed calls of refresh(). Back presses open a custom confirm dialog that leads to Exit or to
 * the interstitial.
 */
package com.valrotro.jiotv;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.support.constraint.ConstraintLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends AppCompatActivity {
    /**
     * All three entries have the same tap handler, and none passes on which one was tapped, so
     * each leads to the same screen.
     */
    TextView txt_livetv, txt_mobiletv, txt_sports;
    /**
     * Shared by the tap flow in refresh() and the ad load started by refresh_check(); whichever
     * flow is running dismisses it when it finishes.
     */
    private ProgressDialog pDialog;
    /**
     * Kept in a field so the listener's onAdLoaded can pass this same instance to inflateAd().
     */
    private NativeAd nativeAd;
    private NativeAdLayout nativeAdLayout;
    private ConstraintLayout adView;
    private final String TAG = MainActivity.class.getSimpleName();
    /** Seconds the current tap has waited for the interstitial; refresh() stops waiting after five. */
    private int adWaits;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        pDialog = new ProgressDialog(this);
        pDialog.setMessage("Please waiting...");
        // Back cannot close it, so the screen stays blocked until code calls dismiss().
        pDialog.setCancelable(false);

        txt_livetv = findViewById(R.id.txt_livetv);
        txt_mobiletv = findViewById(R.id.txt_mobiletv);
        txt_sports = findViewById(R.id.txt_sports);

        txt_livetv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shown before refresh() so it covers the time refresh() may spend waiting for the
                // interstitial.
                pDialog.show();
                refresh();
            }
        });
        txt_mobiletv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pDialog.show();
                refresh();
            }
        });
        txt_sports.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pDialog.show();
                refresh();
            }
        });
        // Runs once per creation; pDialog, shown inside it, blocks taps on the three entries until
        // the ad load succeeds or fails.
        refresh_check();
    }

    /**
     * With no active network, shows a Retry dialog that calls refresh() again, repeating until a
     * network is present. If the interstitial is loaded, it is shown; if splashscrren.ads is set
     * but the ad is not ready, the check repeats every 1000 ms with the progress dialog still up,
     * five times at most. In every other case it goes straight to langauge.
     */
    public void refresh() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo() returns null when there is no default network; only null is
        // tested here, so any non-null NetworkInfo takes the else path.
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        if (activeNetwork == null) {
            // The dialog is made non-cancelable after show(), so Retry is the only way out; each
            // Retry that still finds no network opens a fresh dialog, and pDialog stays up behind
            // it.
            new AlertDialog.Builder(MainActivity.this).setTitle(getResources().getString(R.string.app_name)).setMessage("Please check your internet connection.").setPositiveButton("Retry", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int whichButton) {
                    refresh();
                }
            }).show().setCancelable(false);
        } else {
            if (splashscrren.interstitialAd != null) {
                if (splashscrren.interstitialAd.isAdLoaded()) {
                    // Reset so the next tap gets its own full set of retries.
                    adWaits = 0;
                    pDialog.dismiss();
                    // langauge is started before the interstitial is shown, so the ad appears over
                    // the new screen and nothing more happens when it closes.
                    startActivity(new Intent(this, langauge.class));
                    splashscrren.interstitialAd.show();
                } else if (splashscrren.ads && adWaits++ < 5) {
                    // Ad still loading: try again shortly
                    final Handler handler = new Handler();
                    // A Handler built without a looper uses the calling thread's, the main thread
                    // here, so the retried refresh() runs on the UI thread. Trace: calls with
                    // adWaits 0 to 4 each schedule one retry, about five seconds in all; the sixth
                    // call sees 5 and falls to the else branch, which resets it.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            refresh();
                        }
                    }, 1000);
                } else {
                    // Reached once the retries run out or when splashscrren.ads is false; the user
                    // moves on without the ad.
                    adWaits = 0;
                    pDialog.dismiss();
                    startActivity(new Intent(this, langauge.class));
                }
            } else {
                // adWaits is not touched here, since it only changes when an interstitial exists.
                pDialog.dismiss();
                startActivity(new Intent(this, langauge.class));
            }
        }
    }

    /**
     * Called from onCreate; with no network it loops through a Retry dialog as refresh() does,
     * otherwise it shows pDialog and starts the native ad request, whose callbacks dismiss it.
     */
    public void refresh_check() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        if (activeNetwork == null) {
            new android.app.AlertDialog.Builder(MainActivity.this).setTitle(getResources().getString(R.string.app_name)).setMessage("Please check your internet connection.").setPositiveButton("Retry", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int whichButton) {
                    refresh_check();
                }
            }).show().setCancelable(false);
        } else {
            pDialog.show();
            loadNativeAd();
        }
    }

    private void loadNativeAd() {

        // The placement id comes from splashscrren.fb_native; the listener is set before loadAd()
        // so that every callback reaches it.
        nativeAd = new NativeAd(this, splashscrren.fb_native);
        nativeAd.setAdListener(new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {
                // Native ad finished downloading all assets
                Log.e(TAG, "Native ad finished downloading all assets.");
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Dismissing on failure keeps the screen from staying blocked; no ad view is added
                // in this case.
                pDialog.dismiss();
                // Native ad failed to load
                Log.e(TAG, "Native ad failed to load: " + adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Native ad is loaded and ready to be displayed
                inflateAd(nativeAd);
                // Dismissed only after inflateAd() has placed the ad views, so the ad is on screen
                // when the screen unblocks.
                pDialog.dismiss();
                Log.d(TAG, "Native ad is loaded and ready to be displayed!");
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Native ad clicked
                Log.d(TAG, "Native ad clicked!");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Native ad impression
                Log.d(TAG, "Native ad impression logged!");
            }
        });
        // Request an ad
        nativeAd.loadAd();

    }

    /**
     * Builds the ad UI once the ad has loaded: it inflates ad_item into native_ad_container, fills
     * the title, body, social context, call to action and sponsored label from the ad, and
     * registers the views for interaction. Each call adds another ad_item view to the container.
     */
    private void inflateAd(NativeAd nativeAd) {

        // Clears any earlier view registration of this ad before the new views are registered at
        // the end of the method.
        nativeAd.unregisterView();
        // Add the Ad view into the ad container.
        nativeAdLayout = findViewById(R.id.native_ad_container);
        LayoutInflater inflater = LayoutInflater.from(MainActivity.this);
        // Inflate the Ad view.
        adView = (ConstraintLayout) inflater.inflate(R.layout.ad_item, nativeAdLayout, false);
        nativeAdLayout.addView(adView);
        // Add the AdOptionsView
        LinearLayout adChoicesContainer = findViewById(R.id.adChoicesContainer);
        AdOptionsView adOptionsView = new AdOptionsView(MainActivity.this, nativeAd, nativeAdLayout);
        // Clearing first keeps at most one options view in the container.
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);
        // Create native UI using the ad metadata.
        AdIconView nativeAdIcon = adView.findViewById(R.id.adIconView);
        TextView nativeAdTitle = adView.findViewById(R.id.tvTitle);
        MediaView nativeAdMedia = adView.findViewById(R.id.mediaView);
        TextView nativeAdSocialContext = adView.findViewById(R.id.adsocialcontext);
        TextView nativeAdBody = adView.findViewById(R.id.tvAdBody);
        TextView sponsoredLabel = adView.findViewById(R.id.sponsored_label);
        Button nativeAdCallToAction = adView.findViewById(R.id.btnCTA);
        // Set the Text.
        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        nativeAdBody.setText(nativeAd.getAdBodyText());
        nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
        // INVISIBLE rather than GONE keeps the button's space in the layout when the ad has no
        // call to action.
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());
        // Create a list of clickable views
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        // Register the Title and CTA button to listen for clicks.
        nativeAd.registerViewForInteraction(adView, nativeAdMedia, nativeAdIcon, clickableViews);
    }

    @Override
    public void onBackPressed() {
        LayoutInflater li = LayoutInflater.from(MainActivity.this);
        final View mView = li.inflate(R.layout.custom1, null);
        AlertDialog.Builder alertDialogBuilderUserInput = new AlertDialog.Builder(MainActivity.this);
        TextView txtno = mView.findViewById(R.id.txtno1);
        TextView txtyes = mView.findViewById(R.id.txtyes1);
        TextView txt_start = mView.findViewById(R.id.txt_start1);
        TextView hd = mView.findViewById(R.id.hd1);
        final RelativeLayout rlyes = mView.findViewById(R.id.rlyes1);
        RelativeLayout rlno = mView.findViewById(R.id.rlno1);

        rlno.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        // Yes goes straight to Exit when ads are off or the interstitial is not loaded; when it is
        // loaded only the ad is shown and Exit is not started here. Neither branch dismisses the
        // dialog.
        rlyes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (!splashscrren.ads) {
                    Intent in = new Intent(MainActivity.this, Exit.class);
                    startActivity(in);
                } else {
                    if (splashscrren.interstitialAd.isAdLoaded()) {
                        splashscrren.interstitialAd.show();
                    } else {
                        Intent in = new Intent(MainActivity.this, Exit.class);
                        startActivity(in);
                    }
                }

            }
        });
        alertDialogBuilderUserInput.setView(mView);
        final AlertDialog alertDialogAndroid = alertDialogBuilderUserInput.create();
        // Skips show() while the activity is finishing, since a dialog cannot attach to a window
        // that is going away.
        if (!isFinishing()) {
            alertDialogAndroid.show();
        }
    }
}
