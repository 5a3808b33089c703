package app.core

/** The errors ErrorDialogs knows how to show; ConnectionError is the one it shows no dialog for. */
enum class ErrorType {
    PairTvTooManyChanges,
    RemoveDeviceTooManyChanges,
    TooManyChangesManageDevices,
    TooManyDevices,
    TooManyDevicesWithSecondaryAction,
    NewDeviceTooManyDevices,
    TooManyDevicesManageDevices,
    InvalidTvCode,
    TvCodeExpired,
    TvPairSuccess,
    TvPairUnknownError,
    LowMemory,
    DownloadError,
    UnsupportedPlayerConfiguration,
    PlayerCannotValidateDRM,
    PlayerMobileDataBan,
    DownloadedOrDownloading,
    PlayerSDKError,
    MissingSlot,
    ExternalPlayerAccessTokenExpired,
    Player_CannotCreateSlot,
    AdultOnly,
    Subscription_NotEnough,
    DownloadCancel,
    RestrictedToWeb,
    ProviderWrongUserMessage,
    BillingGoogleOutOfOrder,
    AppLoggedOut,
    ConnectionError
}
