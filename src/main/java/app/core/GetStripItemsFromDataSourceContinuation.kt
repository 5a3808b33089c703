/*
 * Picks where a strip's items come from and emits every item of the chosen flow into the
 * collector. The user's age rating slug selects an AgeRating from the technical use case's list.
 * That AgeRating, or null if none matches, becomes the receiver passed to loadRecombeeItems.
 */
package app.core

import cz.obvano.domain.model.AgeRating
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow

suspend fun GetStripItemsFromDataSourceContinuation(
    collector: FlowCollector<Any?>,
    useCase: StripContentLoader,
    params: StripContentLoader.Params
) {
    val userId = useCase.editorialUseCase.fetch()?.userId
    val technicalProfile = useCase.editorialUseCase.fetch()
    val technicalProfileAgeRating = technicalProfile?.ageRating
    val flow = useCase.technicalUseCase.fetch()
        .find { rating: AgeRating -> rating.slug == technicalProfileAgeRating }
        .run {
            val strip = params.strip
            val editorialDataSource = strip.editorialDataSource
            // Editorial plus recombee sources give a hybrid flow. With no editorial source, the
            // first present of recombee, api or technical is used, else an empty flow. An
            // editorial source alone loads editorial items.
            if ((editorialDataSource != null) && (strip.recombeeDataSource != null)) {
                val items = editorialDataSource.items ?: emptyList()
                val recombeeItems = useCase.loadRecombeeItems(params, this, userId, items)
                HybridStripItemsFlow(recombeeItems, params, useCase, userId, items)
            } else if (editorialDataSource == null) {
                when {
                    (strip.recombeeDataSource != null) -> useCase.loadRecombeeItems(params, this, userId, emptyList())
                    (strip.apiDataSource != null) -> useCase.loadStripContent(strip)
                    (strip.technicalDataSource) != null -> useCase.loadTechnicalItems(params, userId)
                    else -> emptyFlow<Any?>()
                }
            } else {
                useCase.loadEditorialItems(strip, userId)
            }
        }
    collector.emitAll(flow)
}
