/* Stand-in for the Google Mobile Ads SDK (not served by any registry; short names are its shrunk class and member names): only the members the app calls. No network; a load reports success on the main looper. */
package d.d.b.a.a;

/** Video controller of a native ad: a() has video content, b(callbacks) sets the video callbacks. */
public class r {
    public final boolean hasVideo;
    public a_2 callbacks;

    public r(boolean hasVideo) {
        this.hasVideo = hasVideo;
    }

    public boolean a() {
        return hasVideo;
    }

    public void b(a_2 callbacks) {
        this.callbacks = callbacks;
    }

    /** Video lifecycle callbacks: a() is called when the video ends. */
    public abstract static class a_2 {
        public void a() {
        }
    }
}
