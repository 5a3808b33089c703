/*
 * Turns a strip's data source into a flow of paged strip items. The source can be a backend list,
 * editorial ids, the watchlist, today's EPG programs for a channel, or a recommendation call. Each
 * helper except the recommendation one returns its whole result as a single PagingData built with
 * fullyLoadedStates. When the source is missing or the response is not a success, the helpers fall
 * back to a flow over an empty array. flowFor starts its flow through
 * GetStripItemsFromDataSourceContinuation, passing it the collector, this loader and the params.
 */
package app.core

import androidx.paging.LoadStates
import androidx.paging.PagingData
import app.core.FlowUseCase as MetadataDecoder
import app.core.RecombeeMode as RecombeeLogic
import app.core.TechnicalDataType as TechnicalSourceType
import cz.obvano.domain.model.AgeRating
import cz.obvano.domain.model.Strip
import cz.obvano.domain.model.StripItem
import java.time.LocalDate
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class StripContentLoader(
    val recombeeApi: StripRemoteSource,
    val apiSource: StripItemsFlow,
    val channelSource: StripItemFlow,
    val watchlistUseCase: WatchlistUseCase,
    val editorialUseCase: AuthRepository,
    val technicalUseCase: AgeRatingUseCase,
    val stripUseCase: GetRecombeeUsersToItemWork,
    val ratingSource: EpgProgramListUseCase
) : MetadataDecoder<StripContentLoader.Params, Flow<PagingData<StripItem>>>() {
    /**
     * Inputs beyond the strip: recombeeItemId and applyRecombeeFilter feed recommendation calls,
     * channelId also picks the EPG channel and goes to the watchlist call, genreId goes to
     * recommendation calls, and isBanner cuts the recommendation count to one.
     */
    data class Params(
        val strip: Strip,

        val recombeeItemId: String? = null,

        val applyRecombeeFilter: Boolean = false,

        val channelId: String? = null,

        val genreId: String? = null,

        val isBanner: Boolean = false,

        val scenario: String? = null
    )

    /** A strip's items without the title the screen shows (ResolveSimilarStripIdTask; see load). */
    data class StripParams(val strip: Strip, val excludeContentId: String?)

    /** [flowFor] under the name the upsell sheet's load calls. */
    fun observe(params: Params): Flow<PagingData<StripItem>> = flowFor(params)

    /**
     * The collector is cast to FlowCollector<Any?> to match the continuation's parameter; this
     * loader and the params are passed along with it.
     */
    override fun flowFor(params: Params): Flow<PagingData<StripItem>> {
        @Suppress("UNCHECKED_CAST")
        return BlockFlow { GetStripItemsFromDataSourceContinuation(this as FlowCollector<Any?>, this@StripContentLoader, params) }
    }

    /**
     * Only the method of the strip's apiDataSource picks the source; fetch takes no arguments, so
     * nothing else from the strip reaches it. A null data source, or any other method, gives the
     * empty-array flow.
     */
    suspend fun loadStripContent(strip: Strip): Flow<PagingData<StripItem>> {
        return when (strip.apiDataSource?.method) {
            BackendListKind.GENRE_LIST -> {
                val response = apiSource.fetch()
                if (response.status is ApiResult.ApiResultSuccess) {
                    // A success with null data still yields one page, just an empty one.
                    val data = (response.data as List<StripItem>?) ?: emptyList()
                    SingleValueFlow(PagingData.of(data, fullyLoadedStates()))
                } else {
                    ArrayFlow(arrayOf<PagingData<StripItem>>())
                }
            }
            BackendListKind.CHANNEL_LIST -> {
                val response = channelSource.fetch()
                if (response.status is ApiResult.ApiResultSuccess) {
                    val data = (response.data as List<StripItem>?) ?: emptyList()
                    SingleValueFlow(PagingData.of(data, fullyLoadedStates()))
                } else {
                    ArrayFlow(arrayOf<PagingData<StripItem>>())
                }
            }
            else -> ArrayFlow(arrayOf<PagingData<StripItem>>())
        }
    }

    /**
     * Sends the editorial item ids as indexes to the recommendation work with filtering on and no
     * scenario, channel or genre. A null profileId becomes an empty user id. No editorial source,
     * or a failed response, gives the empty-array flow.
     */
    suspend fun loadEditorialItems(strip: Strip, profileId: String?): Flow<PagingData<StripItem>> {
        val data = strip.editorialDataSource

        val indexes = data?.items ?: emptyList()

        return if (data != null) {
            val response = stripUseCase.doWork(
                GetRecombeeUsersToItemWork.Params(
                    userId = profileId ?: "",

                    scenario = null,

                    applyFilter = true,

                    strip = strip,

                    indexes = indexes,

                    channelId = null,

                    genreId = null
                )
            )

            if (response.status is ApiResult.ApiResultSuccess) {
                val finalData = (response.data as List<StripItem>?) ?: emptyList()
                SingleValueFlow(PagingData.of(finalData, fullyLoadedStates()))
            } else {
                ArrayFlow(arrayOf<PagingData<StripItem>>())
            }
        } else {
            ArrayFlow(arrayOf<PagingData<StripItem>>())
        }
    }

    suspend fun loadTechnicalItems(params: Params, profileId: String?): Flow<PagingData<StripItem>> {
        return when (params.strip.technicalDataSource?.type) {
            TechnicalSourceType.WATCHLIST -> {
                // The !! cannot fail here, because the WATCHLIST type was read from this same
                // non-null technicalDataSource.
                val watchlistParams = WatchlistUseCase.Params(
                    profileId = profileId ?: "",
                    scenario = params.strip.technicalDataSource!!.scenario,
                    strip = params.strip,
                    channelId = params.channelId
                )

                val response = watchlistUseCase.doWork(watchlistParams)
                if (response.status is ApiResult.ApiResultSuccess) {
                    val respData = (response.data as List<StripItem>?) ?: emptyList()
                    SingleValueFlow(PagingData.of(respData, fullyLoadedStates()))
                } else {
                    ArrayFlow(arrayOf<PagingData<StripItem>>())
                }
            }
            TechnicalSourceType.EPG_PROGRAM_DATE_LIST -> {

                // Without a channel there is nothing to ask the EPG for, so the whole method
                // returns EmptyStream instead of the empty-array flow.
                val idx = params.channelId ?: return EmptyStream
                // Programs are requested for LocalDate.now(), the device's current date in its
                // default time zone.
                val response = ratingSource.epgRepository.getPrograms(idx, LocalDate.now(), params.strip)
                if (response.status is ApiResult.ApiResultSuccess) {
                    val respData = (response.data as List<StripItem>?) ?: emptyList()
                    SingleValueFlow(PagingData.of(respData, fullyLoadedStates()))
                } else {
                    ArrayFlow(arrayOf<PagingData<StripItem>>())
                }
            }
            else -> ArrayFlow(arrayOf<PagingData<StripItem>>())
        }
    }

    /**
     * Returns the recommendation flow as it comes, not wrapped in PagingData.of. A missing
     * recombee source, or a null flow from the chosen call, falls through to the empty-array flow.
     */
    fun loadRecombeeItems(
        params: Params,
        rating: AgeRating?,
        userId: String?,
        filterIds: List<String>
    ): Flow<PagingData<StripItem>> {
        val recombee = params.strip.recombeeDataSource
        if (recombee != null) {
            // Banners only need a single recommendation
            val count = if (params.isBanner) 1 else 20
            // ITEMS_TO_ITEM needs params.recombeeItemId and ITEMS_TO_USER needs userId; if the one
            // it needs is null, the result is EmptyStream, and a null userId returns it from the
            // whole method. Both calls get the same count, rating, strip, scenario, channel,
            // genre, filterIds and filter flag.
            val result: Flow<PagingData<StripItem>>? = when (recombee.logic) {
                RecombeeLogic.ITEMS_TO_ITEM -> {
                    val itemId = params.recombeeItemId
                    if (itemId == null) {
                        EmptyStream
                    } else {
                        recombeeApi.recommendItemsToItem(
                            count,
                            rating,
                            params.strip,
                            recombee.scenario,
                            itemId,
                            params.channelId,
                            params.genreId,
                            filterIds,
                            params.applyRecombeeFilter
                        )
                    }
                }
                RecombeeLogic.ITEMS_TO_USER -> {
                    recombeeApi.recommendItemsToUser(
                        count,
                        rating,
                        params.strip,
                        recombee.scenario,
                        userId ?: return EmptyStream,
                        params.channelId,
                        params.genreId,
                        filterIds,
                        params.applyRecombeeFilter
                    )
                }
            }
            if (result != null) {
                return result
            }
        }
        return ArrayFlow(arrayOf<PagingData<StripItem>>())
    }

    companion object {
        /** The strip's parameters with nothing else set (the upsell sheet's form). */
        @Suppress("FunctionName")
        fun StripParams(strip: Strip): Params = Params(strip)

        /**
         * Puts LoadPhase.Idle(true) in all three slots (refresh, prepend, append); every list this
         * class loads in one go is paired with it.
         */
        @JvmStatic
        fun fullyLoadedStates(): LoadStates {
            return LoadStates(LoadPhase.Idle(true), LoadPhase.Idle(true), LoadPhase.Idle(true))
        }
    }
}
