/* Stand-in for the Facebook Audience Network SDK (not served by any registry): only the members the app calls. No network; a load reports success on the main looper. */
package com.facebook.ads;

public interface Ad {
    void destroy();
}
