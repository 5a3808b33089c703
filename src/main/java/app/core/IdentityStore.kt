/*
 * Holds a mutable string token, with a zero starting constant.
 */
package app.core

interface IdentityStore {
    var token: String

    companion object {
        const val BEGIN_VALUE = 0
    }
}
