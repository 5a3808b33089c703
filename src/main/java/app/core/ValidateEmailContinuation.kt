/*
 * Sends the email to analytics.validate and passes the response to handleRegistrationFailure.
 */
package app.core

internal suspend fun RegistrationViewModel.validateEmail(email: String) {
    val body = EmailValidator.Request(email)
    val response = analytics.validate(body)
    handleRegistrationFailure(response)
}
