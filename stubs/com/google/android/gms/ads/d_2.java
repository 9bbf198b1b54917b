// Stand-in for the Google Mobile Ads request used by the interstitial (obfuscated
// com.google.android.gms.ads.d_2): holds the test device ids it was built with.
package com.google.android.gms.ads;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public class d_2 {
    /** Test device ids. */
    public final Set<String> a;

    d_2(Set<String> testDevices) {
        a = Collections.unmodifiableSet(new LinkedHashSet<String>(testDevices));
    }
}
