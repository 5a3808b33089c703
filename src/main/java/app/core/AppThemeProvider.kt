package app.core

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.MainCoroutineDispatcher

class AppThemeProvider : ConfigRepository {

    override fun getTypography(): MainCoroutineDispatcher {
        // The registry is touched before the main dispatcher is read
        DispatcherRegistry.background
        return UiDispatcherHolder.dispatcher
    }

    /**
     * Colors and shapes return the background dispatcher and the io context from
     * DispatcherRegistry.
     */
    override fun getColors(): CoroutineDispatcher = DispatcherRegistry.background

    override fun getShapes(): CoroutineDispatcher = DispatcherRegistry.io
}
