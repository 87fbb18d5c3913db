package app.hardwareinfo.listeners;

import d.d.b.a.a.r;

import elmevan.apps.droidhardwareinfo.Activity.RAMDetail;

/**
 * The activity is not stored, and a() does nothing.
 */
public class RamVideoCallback extends r.a_2 {
    public RamVideoCallback(RAMDetail ramDetail) {
    }

    @Override
    public void a() {
    }
}
