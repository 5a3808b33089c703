/*
 * Logs the view_search_results analytics event with the search term, the result count and the user
 * state.
 */
package app.core

import android.os.Bundle
import app.core.Timber

internal suspend fun FBAnalytics.logSearchViewResults(searchTerm: String, count: Int) {
    refreshMandatoryBundle(false)
    Timber.d("Analytics Logging event view_search_results")
    // Works on a copy, so the mandatory bundle keeps no event fields.
    val bundle = Bundle(mandatoryBundle)
    bundle.putString("search_term", searchTerm)
    bundle.putInt("count", count)
    putUserState(userState, bundle)
    sanitizeBundle(bundle)
    logger.firebaseAnalytics.logEvent("view_search_results", bundle)
}
