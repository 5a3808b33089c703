package app.core

import android.content.Context

/**
 * The dates of the in-app rating prompt, as text in RatingManager's pattern: profileName the last
 * display, theme the last rating, userName the last review request. Null until first written.
 */
class RatingPreferences(context: Context) {

    private val prefs = context.getSharedPreferences("rating", Context.MODE_PRIVATE)

    var profileName: String?
        get() = prefs.getString(KEY_LAST_DISPLAY, null)
        set(value) = prefs.edit().putString(KEY_LAST_DISPLAY, value).apply()

    var theme: String?
        get() = prefs.getString(KEY_LAST_RATED, null)
        set(value) = prefs.edit().putString(KEY_LAST_RATED, value).apply()

    var userName: String?
        get() = prefs.getString(KEY_LAST_REVIEW_REQUEST, null)
        set(value) = prefs.edit().putString(KEY_LAST_REVIEW_REQUEST, value).apply()

    private companion object {
        const val KEY_LAST_DISPLAY = "last_display_date"
        const val KEY_LAST_RATED = "last_rated_date"
        const val KEY_LAST_REVIEW_REQUEST = "last_review_request_date"
    }
}
