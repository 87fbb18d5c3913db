/*
 * Renders a Facebook native ad on the network info screen once it loads. onAdLoaded takes the
 * activity's nativeAd, inflates fb_native_ad into native_ad_container, fills the text views and
 * call-to-action button, then registers the views for interaction. The activity's nativeAd,
 * adLayout and adContainer fields are the state shared with the screen. Every other callback is
 * empty, so errors, clicks and impressions change nothing on screen.
 */
package app.hardwareinfo.listeners;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;

import java.util.ArrayList;

import elmevan.apps.droidhardwareinfo.Activity.NetworkInfoActivity;
import elmevan.apps.droidhardwareinfo.R;

public class AdLoadListener implements NativeAdListener {

    /**
     * Screen whose public ad fields this listener reads and overwrites.
     */
    public final NetworkInfoActivity activity;


    @Override
    public void onMediaDownloaded(Ad ad) {
    }


    public AdLoadListener(NetworkInfoActivity networkInfoActivity) {
        this.activity = networkInfoActivity;
    }


    /**
     * Empty, so a failed load leaves native_ad_container as it was.
     */
    @Override
    public void onError(Ad ad, AdError adError) {
    }


    @Override
    public void onAdLoaded(Ad ad) {
        NativeAd nativeAd = this.activity.nativeAd;
        // Only the ad the activity currently holds is drawn; a null nativeAd, or a callback for
        // any other Ad object, is ignored.
        if (nativeAd != null && nativeAd == ad) {
            this.activity.nativeAd.unregisterView();
            this.activity.adLayout = this.activity.findViewById(R.id.native_ad_container);
            // Inflated with adLayout as parent for its layout params but with attachToRoot false,
            // so the next line attaches it explicitly.
            this.activity.adContainer = (LinearLayout) LayoutInflater.from(this.activity).inflate(R.layout.fb_native_ad, this.activity.adLayout, false);
            this.activity.adLayout.addView(this.activity.adContainer);
            // Looked up after adContainer is attached, so the id is found even if it sits inside
            // the inflated layout.
            LinearLayout adChoicesContainer = this.activity.findViewById(R.id.ad_choices_container);
            AdOptionsView adOptionsView = new AdOptionsView(this.activity, this.activity.nativeAd, this.activity.adLayout);
            // Cleared first so each load leaves a single options view at index 0.
            adChoicesContainer.removeAllViews();
            adChoicesContainer.addView(adOptionsView, 0);
            MediaView iconView = this.activity.adContainer.findViewById(R.id.native_ad_icon);
            TextView titleView = this.activity.adContainer.findViewById(R.id.native_ad_title);
            MediaView mediaView = this.activity.adContainer.findViewById(R.id.native_ad_media);
            TextView socialContextView = this.activity.adContainer.findViewById(R.id.native_ad_social_context);
            TextView bodyView = this.activity.adContainer.findViewById(R.id.native_ad_body);
            TextView sponsoredLabelView = this.activity.adContainer.findViewById(R.id.native_ad_sponsored_label);
            Button button = this.activity.adContainer.findViewById(R.id.native_ad_call_to_action);
            titleView.setText(nativeAd.getAdvertiserName());
            bodyView.setText(nativeAd.getAdBodyText());
            socialContextView.setText(nativeAd.getAdSocialContext());
            // INVISIBLE, unlike GONE, keeps the button's space when there is no call to action.
            button.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
            button.setText(nativeAd.getAdCallToAction());
            sponsoredLabelView.setText(nativeAd.getSponsoredTranslation());
            ArrayList<View> clickableViews = new ArrayList<>();
            clickableViews.add(titleView);
            clickableViews.add(button);
            // Only the title and button take clicks, and the button stays registered even when set
            // INVISIBLE.
            nativeAd.registerViewForInteraction(this.activity.adContainer, mediaView, iconView, clickableViews);
        }
    }


    @Override
    public void onAdClicked(Ad ad) {
    }


    @Override
    public void onLoggingImpression(Ad ad) {
    }
}
