// Stand-in for the Audience Network SDK (no ad service is reachable here): a native ad. loadAd answers on the
// main thread: a non-empty placement id fills with placeholder texts and no call to action, an
// empty one fails. Nothing is fetched and no click or impression is reported.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.List;

public class NativeAd implements Ad {
    private final String placementId;
    private NativeAdListener listener;

    public NativeAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(NativeAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (placementId == null || placementId.isEmpty()) {
                    listener.onError(NativeAd.this, new AdError("No fill: empty placement id"));
                } else {
                    listener.onAdLoaded(NativeAd.this);
                }
            }
        });
    }

    /**
     * Empty here; in the SDK it detaches the views registerViewForInteraction set up.
     */
    public void unregisterView() {
    }

    public String getAdvertiserName() {
        return "Sample advertiser";
    }

    public String getAdBodyText() {
        return "Placeholder ad";
    }

    public String getAdSocialContext() {
        return "Stand-in";
    }

    public String getSponsoredTranslation() {
        return "Sponsored";
    }

    public boolean hasCallToAction() {
        return false;
    }

    public String getAdCallToAction() {
        return null;
    }

    public void registerViewForInteraction(View view, MediaView mediaView, AdIconView adIconView, List<View> clickableViews) {
    }
}
