/*
 * Two scaling choices, whose declaration order gives FILL ordinal 0 and FIT ordinal 1.
 */
package app.core

enum class ScaleMode {
    FILL,
    FIT,
}
