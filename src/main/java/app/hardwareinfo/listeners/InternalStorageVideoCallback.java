package app.hardwareinfo.listeners;

import d.d.b.a.a.r;

import elmevan.apps.droidhardwareinfo.Activity.InternalStorageDetail;

/**
 * The activity is not stored, and a() does nothing.
 */
public class InternalStorageVideoCallback extends r.a_2 {
    public InternalStorageVideoCallback(InternalStorageDetail internalStorageDetail) {
    }

    @Override
    public void a() {
    }
}
