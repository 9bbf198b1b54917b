// Stand-in for the Google Mobile Ads request builder (obfuscated com.google.android.gms.ads.e_2):
// a(String) adds a test device id, a() builds the request d_2.
package com.google.android.gms.ads;

import java.util.LinkedHashSet;
import java.util.Set;

public class e_2 {
    private final Set<String> testDevices = new LinkedHashSet<String>();

    public final e_2 a(String deviceId) {
        testDevices.add(deviceId);
        return this;
    }

    public final d_2 a() {
        return new d_2(testDevices);
    }
}
