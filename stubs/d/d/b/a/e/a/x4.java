/* Stand-in for the Google Mobile Ads SDK (not served by any registry; x4 and its fields c and b are the SDK's shrunk internal names): only the members the app calls. No network; a load reports success on the main looper. */
package d.d.b.a.e.a;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

/** The native ad that a load delivers: placeholder texts, a grey icon and a video controller. */
public class x4 extends UnifiedNativeAd {
    public final Image c = new Image(new ColorDrawable(Color.GRAY));
    public final VideoController controller = new VideoController(true);
    public boolean destroyed;

    @Override
    public void destroy() {
        destroyed = true;
    }

    @Override
    public String getBody() {
        return "Ad body";
    }

    @Override
    public String getCallToAction() {
        return "Open";
    }

    @Override
    public String getHeadline() {
        return "Ad headline";
    }

    @Override
    public VideoController getVideoController() {
        return controller;
    }

    public static class Image {
        public final Drawable b;

        public Image(Drawable b) {
            this.b = b;
        }
    }
}
