/*
 * Two kinds of filter: numeric values and time values.
 */
package app.core

enum class FilterType {
    NUMERIC,
    TIME
}
