package app.hardwareinfo.listeners;

import com.google.android.gms.ads.AdListener;

import elmevan.apps.droidhardwareinfo.Activity.InternalStorageDetail;

/**
 * Keeps nothing from the activity, and onAdFailedToLoad(int) ignores its code.
 */
public class InternalStorageInterstitialCallback extends AdListener {
    public InternalStorageInterstitialCallback(InternalStorageDetail internalStorageDetail) {
    }

    @Override
    public void onAdFailedToLoad(int i) {
    }
}
