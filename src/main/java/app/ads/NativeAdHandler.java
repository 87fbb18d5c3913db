/*
 * Fills the start activity's native ad slot once the native ad finishes loading. On load it
 * inflates the ad layout into the activity's container view, writes the ad's text into its views,
 * adds the ad choices control and registers the views for clicks and impressions. It writes to the
 * activity's public nativeAdLayout and container fields, so that state is shared with the
 * activity. The other callbacks do nothing.
 */
package app.ads;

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
import java.util.List;

import elmevan.apps.droidhardwareinfo.R;
import elmevan.apps.droidhardwareinfo.start.ElmevanStart_Activity;

public class NativeAdHandler implements NativeAdListener {

    public final ElmevanStart_Activity activity;

    public NativeAdHandler(ElmevanStart_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Only fill the layout for the ad this activity requested
        if (activity.nativeAd != null && activity.nativeAd == ad) {
            // Unregistering first detaches the ad from any views it was registered with earlier,
            // since it is registered again below.
            activity.nativeAd.unregisterView();
            activity.nativeAdLayout = activity.findViewById(R.id.native_ad_container);
            LayoutInflater inflater = LayoutInflater.from(activity);
            // The layout is inflated without attaching, so the returned root can be cast to
            // LinearLayout and stored before it is added explicitly.
            activity.container = (LinearLayout) inflater.inflate(R.layout.fb_native_ad, activity.nativeAdLayout, false);
            activity.nativeAdLayout.addView(activity.container);

            LinearLayout adChoicesContainer = activity.findViewById(R.id.ad_choices_container);
            AdOptionsView adOptionsView = new AdOptionsView(activity, activity.nativeAd, activity.nativeAdLayout);
            // Clearing first keeps a single options view in the container when a load is handled
            // more than once.
            adChoicesContainer.removeAllViews();
            adChoicesContainer.addView(adOptionsView, 0);

            MediaView nativeAdIcon = activity.container.findViewById(R.id.native_ad_icon);
            TextView nativeAdTitle = activity.container.findViewById(R.id.native_ad_title);
            MediaView nativeAdMedia = activity.container.findViewById(R.id.native_ad_media);
            TextView nativeAdSocialContext = activity.container.findViewById(R.id.native_ad_social_context);
            TextView nativeAdBody = activity.container.findViewById(R.id.native_ad_body);
            TextView sponsoredLabel = activity.container.findViewById(R.id.native_ad_sponsored_label);
            Button nativeAdCallToAction = activity.container.findViewById(R.id.native_ad_call_to_action);

            nativeAdTitle.setText(activity.nativeAd.getAdvertiserName());
            nativeAdBody.setText(activity.nativeAd.getAdBodyText());
            nativeAdSocialContext.setText(activity.nativeAd.getAdSocialContext());
            // INVISIBLE rather than GONE keeps the button's space in the layout.
            nativeAdCallToAction.setVisibility(activity.nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
            nativeAdCallToAction.setText(activity.nativeAd.getAdCallToAction());
            sponsoredLabel.setText(activity.nativeAd.getSponsoredTranslation());

            // Only the title and the call-to-action button are passed as clickable views.
            List<View> clickableViews = new ArrayList<>();
            clickableViews.add(nativeAdTitle);
            clickableViews.add(nativeAdCallToAction);

            activity.nativeAd.registerViewForInteraction(activity.container, nativeAdMedia, nativeAdIcon, clickableViews);
        }
    }

    @Override
    public void onAdClicked(Ad ad) {}
    @Override
    public void onError(Ad ad, AdError adError) {}
    @Override
    public void onLoggingImpression(Ad ad) {}
    @Override
    public void onMediaDownloaded(Ad ad) {}
}
