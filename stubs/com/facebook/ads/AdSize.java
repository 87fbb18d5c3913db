/* Stand-in for the Facebook Audience Network SDK (not served by any registry): only the members the app calls. No network; a load reports success on the main looper. */
package com.facebook.ads;

public class AdSize {
    public static final AdSize BANNER_HEIGHT_50 = new AdSize(50);

    public final int height;

    public AdSize(int height) {
        this.height = height;
    }
}
