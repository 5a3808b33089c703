package app.core

import kotlinx.coroutines.flow.MutableStateFlow

/** Suggestions for a typed query, for the profile with [Params.userId]. */
fun interface SuggestionsSource {
    data class Params(val userId: String?, val query: String)

    suspend fun suggest(params: Params): ApiResponse<List<SearchAutocomplete>>

    /** What the suggestions are looked up with: the current profile and the suggestions source. */
    class Dependencies(val profileSource: AuthRepository, val suggestionsSource: SuggestionsSource)
}

/** [MutableStateFlow.value] set in its setter's form. */
fun <T> MutableStateFlow<T>.setValue(value: T) {
    this.value = value
}
