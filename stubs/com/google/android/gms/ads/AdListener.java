/* Stand-in for the Google Mobile Ads SDK (not served by any registry): only the members the app calls. No network; a load reports success on the main looper. */
package com.google.android.gms.ads;

/** Ad event listener. */
public abstract class AdListener {
    public void onAdClosed() {
    }

    public void onAdOpened() {
    }

    public void onAdLoaded() {
    }

    public void onAdClicked() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
