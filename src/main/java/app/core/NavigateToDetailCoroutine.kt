/*
 * Emits one navigation event to the VideoDetail2 destination through the view model's navigate
 * emitter. The event carries the stored slug, strip type, number, title, subtitle and image, with
 * clearBoard set to true. Because invoke is a suspend operator, callers run it from a coroutine.
 */
package app.core

import cz.obvano.domain.model.StripType

class NavigateToDetailCoroutine constructor(
    private val viewModel: TvProgramViewModel,
    private val slug: String,
    private val stripType: StripType,
    private val number: Int?,
    private val title: String,
    private val subtitle: String,
    private val image: String,
) {
    suspend operator fun invoke() {
        viewModel.navigate.emitDestination(
            (
                NavigationEvents.Destination.VideoDetail2(
                    slug,
                    null,
                    stripType,
                    number,
                    title,
                    subtitle,
                    clearBoard = true,
                    image = image,
                )

                ),
            null,
        )
    }
}
