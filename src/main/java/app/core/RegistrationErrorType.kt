package app.core

/** Why registration refused the form: the address has an account already, or the address is not accepted. */
enum class RegistrationErrorType {
    ALREADY_REGISTERED, CONTAINING_PLUS
}
