package app.core

/**
 * One key-value entry that goes out with a reported event.
 */
class PrivacyInfo {
    var key: String? = null
    var value: String? = null
}
