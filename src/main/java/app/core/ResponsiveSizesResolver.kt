/*
 * Supplier that fetches ResponsiveSizes from the given Koin component each time it is invoked.
 */
package app.core

import org.koin.core.component.KoinComponent
import org.koin.core.component.get

public class ResponsiveSizesResolver(val scope: KoinComponent) : Function0<ResponsiveSizes> {

    override fun invoke(): ResponsiveSizes = scope.get()

}
