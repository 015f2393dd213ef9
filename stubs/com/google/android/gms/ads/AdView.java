/*
 * Stand-in for the ad SDK's banner view, which no registry here serves: layouts inflate it, and
 * it shows as a plain bar of its own colour. There is no network, so loading an ad fetches nothing.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.rgb(0x9E, 0x9E, 0x9E));
    }

    public void loadAd(AdRequest request) {
    }
}
