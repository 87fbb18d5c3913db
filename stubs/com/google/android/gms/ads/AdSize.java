/* Stand-in for the Google Mobile Ads SDK (not served by any registry): only the members the app calls. No network; a load reports success on the main looper. */
package com.google.android.gms.ads;

public class AdSize {
    /** The 320x50 banner. */
    public static final AdSize BANNER = new AdSize(320, 50);

    public final int width;
    public final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
