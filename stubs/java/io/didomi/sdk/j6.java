// Stand-in for the Didomi consent SDK (io.didomi.sdk, minified class j6), which no registry serves.
// Flips a TV consent switch.
package io.didomi.sdk;

import android.view.View;
import io.didomi.sdk.view.ctv.DidomiTVSwitch;

public class j6 {
    public static void b(DidomiTVSwitch sw) { sw.toggle(); }
    public static void c(DidomiTVSwitch sw, View view) { sw.toggle(); }
}
