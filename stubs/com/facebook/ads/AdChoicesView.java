// Stand-in for the Audience Network SDK (no ad service is reachable here): an empty view in place of AdChoices.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class AdChoicesView extends View {
    public AdChoicesView(Context context, NativeAd nativeAd, boolean rounded) {
        super(context);
    }
}
