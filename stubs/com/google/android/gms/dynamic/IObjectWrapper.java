/* Stand-in for the Google Mobile Ads SDK (not served by any registry): only the members the app calls. No network; a load reports success on the main looper. */
package com.google.android.gms.dynamic;

import android.os.IBinder;

/** A remote object's interface; Stub.asInterface wraps a binder in it. */
public interface IObjectWrapper {
    IBinder asBinder();

    abstract class Stub {
        public static IObjectWrapper asInterface(IBinder binder) {
            return binder == null ? null : () -> binder;
        }
    }
}
