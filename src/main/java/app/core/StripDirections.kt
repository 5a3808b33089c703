package app.core

import android.os.Bundle
import androidx.navigation.NavDirections
import cz.obvano.domain.model.StripType

/**
 * To the list of strips of one type, replacing a detail that has no content to show.
 */
object StripDirections {
    private data class ToStripList(val stripType: StripType, val navigationSource: String?) : NavDirections {
        override val actionId: Int = R.id.action_global_to_strip_list

        override val arguments: Bundle
            get() = Bundle().apply {
                putSerializable("stripType", stripType)
                putString("navigationSource", navigationSource)
            }
    }

    fun toStripList(stripType: StripType, navigationSource: String?): NavDirections = ToStripList(stripType, navigationSource)
}
