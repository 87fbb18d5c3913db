/*
 * Animator update listener that writes each animated value into the device info screen's
 * appCountText, followed by " apps".
 */
package app.hardwareinfo.listeners;

import android.animation.ValueAnimator;

import elmevan.apps.droidhardwareinfo.Activity.DeviceInfoActivity;

public class DeviceAppsAnimationListener implements ValueAnimator.AnimatorUpdateListener {

    public final DeviceInfoActivity activity;

    public DeviceAppsAnimationListener(DeviceInfoActivity deviceInfoActivity) {
        this.activity = deviceInfoActivity;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The value's toString() is used as is, so an Integer value of 42 shows as "42 apps".
        this.activity.appCountText.setText(valueAnimator.getAnimatedValue().toString() + " apps");
    }
}
