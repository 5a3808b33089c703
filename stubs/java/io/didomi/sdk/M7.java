// Stand-in for the Didomi consent SDK (io.didomi.sdk, minified class M7), which no registry serves.
// Flips a TV consent switch on click.
package io.didomi.sdk;

import android.view.View;
import io.didomi.sdk.view.ctv.DidomiTVSwitch;

public class M7 {
    public static void d(DidomiTVSwitch sw, View view) { sw.toggle(); }
}
