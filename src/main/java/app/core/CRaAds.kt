package app.core

/** A pre-roll ad's VAST URL. */
data class PrerollAd(val url: String)

/** A mid-roll ad's VAST URL and where it plays, in whole seconds of content. */
data class MidrollAd(val timeSeconds: Int, val url: String)

/** A post-roll ad's VAST URL. */
data class PostrollAd(val url: String)
