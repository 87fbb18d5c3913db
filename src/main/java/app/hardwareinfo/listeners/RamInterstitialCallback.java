package app.hardwareinfo.listeners;

import d.d.b.a.a.c_2;

import elmevan.apps.droidhardwareinfo.Activity.RAMDetail;

/**
 * Keeps nothing from the activity, and s(int) ignores its code.
 */
public class RamInterstitialCallback extends c_2 {
    public RamInterstitialCallback(RAMDetail ramDetail) {
    }

    @Override
    public void s(int i) {
    }
}
