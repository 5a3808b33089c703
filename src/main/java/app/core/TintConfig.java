/*
 * Holds a tint color list and a blend mode, each paired with a flag saying it was set.
 */
package app.core;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;

public final class TintConfig {
    public boolean hasTintList;
    public ColorStateList tintList;

    public boolean hasTintMode;
    public PorterDuff.Mode tintMode;
}
