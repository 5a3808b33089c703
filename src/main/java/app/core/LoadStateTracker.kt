package app.core

import androidx.paging.LoadState
import androidx.paging.LoadStates
import androidx.paging.LoadType

/**
 * The source load states of a paged list as events set them: all at once from a [LoadStates], or
 * one load type at a time; starts with nothing loading and nothing complete.
 */
class LoadStateTracker {
    private var refresh: LoadState = LoadState.NotLoading(endOfPaginationReached = false)
    private var prepend: LoadState = LoadState.NotLoading(endOfPaginationReached = false)
    private var append: LoadState = LoadState.NotLoading(endOfPaginationReached = false)

    fun set(states: LoadStates) {
        refresh = states.refresh
        prepend = states.prepend
        append = states.append
    }

    fun record(type: LoadType, state: LoadState) {
        when (type) {
            LoadType.REFRESH -> refresh = state
            LoadType.PREPEND -> prepend = state
            LoadType.APPEND -> append = state
        }
    }

    fun snapshot(): LoadStates = LoadStates(refresh = refresh, prepend = prepend, append = append)
}
