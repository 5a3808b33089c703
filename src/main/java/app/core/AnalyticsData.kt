package app.core

/** The user data handed to the analytics trackers: sub is the signed-in account's subject id. */
class AnalyticsData {
    var sub: String? = null
}
