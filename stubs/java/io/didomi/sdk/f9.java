// Stand-in for the Didomi consent SDK (io.didomi.sdk, minified class f9), which no registry serves.
// Flips a consent toggle.
package io.didomi.sdk;

import io.didomi.sdk.view.mobile.DidomiToggle;

public class f9 {
    public static void d(DidomiToggle toggle) { toggle.toggle(); }
}
