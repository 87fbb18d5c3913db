/* Stand-in for the Facebook Audience Network SDK (not served by any registry): only the members the app calls. No network; a load reports success on the main looper. */
package com.facebook.ads;

public interface InterstitialAdListener {
    void onAdLoaded(Ad ad);
    void onError(Ad ad, AdError adError);
    void onAdClicked(Ad ad);
    void onLoggingImpression(Ad ad);
    void onInterstitialDisplayed(Ad ad);
    void onInterstitialDismissed(Ad ad);
}
