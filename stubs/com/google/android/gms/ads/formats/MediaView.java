/* Stand-in for the Google Mobile Ads SDK (not served by any registry): only the members the app calls. No network; a load reports success on the main looper. */
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MediaView extends FrameLayout {
    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
