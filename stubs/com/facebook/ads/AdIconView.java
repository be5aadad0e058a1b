// Stand-in for the Audience Network SDK (no ad service is reachable here): a plain view; its layout gives it a size
// and a colour.
package com.facebook.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdIconView extends View {
    public AdIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
