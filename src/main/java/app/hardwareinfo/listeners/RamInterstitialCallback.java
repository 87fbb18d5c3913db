package app.hardwareinfo.listeners;

import com.google.android.gms.ads.AdListener;

import elmevan.apps.droidhardwareinfo.Activity.RAMDetail;

/**
 * Keeps nothing from the activity, and onAdFailedToLoad(int) ignores its code.
 */
public class RamInterstitialCallback extends AdListener {
    public RamInterstitialCallback(RAMDetail ramDetail) {
    }

    @Override
    public void onAdFailedToLoad(int i) {
    }
}
