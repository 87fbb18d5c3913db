package app.hardwareinfo.listeners;

import android.util.Log;

import com.google.android.gms.ads.AdListener;

import elmevan.apps.droidhardwareinfo.Activity.MainActivity;

/**
 * Keeps no activity reference. Only onAdLoaded() and onAdFailedToLoad(int) act, logging under
 * "TAG Admob" at error level.
 */
public class MainInterstitialCallback extends AdListener {

    public MainInterstitialCallback(MainActivity activity) {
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
        Log.e("TAG Admob", "The interstitial wasn't loaded yet :" + i);
    }


    @Override
    public void onAdClicked() {
    }


    @Override
    public void onAdOpened() {
    }
}
