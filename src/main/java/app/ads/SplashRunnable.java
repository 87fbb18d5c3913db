/*
 * Adapts SplashActivity.proceedToStart to a Runnable, passing the held activity when run.
 */
package app.ads;

import elmevan.apps.droidhardwareinfo.start.SplashActivity;

public class SplashRunnable implements Runnable {

    public final SplashActivity activity;

    public SplashRunnable(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        SplashActivity.proceedToStart(activity);
    }
}
