package cz.obvano.contentDetail.ui.videoDetailFragment

import android.os.Bundle
import androidx.navigation.NavDirections
import cz.obvano.app.R

/**
 * Entry points of the main graph reached from a video detail.
 */
class NavGraphEntryPointDirections private constructor() {
    /** To the detail of the programme (show) the video belongs to. */
    private data class ProgramDetail(val showId: String) : NavDirections {
        override val actionId: Int = R.id.action_global_to_program_detail

        override val arguments: Bundle
            get() = Bundle().apply { putString("showId", showId) }
    }

    companion object {
        fun programDetail(showId: String): NavDirections = ProgramDetail(showId)
    }
}
