// Stand-in for the Didomi consent SDK (io.didomi.sdk, minified class u4), which no registry serves.
// A purpose detail screen; its click callbacks have no screen here.
package io.didomi.sdk;

import android.view.View;
import io.didomi.sdk.models.InternalPurpose;

public class u4 {
    public static void c(u4 u, InternalPurpose purpose, View view) {}
    public static void f(u4 u, InternalPurpose purpose, View view) {}
}
