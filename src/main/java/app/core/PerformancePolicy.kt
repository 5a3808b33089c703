/*
 * Lists three policy levels: ignore, respect performance, or respect all.
 */
package app.core

enum class PerformancePolicy {
    IGNORE,
    RESPECT_PERFORMANCE,
    RESPECT_ALL
}
