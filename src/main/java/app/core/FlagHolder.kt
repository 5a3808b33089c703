/*
 * Mutable pair of flags, started and finished, both false until set.
 */
package app.core

class FlagHolder {
    var started: Boolean = false
    var finished: Boolean = false
}
