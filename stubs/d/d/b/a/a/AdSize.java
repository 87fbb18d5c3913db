/* Stand-in for the Google Mobile Ads SDK (not served by any registry; short names are its shrunk class and member names): only the members the app calls. No network; a load reports success on the main looper. */
package d.d.b.a.a;

public class AdSize {
    /** The 320x50 banner. */
    public static final AdSize f = new AdSize(320, 50);

    public final int width;
    public final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
