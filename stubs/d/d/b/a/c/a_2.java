/* Stand-in for the Google Mobile Ads SDK (not served by any registry; short names are its shrunk class and member names): only the members the app calls. No network; a load reports success on the main looper. */
package d.d.b.a.c;

import android.os.IBinder;

/** A remote object's interface; a_3.V0 wraps a binder in it. */
public interface a_2 {
    IBinder asBinder();

    abstract class a_3 {
        public static a_2 V0(IBinder binder) {
            return binder == null ? null : () -> binder;
        }
    }
}
