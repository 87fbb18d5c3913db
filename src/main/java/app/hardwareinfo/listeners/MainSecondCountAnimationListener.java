package app.hardwareinfo.listeners;

import android.animation.ValueAnimator;

import elmevan.apps.droidhardwareinfo.Activity.MainActivity;

public class MainSecondCountAnimationListener implements ValueAnimator.AnimatorUpdateListener {

    public final MainActivity activity;

    public MainSecondCountAnimationListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    /**
     * Runs once per frame and writes the raw value with no suffix, unlike the device apps counter.
     */
    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        this.activity.systemAppCountText.setText(valueAnimator.getAnimatedValue().toString());
    }

}
