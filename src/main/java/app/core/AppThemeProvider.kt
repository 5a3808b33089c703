package app.core

class AppThemeProvider : ConfigRepository {

    override fun getTypography(): UiDispatcher {
        // The registry is touched before the main dispatcher is read
        DispatcherRegistry.background
        return UiDispatcherHolder.dispatcher
    }

    /**
     * Colors and shapes return the background dispatcher and the io context from
     * DispatcherRegistry.
     */
    override fun getColors(): BackgroundDispatcher = DispatcherRegistry.background

    override fun getShapes(): IoContext = DispatcherRegistry.io
}
