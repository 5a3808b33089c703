package app.core

import androidx.paging.PagingData
import androidx.paging.cachedIn
import cz.obvano.domain.model.Strip
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/** The parameters of a strip's content load ([StripContentLoader.Params]) under the search page's name. */
object StripsUseCase {
    fun StripParams(
        strip: Strip,
        recombeeItemId: String?,
        applyRecombeeFilter: Boolean,
        channelId: String?,
        genreId: String?,
        isBanner: Boolean,
    ) = StripContentLoader.Params(strip, recombeeItemId, applyRecombeeFilter, channelId, genreId, isBanner)
}

/** A strip's paged content shared by every collector in [scope] (paging's cachedIn). */
fun <T : Any> Flow<PagingData<T>>.asFusibleFlow(scope: CoroutineScope): Flow<PagingData<T>> = cachedIn(scope)
