package app.core

/** What plays a media's ads: its current ad tag session, when ads are loaded. */
interface AdsHost {
    val adsLoader: ImaAdsLoader.AdTagSession?
}
