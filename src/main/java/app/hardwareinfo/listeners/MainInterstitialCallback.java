package app.hardwareinfo.listeners;

import android.util.Log;

import d.d.b.a.a.c_2;

import elmevan.apps.droidhardwareinfo.Activity.MainActivity;

/**
 * Keeps no activity reference. Only D() and s(int) act, logging under "TAG Admob" at error level.
 */
public class MainInterstitialCallback extends c_2 {

    public MainInterstitialCallback(MainActivity activity) {
    }


    @Override
    public void D() {
        Log.e("TAG Admob", "The interstitial loaded.");
    }


    @Override
    public void r() {
    }


    @Override
    public void s(int i) {
        Log.e("TAG Admob", "The interstitial wasn't loaded yet :" + i);
    }


    @Override
    public void G() {
    }


    @Override
    public void B() {
    }
}
