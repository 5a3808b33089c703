package shared

import app.core.ResponsiveSizes
import org.koin.core.component.KoinComponent

/** Resolves the responsive sizes for a strip adapter on first use. */
class StripSizesLookup(private val component: KoinComponent) : () -> ResponsiveSizes {
    override fun invoke(): ResponsiveSizes = component.getKoin().get<ResponsiveSizes>()
}
