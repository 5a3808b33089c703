package app.core

import androidx.lifecycle.SavedStateHandle
import cz.obvano.domain.model.StripType
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

/**
 * The five strings ContentDetailViewModelInitializer reads (id, season id, slug, type, sub). The
 * detail fragments ask for their view model without parameters; then they come from the
 * destination's arguments: the content's id (video slug, show id or slug, bonus id) serves as id
 * and slug, the strip type as type.
 */
object ContentDetailParams {
    fun from(params: ParametersHolder): ParametersHolder {
        if (params.size() >= 5) return params
        val args = params.getOrNull<SavedStateHandle>(SavedStateHandle::class)
        val id = args?.get<String>("videoSlug") ?: args?.get<String>("showSlug") ?: args?.get<String>("showId")
            ?: args?.get<String>("bonus")
        // The destination decides what loads, whatever strip type came with it (a push's is EPISODE, a "filmy/<slug>"
        // link's SERIES): a video's detail (videoSlug) a video, a show's (no video and no bonus named) the show.
        val stripType = (args?.get<Any>("stripType") as? StripType)?.name
        val type = when {
            id == null || args?.get<String>("bonus") != null -> stripType
            args?.get<String>("videoSlug") != null -> stripType.takeIf { it != StripType.SERIES.name } ?: StripType.MOVIE.name
            else -> StripType.SERIES.name
        }
        return parametersOf(id, null, id, type, args?.get<String>("playSource"))
    }
}
