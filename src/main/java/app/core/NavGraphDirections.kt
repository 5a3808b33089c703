/*
 * Builds the NavDirections of the global actions to the show, video and bonus detail screens. Each
 * public builder fills the common arguments through detailArgs, adds its own id or slug keys, and
 * wraps the bundle with its action id in the private ToDetail class. The private constructor
 * leaves the companion's builders as the only way in.
 */
package app.core

import android.os.Bundle
import androidx.navigation.NavDirections
import cz.obvano.domain.model.StripType

/**
 * The global actions of nav_bottom_navigation to the three content details.
 */
class NavGraphDirections private constructor() {
    /**
     * Holds the action id and the finished bundle that NavController reads when it navigates.
     */
    private data class ToDetail(override val actionId: Int, override val arguments: Bundle) : NavDirections

    companion object {
        /**
         * Puts the seven arguments common to all three detail actions; a null string is stored as
         * a null value under its key.
         */
        private fun detailArgs(
            playSource: String?,
            stripType: StripType,
            firstInBackstack: Boolean,
            recommId: String?,
            scenarioTopFromOfflineStrip: Boolean,
            playlistPosition: Int,
            moduleId: String?,
        ) = Bundle().apply {
            putString("playSource", playSource)
            // StripType goes in as a Serializable, so the receiving screen must read it back as
            // one.
            putSerializable("stripType", stripType)
            putBoolean("firstInBackstack", firstInBackstack)
            putString("recommId", recommId)
            putBoolean("scenarioTopFromOfflineStrip", scenarioTopFromOfflineStrip)
            putInt("playlistPosition", playlistPosition)
            putString("moduleId", moduleId)
        }

        fun actionGlobalToShowDetail(
            playSource: String?,
            stripType: StripType,
            firstInBackstack: Boolean,
            showId: String?,
            showSlug: String?,
            recommId: String?,
            scenarioTopFromOfflineStrip: Boolean,
            playlistPosition: Int,
            moduleId: String?,
        ): NavDirections = ToDetail(
            R.id.action_global_to_show_detail,
            detailArgs(playSource, stripType, firstInBackstack, recommId, scenarioTopFromOfflineStrip, playlistPosition, moduleId)
                .apply {
                    // The show action adds both the id and the slug; either may be null.
                    putString("showId", showId)
                    putString("showSlug", showSlug)
                },
        )

        fun actionGlobalToVideoDetail(
            playSource: String?,
            stripType: StripType,
            firstInBackstack: Boolean,
            showId: String?,
            videoSlug: String?,
            recommId: String?,
            scenarioTopFromOfflineStrip: Boolean,
            playlistPosition: Int,
            moduleId: String?,
        ): NavDirections = ToDetail(
            R.id.action_global_to_video_detail,
            detailArgs(playSource, stripType, firstInBackstack, recommId, scenarioTopFromOfflineStrip, playlistPosition, moduleId)
                .apply {
                    // Video detail keeps the showId key next to its videoSlug.
                    putString("showId", showId)
                    putString("videoSlug", videoSlug)
                },
        )

        /**
         * Bonus detail stores its id under the key bonus, not bonusId, so the receiving screen
         * must read that key.
         */
        fun actionGlobalToBonusDetail(
            playSource: String?,
            stripType: StripType,
            firstInBackstack: Boolean,
            bonusId: String?,
            recommId: String?,
            scenarioTopFromOfflineStrip: Boolean,
            playlistPosition: Int,
            moduleId: String?,
        ): NavDirections = ToDetail(
            R.id.action_global_to_bonus_detail,
            detailArgs(playSource, stripType, firstInBackstack, recommId, scenarioTopFromOfflineStrip, playlistPosition, moduleId)
                .apply { putString("bonus", bonusId) },
        )
    }
}
