package app.hardwareinfo.listeners;

import com.google.android.gms.ads.VideoController;

import elmevan.apps.droidhardwareinfo.Activity.InternalStorageDetail;

/**
 * The activity is not stored, and onVideoEnd() does nothing.
 */
public class InternalStorageVideoCallback extends VideoController.VideoLifecycleCallbacks {
    public InternalStorageVideoCallback(InternalStorageDetail internalStorageDetail) {
    }

    @Override
    public void onVideoEnd() {
    }
}
