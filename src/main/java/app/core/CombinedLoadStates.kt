/*
 * Holds paging refresh, prepend and append states, plus source states and optional mediator
 * states.
 */
package app.core

import androidx.paging.LoadState
import androidx.paging.LoadStates

data class CombinedLoadStates(
    val refresh: LoadState,
    val prepend: LoadState,
    val append: LoadState,
    val source: LoadStates,
    val mediator: LoadStates?,
)
