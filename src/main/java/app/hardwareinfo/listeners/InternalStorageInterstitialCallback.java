package app.hardwareinfo.listeners;

import d.d.b.a.a.c_2;

import elmevan.apps.droidhardwareinfo.Activity.InternalStorageDetail;

/**
 * Keeps nothing from the activity, and s(int) ignores its code.
 */
public class InternalStorageInterstitialCallback extends c_2 {
    public InternalStorageInterstitialCallback(InternalStorageDetail internalStorageDetail) {
    }

    @Override
    public void s(int i) {
    }
}
