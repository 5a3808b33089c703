// Stand-in for the Didomi consent SDK (io.didomi.sdk, minified class L5), which no registry serves.
// A consent-screen fragment; its click callback has no screen here.
package io.didomi.sdk;

import android.view.View;

public class L5 {
    public static void e(L5 l, View view) {}
}
