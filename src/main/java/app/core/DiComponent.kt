package app.core

import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.mp.KoinPlatformTools

/** Koin's container, as the strip adapters name it. */
typealias DiContainer = Koin

/** A class that takes its dependencies from the app's Koin container. */
interface DiComponent : KoinComponent {
    /** What an implementation hands back from getKoin by default. */
    object Defaults {
        fun container(): DiContainer = KoinPlatformTools.defaultContext().get()

        /** The app's global container, under the name LazyKoinComponent calls. */
        fun globalContainer(): DiContainer = container()
    }
}
