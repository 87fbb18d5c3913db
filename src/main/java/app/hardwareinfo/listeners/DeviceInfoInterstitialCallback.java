package app.hardwareinfo.listeners;

import android.util.Log;

import d.d.b.a.a.c_2;

import elmevan.apps.droidhardwareinfo.Activity.DeviceInfoActivity;

/**
 * Keeps no activity reference. Only D() and s(int) act, and both only write to the log.
 */
public class DeviceInfoInterstitialCallback extends c_2 {

    public DeviceInfoInterstitialCallback(DeviceInfoActivity activity) {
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
        // The int is appended as-is, so 3 reads "wasn't loaded yet :3".
        Log.e("TAG Admob", "The interstitial wasn't loaded yet :" + i);
    }

    @Override
    public void G() {
    }

    @Override
    public void B() {
    }
}
