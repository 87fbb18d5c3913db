/*
 * Renders a Facebook native ad on the external storage detail screen when it loads. onAdLoaded
 * inflates fb_native_small into native_ad_container and sets the advertiser name, social context,
 * sponsored label and call-to-action text, with no body text. It then registers the views for
 * interaction. It writes the activity's adLayout and adContainer fields, and every other callback
 * is empty.
 */
package app.hardwareinfo.listeners;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;

import java.util.ArrayList;

import elmevan.apps.droidhardwareinfo.Activity.ExternalStorageDetail;
import elmevan.apps.droidhardwareinfo.R;

public class ExternalStorageNativeAdListener implements NativeAdListener {

    /**
     * Screen whose public nativeAd, adLayout and adContainer fields are read and replaced here.
     */
    public final ExternalStorageDetail activity;

    @Override
    public void onAdLoaded(Ad ad) {
        // Rendering is skipped when the activity holds no ad or when the callback carries a
        // different Ad than the one it holds.
        if (this.activity.nativeAd != null) {
            NativeAd nativeAd = this.activity.nativeAd;
            if (nativeAd == ad) {
                // Clears any earlier view registration of this ad before the new views are
                // registered at the end.
                this.activity.nativeAd.unregisterView();
                this.activity.adLayout = this.activity.findViewById(R.id.native_ad_container);
                // With attachToRoot false, adLayout only supplies layout params, and the next line
                // adds the view.
                this.activity.adContainer = (LinearLayout) LayoutInflater.from(this.activity).inflate(R.layout.fb_native_small, this.activity.adLayout, false);
                this.activity.adLayout.addView(this.activity.adContainer);
                // Looked up from the activity after adContainer is attached, so an id inside the
                // inflated layout is reachable.
                RelativeLayout adChoicesContainer = this.activity.findViewById(R.id.ad_choices_container);
                AdOptionsView adOptionsView = new AdOptionsView(this.activity, this.activity.nativeAd, this.activity.adLayout);
                // Emptied first so repeated loads keep a single options view at index 0.
                adChoicesContainer.removeAllViews();
                adChoicesContainer.addView(adOptionsView, 0);
                MediaView iconView = this.activity.adContainer.findViewById(R.id.native_ad_icon);
                TextView titleView = this.activity.adContainer.findViewById(R.id.native_ad_title);
                MediaView mediaView = this.activity.adContainer.findViewById(R.id.native_ad_media);
                TextView socialContextView = this.activity.adContainer.findViewById(R.id.native_ad_social_context);
                TextView sponsoredLabelView = this.activity.adContainer.findViewById(R.id.native_ad_sponsored_label);
                TextView callToActionView = this.activity.adContainer.findViewById(R.id.native_ad_call_to_action);
                titleView.setText(nativeAd.getAdvertiserName());
                socialContextView.setText(nativeAd.getAdSocialContext());
                // INVISIBLE, unlike GONE, keeps the call to action's space when there is none.
                int visibility = View.VISIBLE;
                if (!nativeAd.hasCallToAction()) {
                    visibility = View.INVISIBLE;
                }
                callToActionView.setVisibility(visibility);
                callToActionView.setText(nativeAd.getAdCallToAction());
                sponsoredLabelView.setText(nativeAd.getSponsoredTranslation());
                ArrayList<View> clickableViews = new ArrayList<>();
                clickableViews.add(titleView);
                clickableViews.add(callToActionView);
                // Only the title and call-to-action text take clicks; mediaView and iconView are
                // handed over for the ad's media and icon.
                nativeAd.registerViewForInteraction(this.activity.adContainer, mediaView, iconView, clickableViews);
            }
        }
    }

    @Override
    public void onMediaDownloaded(Ad ad) {
    }

    /**
     * Empty, so a failed load leaves the container unchanged.
     */
    @Override
    public void onError(Ad ad, AdError adError) {
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }

    public ExternalStorageNativeAdListener(ExternalStorageDetail externalStorageDetail) {
        this.activity = externalStorageDetail;
    }
}
