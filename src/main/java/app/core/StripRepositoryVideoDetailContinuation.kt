/*
 * Forwards to getVideoDetailByDrupalId with a null argument and returns its result.
 */
package app.core

internal suspend fun StripRepositoryImpl.getVideoDetailByDrupalId(): Any? {
    return getVideoDetailByDrupalId(null)
}
