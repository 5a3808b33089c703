package app.core

/** Whether the push token has to be sent again (it differs from the stored one), and the token. */
data class NotificationTokenStatus(val needsAssign: Boolean, val token: String?)
