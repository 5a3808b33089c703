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
        // A show's detail (its arguments name no video and no bonus) loads the show whatever strip type came with it
        // (a push's is EPISODE).
        val show = id != null && args?.get<String>("videoSlug") == null && args?.get<String>("bonus") == null
        val type = if (show) StripType.SERIES.name else (args?.get<Any>("stripType") as? StripType)?.name
        return parametersOf(id, null, id, type, args?.get<String>("playSource"))
    }
}
