/*
 * Registration record with ids and a token; SAMPLE holds fixed values and the default token.
 */
package app.core

data class Registration(
    val uid: Int,
    val uuid: String,
    val token: RegistrationToken)
{
    companion object {
        val SAMPLE = Registration(
            uid = 1,
            uuid = "uuid",
            token = RegistrationToken.DEFAULT)
    }
}
