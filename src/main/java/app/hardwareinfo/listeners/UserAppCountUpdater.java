/*
 * Copies each animated value from a ValueAnimator into the main screen's userAppCountText, so the
 * user app count ticks through the animated values.
 */
package app.hardwareinfo.listeners;

import android.animation.ValueAnimator;

import elmevan.apps.droidhardwareinfo.Activity.MainActivity;

public class UserAppCountUpdater implements ValueAnimator.AnimatorUpdateListener {

    public final MainActivity activity;

    public UserAppCountUpdater(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The text is the value's toString() with no suffix.
        this.activity.userAppCountText.setText(valueAnimator.getAnimatedValue().toString());
    }
}
