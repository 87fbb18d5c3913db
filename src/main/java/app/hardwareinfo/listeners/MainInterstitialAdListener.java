/*
 * Facebook interstitial listener for the main screen; every callback body is empty, so no event
 * from the ad changes app state.
 */
package app.hardwareinfo.listeners;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

import elmevan.apps.droidhardwareinfo.Activity.MainActivity;

public class MainInterstitialAdListener implements InterstitialAdListener {

    /**
     * The activity passed in is not kept.
     */
    public MainInterstitialAdListener(MainActivity activity) {
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
    }


    @Override
    public void onInterstitialDismissed(Ad ad) {
    }


    /**
     * Load errors are dropped without logging.
     */
    @Override
    public void onError(Ad ad, AdError adError) {
    }


    @Override
    public void onAdLoaded(Ad ad) {
    }


    @Override
    public void onAdClicked(Ad ad) {
    }


    @Override
    public void onLoggingImpression(Ad ad) {
    }
}
