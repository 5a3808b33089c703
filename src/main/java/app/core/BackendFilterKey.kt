/*
 * Filter kinds, each paired with the string the backend uses for it.
 */
package app.core

enum class BackendFilterKey(val beValue: String) {
    GENRES("genre"),
    AGE_RESTRICTION("ageRestriction")
}
