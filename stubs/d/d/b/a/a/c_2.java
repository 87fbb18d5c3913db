/* Stand-in for the Google Mobile Ads SDK (not served by any registry; short names are its shrunk class and member names): only the members the app calls. No network; a load reports success on the main looper. */
package d.d.b.a.a;

/** Ad event listener: D() loaded, s(code) failed to load, r() closed, B() opened, G() clicked. */
public abstract class c_2 {
    public void r() {
    }

    public void B() {
    }

    public void D() {
    }

    public void G() {
    }

    public void s(int errorCode) {
    }
}
