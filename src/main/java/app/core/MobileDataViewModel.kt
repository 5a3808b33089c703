package app.core

/** The mobile data screen: the setting its switch shows and changes, and the tracker of its page view. */
class MobileDataViewModel(
    val connectionSettings: ConnectionSettings,
    val navigator: AnalyticsTracker2,
) : ViewModelBase()
