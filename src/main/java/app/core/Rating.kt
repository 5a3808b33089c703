/*
 * Holds one rating event: its time and name, the session and user identifiers, screen context, the
 * overlay shown, the feedback given as stars, tags and text, consent, and the feature involved.
 * Only the client id, session id and four screen fields are optional, and they default to null.
 */
package app.core

data class Rating(
    val eventTimestamp: Long,
    val eventName: String,
    val clientId: String? = null,
    val gaSessionId: String? = null,
    val loggedIn: Boolean,
    val primaUserId: String,
    val primaProfileId: String,
    val accountType: String,
    val deviceId: String,
    val screenName: String? = null,
    val screenPath: String? = null,
    val screenType: String? = null,
    val screenLayout: String? = null,
    val overlayId: Long,
    val overlayName: String,
    val overlayType: String,
    val feedbackId: Long,
    val feedbackStars: Int,
    val feedbackTags: String,
    val feedbackText: String,
    val consent: String,
    val featureName: String,
    val featureType: String,
) {
    companion object {
        // Placeholder instance whose text fields hold their own names
        val sample = Rating(
            eventTimestamp = 0L,
            eventName = "eventName",
            loggedIn = false,
            primaUserId = "primaUserId",
            primaProfileId = "primaProfileId",
            accountType = "accountType",
            deviceId = "deviceId",
            overlayId = 0L,
            overlayName = "overlayName",
            overlayType = "overlayType",
            feedbackId = 0L,
            feedbackStars = 0,
            feedbackTags = "feedbackTags",
            feedbackText = "feedbackText",
            consent = "consent",
            featureName = "featureName",
            featureType = "featureType",
        )
    }
}
