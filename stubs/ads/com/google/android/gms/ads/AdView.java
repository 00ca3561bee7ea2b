/*
 * Stand-in for the banner ad view of Google's mobile ads SDK, which is an ad service and is not
 * rebuilt here. It holds only what the app calls, shows no ad and makes no network request.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Takes the request and loads nothing. */
    public void loadAd(AdRequest request) {
    }
}
