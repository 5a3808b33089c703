/*
 * Carries the arguments for navigating to video detail and packs them into a Bundle under fixed
 * keys, with actionId naming the navigation action. Nullable strings are stored as null entries
 * rather than left out.
 */
package app.core

import android.os.Bundle
import android.os.Parcelable
import cz.obvano.app.R
import cz.obvano.domain.model.StripType
import java.io.Serializable

data class VideoDetailNavArgs(
    val playSource: String,
    val stripType: StripType,
    val firstInBackstack: Boolean,
    val bonus: String?,
    val showId: String?,
    val videoId: String?,
    val videoSlug: String?,
    val recommId: String?,
    val affiliation: String?,
    val drupalId: Int,
    val playId: String?
) : BundleConvertible {
    override fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("bonus", this.bonus)
        result.putString("showId", this.showId)
        result.putString("videoId", this.videoId)
        result.putString("videoSlug", this.videoSlug)
        result.putString("playSource", this.playSource)
        result.putString("recommId", this.recommId)
        result.putString("affiliation", this.affiliation)
        result.putInt("drupalId", this.drupalId)
        result.putString("playId", this.playId)
        // The class is checked at run time, and Parcelable wins if StripType implements both
        // interfaces.
        if (Parcelable::class.java.isAssignableFrom(StripType::class.java)) {
            result.putParcelable("stripType", this.stripType as Parcelable)
        } else {
            if (!Serializable::class.java.isAssignableFrom(StripType::class.java)) {
                // Reached only when StripType implements neither interface, so toBundle throws
                // instead of dropping the value.
                throw UnsupportedOperationException(StripType::class.java.getCanonicalName() + " must implement Parcelable or Serializable or must be an Enum.")
            }
            result.putSerializable("stripType", this.stripType as Serializable)
        }
        result.putBoolean("firstInBackstack", this.firstInBackstack)
        return result
    }

    override val actionId = R.id.action_global_to_video_detail

    /**
     * Overrides the data-class toString to print the action name rather than the class name.
     */
    override fun toString(): String =
        "ActionGlobalToVideoDetail(playSource=$playSource, stripType=$stripType, " +
            "firstInBackstack=$firstInBackstack, bonus=$bonus, showId=$showId, videoId=$videoId, " +
            "videoSlug=$videoSlug, recommId=$recommId, affiliation=$affiliation, drupalId=$drupalId, " +
            "playId=$playId)"
}
