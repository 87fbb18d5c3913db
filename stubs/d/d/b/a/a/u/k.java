/* Stand-in for the Google Mobile Ads SDK (not served by any registry; short names are its shrunk class and member names): only the members the app calls. No network; a load reports success on the main looper. */
package d.d.b.a.a.u;

import d.d.b.a.a.r;

/** Native ad: a() destroys, c() body, d() call to action, e() headline, i() video controller. */
public abstract class k {
    public abstract void a();

    public abstract String c();

    public abstract String d();

    public abstract String e();

    public abstract r i();

    /** Told of each native ad that loads. */
    public interface a_2 {
        void l(k nativeAd);
    }
}
