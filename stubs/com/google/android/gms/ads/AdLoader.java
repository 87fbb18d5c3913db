/* Stand-in for the Google Mobile Ads SDK (not served by any registry; short names are its shrunk class and member names): only the members the app calls. No network; a load reports success on the main looper. */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import d.d.b.a.a.u.k;
import d.d.b.a.e.a.x4;

/** Loads native ads: each load delivers a new placeholder ad to the listener. */
public class AdLoader {
    public final k.a_2 listener;

    AdLoader(k.a_2 listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> listener.l(new x4()));
    }

    public static class Builder {
        public k.a_2 listener;

        public Builder(Context context, String adUnitId) {
        }

        public Builder forUnifiedNativeAd(k.a_2 listener) {
            this.listener = listener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(listener);
        }
    }
}
