package app.core

class SettingsViewModel(
    val repository: ConfigUpdater,
    val navigator: AuthRepository,
    val tracker: AppPreferences,
    val prefs: AnalyticsTracker2,
    dispatchers: ConfigRepository
) : ViewModelBase() {

    val eventChannel = ChannelKt.a(0, null, 7)
    val eventFlow = AwaitHelper.receiveAsFlow(eventChannel)
    val actionChannel = ChannelFactory.create(1, null, 6)
    val stateFlow = ScopeFactory.create(dispatchers.dispatcher())
    /**
     * Actions must stay quiet for 300 ms before debouncedActions updates, so rapid flag changes
     * collapse into the last one.
     */
    val debouncedActions = AwaitHelper.stateIn(
        AwaitHelper.debounce(actionChannel, 300L),
        ByteEscaper.viewModelScope(this)
    )
    var profile: ErrorReportingCoroutine? = null
    var analyticsEnabled: Boolean? = null
    var marketingEnabled: Boolean? = null
    var adsEnabled: Boolean? = null

    // Only the given flags overwrite the stored ones; the combined state is then emitted.
    fun applyFlags(analyticsEnabled: Boolean? = null, marketingEnabled: Boolean? = null, adsEnabled: Boolean? = null) {
        analyticsEnabled?.let { this.analyticsEnabled = it }
        marketingEnabled?.let { this.marketingEnabled = it }
        adsEnabled?.let { this.adsEnabled = it }
        // Flags never given are sent as null until a value first arrives.
        actionChannel.trySend(Triple(this.analyticsEnabled, this.marketingEnabled, this.adsEnabled))
    }
}
