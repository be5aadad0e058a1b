// Stand-in for the Audience Network SDK (no ad service is reachable here): a small label in place of AdChoices.
package com.facebook.ads;

import android.content.Context;
import android.widget.TextView;

public class AdChoicesView extends TextView {
    public AdChoicesView(Context context, NativeAd nativeAd, boolean rounded) {
        super(context);
        setText("AdChoices");
    }
}
