// Stand-in for the Didomi consent SDK (io.didomi.sdk, minified class c9), which no registry serves.
// Runs a click action.
package io.didomi.sdk;

import android.view.View;
import kotlin.jvm.functions.Function0;

public class c9 {
    /** The click runs the given action. */
    public static void c(Function0<?> action, View view) { action.invoke(); }
}
