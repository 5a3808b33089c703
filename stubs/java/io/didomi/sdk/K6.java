// Stand-in for the Didomi consent SDK (io.didomi.sdk, minified class K6), which no registry serves.
// Flips a TV consent switch on click.
package io.didomi.sdk;

import android.view.View;
import io.didomi.sdk.view.ctv.DidomiTVSwitch;

public class K6 {
    public static void c(DidomiTVSwitch sw, View view) { sw.toggle(); }
}
