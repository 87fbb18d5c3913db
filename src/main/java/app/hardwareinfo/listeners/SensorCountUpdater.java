/*
 * Copies each animated value from a ValueAnimator into the main screen's sensorCountText, so the
 * sensor count ticks through the animated values on screen.
 */
package app.hardwareinfo.listeners;

import android.animation.ValueAnimator;

import elmevan.apps.droidhardwareinfo.Activity.MainActivity;

public class SensorCountUpdater implements ValueAnimator.AnimatorUpdateListener {

    public final MainActivity activity;

    public SensorCountUpdater(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The text is the value's toString() with no suffix.
        this.activity.sensorCountText.setText(valueAnimator.getAnimatedValue().toString());
    }

}
