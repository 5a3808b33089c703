/*
 * Two choices: an initial refresh is either launched or skipped.
 */
package app.core

enum class InitialRefreshMode { LAUNCH_INITIAL_REFRESH, SKIP_INITIAL_REFRESH }
