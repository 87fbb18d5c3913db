/*
 * Facebook interstitial listener for the device info screen whose callbacks are all empty, so
 * display, dismissal, errors, loads, clicks and impressions trigger nothing here.
 */
package app.hardwareinfo.listeners;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

import elmevan.apps.droidhardwareinfo.Activity.DeviceInfoActivity;

public class DeviceInfoInterstitialAdListener implements InterstitialAdListener {

    /**
     * The activity argument is not stored.
     */
    public DeviceInfoInterstitialAdListener(DeviceInfoActivity activity) {
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
    }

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
