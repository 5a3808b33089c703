package app.core

/**
 * What an event reports: its text.
 */
class ActionEventDetails {
    var text: String? = null
}
