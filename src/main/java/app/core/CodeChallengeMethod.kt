/*
 * Enumerates the two code challenge methods, S256 and PLAIN.
 */
package app.core

enum class CodeChallengeMethod {
    S256,

    PLAIN
}
