/*
 * Stand-in for the ad SDK's AdListener, which no registry here serves: the screens override
 * onAdClosed() to ask for the next ad.
 */
package com.google.android.gms.ads;

/**
 * Only onAdClosed exists here; the SDK's listener has more callbacks.
 */
public abstract class AdListener {
    public void onAdClosed() {
    }
}
