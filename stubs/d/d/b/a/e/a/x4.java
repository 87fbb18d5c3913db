/* Stand-in for the Google Mobile Ads SDK (not served by any registry; short names are its shrunk class and member names): only the members the app calls. No network; a load reports success on the main looper. */
package d.d.b.a.e.a;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import d.d.b.a.a.r;
import d.d.b.a.a.u.k;

/** The native ad that a load delivers: placeholder texts, a grey icon and a video controller. */
public class x4 extends k {
    public final Image c = new Image(new ColorDrawable(Color.GRAY));
    public final r controller = new r(true);
    public boolean destroyed;

    @Override
    public void a() {
        destroyed = true;
    }

    @Override
    public String c() {
        return "Ad body";
    }

    @Override
    public String d() {
        return "Open";
    }

    @Override
    public String e() {
        return "Ad headline";
    }

    @Override
    public r i() {
        return controller;
    }

    public static class Image {
        public final Drawable b;

        public Image(Drawable b) {
            this.b = b;
        }
    }
}
