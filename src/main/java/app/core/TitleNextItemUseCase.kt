/*
 * Loads the next item of a title for the current profile. If the profile or its slug is null, it
 * returns an ApiResultSuccess response without calling the repository. Otherwise it passes the
 * title id and the profile slug to the repository.
 */
package app.core

import cz.obvano.domain.model.AgeRating
import cz.obvano.domain.model.StripItem

class TitleNextItemUseCase(
    private val repository: StripRepository,
    private val profileSource: AuthRepository,
    private val itemSource: AgeRatingUseCase
) : UseCase<TitleNextResponse<StripItem>,
        TitleNextItemUseCase.TitleParams>() {

    public override suspend fun doWork(params: TitleParams): TitleNextResponse<StripItem> {
        val profile = profileSource.execute()
        val ageRatingSlug = profile?.ageRating
        val id = profile?.slug
            ?: return TitleNextResponse(ApiResult.ApiResultSuccess)
        val list = itemSource.execute()
        val iterator = list.iterator()
        while (iterator.hasNext()) {
            if ((iterator.next() as AgeRating).slug == ageRatingSlug) {
                break
            }
        }
        return repository.loadTitleNext(params.id, id)
    }

    /**
     * toString replaces the data-class default, giving for example Params(id=42) for id "42".
     */
    data class TitleParams(val id: String) {
        override fun toString(): String {
            return "Params(id=$id)"
        }
    }
}
