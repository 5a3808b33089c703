/*
 * Coil size resolver that also exposes a view and whether it is bound.
 */
package app.core

import android.view.View
import coil.size.SizeResolver

public interface ViewHandle<out T : View> : SizeResolver {
    public val view: T
    public val isBound: Boolean
}
