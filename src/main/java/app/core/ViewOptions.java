/*
 * Options copied once from a Builder. enabled defaults to true only on API level 30 or higher, and
 * extras is always Bundle.EMPTY.
 */
package app.core;

import android.os.Build;
import android.os.Bundle;

public final class ViewOptions {
    public final boolean dismissible;
    public final Bundle extras = Bundle.EMPTY;
    public final boolean enabled;
    public final boolean visible;

    public ViewOptions(Builder builder) {
        this.enabled = builder.enabled;
        this.visible = builder.visible;
        this.dismissible = builder.dismissible;
    }

    public static final class Builder {
        public boolean dismissible;
        /**
         * On API 29 enabled starts false, and on API 30 it starts true, unless the caller sets it.
         */
        public boolean enabled = Build.VERSION.SDK_INT >= 30;
        public boolean visible;
    }
}
