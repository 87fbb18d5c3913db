/* Stand-in for the Google Mobile Ads SDK (not served by any registry): only the members the app calls. No network; a load reports success on the main looper. */
package com.google.android.gms.ads;

public class AdRequest {
    public AdRequest(Builder builder) {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
