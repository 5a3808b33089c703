// Stand-in for the Didomi consent SDK (io.didomi.sdk, minified class A6), which no registry serves.
// Flips a TV consent switch.
package io.didomi.sdk;

import io.didomi.sdk.view.ctv.DidomiTVSwitch;

public class A6 {
    public static void c(DidomiTVSwitch sw) { sw.toggle(); }
}
