package app.core

import cz.obvano.contentDetail.ui.contentDetailFragment.AbstractDetailViewModel
import cz.obvano.domain.model.Strip
import cz.obvano.domain.model.StripItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import androidx.paging.PagingData
import androidx.paging.filter
import org.koin.core.context.GlobalContext

// The detail's strip sources under the names ResolveSimilarStripIdTask reads them by.

/** The strip api (the app's StripRepository) and the strip item loader, from the app's Koin graph. */
object DetailRepositories {
    val stripDataSource get() = this
    val stripApi get() = this
    val stripContentLoader: StripContentLoader get() = GlobalContext.get().get()

    /** The strip by its id: success with the strip, or an error when the strip could not be loaded. */
    suspend fun getStrip(id: String): ApiResponse<Strip> = try {
        ApiResponse(ApiResult.ApiResultSuccess, GlobalContext.get().get<StripRepository>().getStrip(id))
    } catch (e: IllegalStateException) {
        ApiResponse(ApiResult.ApiResultError)
    }
}

val AbstractDetailViewModel.repositories get() = DetailRepositories

/** The user's plan level (UserType = SubscriptionTier, whose value is its level). */
fun UserRepository.getUserType(): Int = subscriptionLevel()
typealias UserType = SubscriptionTier

/** A strip's items without the title shown ([excludeContentId], its drupal id). */
fun StripContentLoader.load(params: StripContentLoader.StripParams): Flow<PagingData<StripItem>> =
    flowFor(StripContentLoader.Params(params.strip)).map { page -> page.filter { it.drupalId?.toString() != params.excludeContentId } }

/** No strip content: one empty page. */
val EmptyStripContent: Flow<PagingData<StripItem>> = flowOf(PagingData.empty())

/** The strip detail adapter in ResolveSimilarStripIdTask's generic form (the build's adapter has no type parameter). */
typealias TypedStripAdapter<T> = cz.obvano.core.adapters.SmallStripAdapter
