package app.hardwareinfo.listeners;

import android.util.Log;

import com.google.android.gms.ads.AdListener;

import elmevan.apps.droidhardwareinfo.Activity.DeviceInfoActivity;

/**
 * Keeps no activity reference. Only onAdLoaded() and onAdFailedToLoad(int) act, and both only
 * write to the log.
 */
public class DeviceInfoInterstitialCallback extends AdListener {

    public DeviceInfoInterstitialCallback(DeviceInfoActivity activity) {
    }

    @Override
    public void onAdLoaded() {
        Log.e("TAG Admob", "The interstitial loaded.");
    }

    @Override
    public void onAdClosed() {
    }

    @Override
    public void onAdFailedToLoad(int i) {
        // The int is appended as-is, so 3 reads "wasn't loaded yet :3".
        Log.e("TAG Admob", "The interstitial wasn't loaded yet :" + i);
    }

    @Override
    public void onAdClicked() {
    }

    @Override
    public void onAdOpened() {
    }
}
