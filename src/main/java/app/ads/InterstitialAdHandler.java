/*
 * Satisfies InterstitialAdListener with callbacks that do nothing, so load, error, click,
 * impression, display and dismissal events cause no action. The constructor discards its activity
 * argument.
 */
package app.ads;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

import elmevan.apps.droidhardwareinfo.start.ElmevanStart_Activity;

public class InterstitialAdHandler implements InterstitialAdListener {

    public InterstitialAdHandler(ElmevanStart_Activity activity) {}

    @Override
    public void onError(Ad ad, AdError adError) {}
    @Override
    public void onAdLoaded(Ad ad) {}
    @Override
    public void onAdClicked(Ad ad) {}
    @Override
    public void onLoggingImpression(Ad ad) {}
    @Override
    public void onInterstitialDisplayed(Ad ad) {}
    @Override
    public void onInterstitialDismissed(Ad ad) {}
}
