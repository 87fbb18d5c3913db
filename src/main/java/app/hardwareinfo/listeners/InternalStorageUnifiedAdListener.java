package app.hardwareinfo.listeners;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import d.d.b.a.e.a.x4;

import elmevan.apps.droidhardwareinfo.Activity.InternalStorageDetail;
import elmevan.apps.droidhardwareinfo.R;

/**
 * Builds the small AdMob native ad view on the internal storage screen each time
 * onUnifiedNativeAdLoaded delivers an ad.
 */
public class InternalStorageUnifiedAdListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {

    public final InternalStorageDetail activity;

    public InternalStorageUnifiedAdListener(InternalStorageDetail internalStorageDetail) {
        this.activity = internalStorageDetail;
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd loadedAd) {
        // Any earlier ad gets destroy() before the field is overwritten. The activity holds one ad at
        // a time.
        UnifiedNativeAd previousAd = this.activity.adHolder;
        if (previousAd != null) {
            previousAd.destroy();
        }
        this.activity.adHolder = loadedAd;
        FrameLayout frameLayout = this.activity.findViewById(R.id.fl_adplaceholder);
        // Inflated with no parent, so the FrameLayout supplies layout params when it is added
        // below.
        UnifiedNativeAdView unifiedNativeAdView = (UnifiedNativeAdView) this.activity.getLayoutInflater().inflate(R.layout.admob_native_small, null);
        unifiedNativeAdView.setMediaView((MediaView) unifiedNativeAdView.findViewById(R.id.ad_media));
        unifiedNativeAdView.setHeadlineView(unifiedNativeAdView.findViewById(R.id.ad_headline));
        unifiedNativeAdView.setBodyView(unifiedNativeAdView.findViewById(R.id.ad_body));
        unifiedNativeAdView.setCallToActionView(unifiedNativeAdView.findViewById(R.id.ad_call_to_action));
        unifiedNativeAdView.setIconView(unifiedNativeAdView.findViewById(R.id.ad_app_icon));
        ((TextView) unifiedNativeAdView.getHeadlineView()).setText(loadedAd.getHeadline());
        // Missing body or call-to-action text hides that view with INVISIBLE, which keeps its
        // space.
        if (loadedAd.getBody() == null) {
            unifiedNativeAdView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            unifiedNativeAdView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) unifiedNativeAdView.getBodyView()).setText(loadedAd.getBody());
        }
        if (loadedAd.getCallToAction() == null) {
            unifiedNativeAdView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            unifiedNativeAdView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) unifiedNativeAdView.getCallToActionView()).setText(loadedAd.getCallToAction());
        }
        // Throws ClassCastException if the delivered ad is not an x4.
        x4 adDetails = (x4) loadedAd;
        // No icon uses GONE, so the icon's space collapses.
        if (adDetails.c == null) {
            unifiedNativeAdView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) unifiedNativeAdView.getIconView()).setImageDrawable(adDetails.c.b);
            unifiedNativeAdView.getIconView().setVisibility(View.VISIBLE);
        }
        // Kept after every asset view is assigned and filled.
        unifiedNativeAdView.setNativeAd(loadedAd);
        VideoController controller = loadedAd.getVideoController();
        // The video callback is attached only when hasVideoContent() on the controller returns
        // true.
        if (controller.hasVideoContent()) {
            controller.setVideoLifecycleCallbacks(new InternalStorageVideoCallback(this.activity));
        }
        // Cleared first so the placeholder holds only the newest ad view.
        frameLayout.removeAllViews();
        frameLayout.addView(unifiedNativeAdView);
    }
}
