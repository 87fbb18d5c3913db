package app.hardwareinfo.listeners;

import com.google.android.gms.ads.VideoController;

import elmevan.apps.droidhardwareinfo.Activity.RAMDetail;

/**
 * The activity is not stored, and onVideoEnd() does nothing.
 */
public class RamVideoCallback extends VideoController.VideoLifecycleCallbacks {
    public RamVideoCallback(RAMDetail ramDetail) {
    }

    @Override
    public void onVideoEnd() {
    }
}
