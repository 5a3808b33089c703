/*
 * toString gives the lowercase target name, so FACEBOOK prints as facebook.
 */
package app.core

enum class SocialApp(private val targetApp: String) {
    FACEBOOK("facebook"),
    INSTAGRAM("instagram");

    override fun toString(): String = targetApp

    companion object
}
