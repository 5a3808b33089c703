/*
 * Loads a similar-content strip for the detail screen in the view model and passes its content to
 * the adapter. One of four fixed strip ids is chosen from two checks: whether the strip type is
 * MOVIE, and whether the user is free. That strip is fetched, and on success its content is loaded
 * without the item now shown. On an API error, the adapter gets empty content instead. The adapter
 * only receives content when it is a StripSource.
 */
package app.core

import cz.obvano.contentDetail.ui.contentDetailFragment.AbstractDetailViewModel
import app.core.TypedStripAdapter as SmallStripAdapter
import cz.obvano.domain.model.StripType

class ResolveSimilarStripIdTask(

    private val detailFragment: AbstractDetailViewModel,

    private val stripType: StripType,

    private val adapter: SmallStripAdapter<*>
) {

    suspend fun resolve() {

        val repo = detailFragment.repositories.stripDataSource

        val isFree = detailFragment.userRepository.getUserType() == UserType.FREE.value

        // MOVIE has its own pair of ids and every other strip type shares the second pair. Within
        // each pair, the first id is for free users and the second for all others.
        val id = when (stripType) {

            StripType.MOVIE -> {

                if (isFree) {

                    "0193f809-9d80-4ff0-90d3-a3d8ed7ea75b"

                } else {

                    "0193f809-9d80-4e03-99a1-a26abdd237aa"
                }
            }

            else -> {

                if (isFree) {

                    "0193f809-9d80-4c3f-8659-05c02c802ffe"

                } else {

                    "0193f809-9d80-4c29-8c3c-29be9f8932ad"
                }
            }
        }

        val response = repo.stripApi.getStrip(id)

        // A status that is neither success nor error does nothing.
        when (response.status) {

            is ApiResult.ApiResultSuccess -> {

                val strip = response.data

                // A success with null data loads nothing and leaves the adapter as it was.
                if (strip != null) {

                    val loader = detailFragment.repositories.stripContentLoader

                    // The id of the first present detail, even when that id is missing.
                    val videoDetail = detailFragment.videoDetail.value
                    val drupalId = if (videoDetail != null) {
                        videoDetail.drupalId
                    } else {
                        val showDetail = detailFragment.showDetail.value
                        if (showDetail != null) {
                            showDetail.drupalId
                        } else {
                            detailFragment.bonusDetail.value?.drupalId
                        }
                    }

                    // The current item's drupalId is passed as excludeContentId. When no detail
                    // supplies one, null is passed.
                    val flow = loader.load(

                        StripContentLoader.StripParams(

                            strip = strip,

                            excludeContentId = drupalId?.toString()
                        )
                    )

                    (adapter as? StripSource)?.loadStrips(flow)

                }
            }

            is ApiResult.ApiResultError -> {

                (adapter as? StripSource)
                    ?.loadStrips(EmptyStripContent)
            }

            else -> {}
        }
    }
}
