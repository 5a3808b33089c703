// Stand-in for the Didomi consent SDK (io.didomi.sdk, minified class Q), which no registry serves.
// A consent-notice screen; its view callbacks have no screen to act on here.
package io.didomi.sdk;

import android.view.View;

public class Q {
    public static void j(Q q, View view) {}
    public static void o(Q q, View view) {}
    public static void h(Q q, View view) {}
    public static void l(Q q) {}
}
