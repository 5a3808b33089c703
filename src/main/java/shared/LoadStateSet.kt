package shared

import androidx.paging.CombinedLoadStates

/** The load states of a paged list (refresh, prepend, append). */
typealias LoadStateSet = CombinedLoadStates
