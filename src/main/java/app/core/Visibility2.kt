/*
 * Four visibility levels, with ordinals from PUBLIC at 0 to PRIVATE at 3.
 */
package app.core

enum class Visibility2 {
    PUBLIC,
    PROTECTED,
    INTERNAL,
    PRIVATE,
}
