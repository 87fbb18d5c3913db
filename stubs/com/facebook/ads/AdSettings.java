/* Stand-in for the Facebook Audience Network SDK (not served by any registry): only the members the app calls. No network; a load reports success on the main looper. */
package com.facebook.ads;

import java.util.ArrayList;
import java.util.List;

public class AdSettings {
    public static final List<String> testDevices = new ArrayList<>();

    public static void addTestDevice(String deviceIdHash) {
        testDevices.add(deviceIdHash);
    }
}
