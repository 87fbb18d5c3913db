/* Stand-in for the Facebook Audience Network SDK (not served by any registry): only the members the app calls. No network; a load reports success on the main looper. */
package com.facebook.ads;

import android.content.Context;
import android.widget.TextView;

/** A banner: shows a plain "Ad" label of the banner's height once loaded. */
public class AdView extends TextView implements Ad {
    public final String placementId;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        this.placementId = placementId;
        setHeight((int) (adSize.height * context.getResources().getDisplayMetrics().density));
    }

    public void loadAd() {
        post(() -> setText("Ad"));
    }

    /**
     * No-op here; the SDK frees the banner.
     */
    @Override
    public void destroy() {
    }
}
