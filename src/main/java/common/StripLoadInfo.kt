/*
 * Gives StripLoadResult two names, StripLoadInfo and StripLoadedInfo.
 */
package common

typealias StripLoadInfo = app.core.StripLoadResult

typealias StripLoadedInfo = app.core.StripLoadResult
