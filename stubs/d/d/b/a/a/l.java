/* Stand-in for the Google Mobile Ads SDK (not served by any registry; short names are its shrunk class and member names): only the members the app calls. No network; a load reports success on the main looper. */
package d.d.b.a.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;

/** Interstitial: d(id) sets the unit, b(request) loads, c(listener) listens, a() is loaded?, f() shows. */
public class l {
    public String adUnitId;
    public c_2 listener;
    public boolean loaded;

    public l(Context context) {
    }

    public void d(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void b(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            loaded = true;
            if (listener != null) {
                listener.D();
            }
        });
    }

    public void c(c_2 listener) {
        this.listener = listener;
    }

    public boolean a() {
        return loaded;
    }

    public void f() {
        if (loaded) {
            loaded = false;
            if (listener != null) {
                listener.B();
            }
        }
    }
}
