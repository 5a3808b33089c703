package app.core

/** The status codes user.user.account.checkEmailAddress answers with. */
enum class EmailValidationStatus(val code: String) {
    INVALID("invalid"),
    REGISTERED("registered"),
    NOT_REGISTERED("not-registered")
}
