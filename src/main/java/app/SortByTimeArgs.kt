package app

import android.os.Bundle
import androidx.navigation.NavArgs
import cz.obvano.domain.model.EpisodeOrdering
import cz.obvano.domain.model.EpisodeOrderingWrapper

/**
 * The sheet reads the selected ordering as orderings and the list as sort; the action stores them under
 * "selectedItem" and "items".
 */
data class SortByTimeArgs(
    val orderings: EpisodeOrdering,
    val sort: EpisodeOrderingWrapper,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SortByTimeArgs {
            // Parcelable arguments unmarshal with the app class loader.
            bundle.setClassLoader(SortByTimeArgs::class.java.classLoader)
            if (!bundle.containsKey("selectedItem")) {
                throw IllegalArgumentException("Required argument \"selectedItem\" is missing and does not have an android:defaultValue")
            }
            val __orderings: EpisodeOrdering = (bundle.get("selectedItem") as EpisodeOrdering?)
                ?: throw IllegalArgumentException("Argument \"selectedItem\" is marked as non-null but was passed a null value.")
            if (!bundle.containsKey("items")) {
                throw IllegalArgumentException("Required argument \"items\" is missing and does not have an android:defaultValue")
            }
            val __sort: EpisodeOrderingWrapper = (bundle.get("items") as EpisodeOrderingWrapper?)
                ?: throw IllegalArgumentException("Argument \"items\" is marked as non-null but was passed a null value.")
            return SortByTimeArgs(__orderings, __sort)
        }
    }
}
