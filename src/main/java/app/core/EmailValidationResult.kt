package app.core

/** The outcome of an e-mail check: its status and the value the server returned with it. */
data class EmailValidationResult(
    val status: EmailValidationStatus,
    val value: String
)
