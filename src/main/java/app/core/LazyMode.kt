/*
 * Names three lazy-initialisation modes; the shown code attaches no behaviour to them.
 */
package app.core

enum class LazyMode {
    SYNCHRONIZED,
    PUBLICATION,
    NONE
}
