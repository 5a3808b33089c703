package app.core

import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.mp.KoinPlatformTools

/** A class that takes its dependencies from the app's Koin container. */
interface DiComponent : KoinComponent {
    /** What an implementation hands back from getKoin by default. */
    object Defaults {
        fun container(): Koin = KoinPlatformTools.defaultContext().get()

        /** The app's global container, under the name LazyKoinComponent calls. */
        fun globalContainer(): Koin = container()
    }
}
