package app.core

/**
 * The errors ErrorDialogs knows how to show; ConnectionError and GenericError are the ones it shows no dialog for.
 * The ordinals are the first commit's dialog numbers (showDialog(n)): 2/6 too many changes/devices, 19 player error,
 * 20 missing slot (logout), 21 access token, 22 slot limit, 23 adult only, 26 download cancel, 28 upsell billing, 29 another store.
 */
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
    // 17/18 show no dialog (ErrorDialogs' else): 18 is the player's "not connected" (PlayerBasedViewModel); 17 no caller names.
    GenericError,
    ConnectionError,
    PlayerSDKError,
    MissingSlot,
    ExternalPlayerAccessTokenExpired,
    Player_CannotCreateSlot,
    AdultOnly,
    Subscription_NotEnough,
    AppLoggedOut,
    DownloadCancel,
    RestrictedToWeb,
    BillingGoogleOutOfOrder,
    ProviderWrongUserMessage
}
