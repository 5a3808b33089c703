/*
 * Describes the global navigation action to program detail. Navigation reads actionId to pick the
 * destination and arguments for its Bundle, which is rebuilt from the fields on every read.
 */
package app.core

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections
import cz.obvano.app.R
import cz.obvano.domain.model.StripType

import java.io.Serializable

data class ActionGlobalToProgramDetail (
    val playSource: String,
  val stripType: StripType,
  val firstInBackstack: Boolean,
  val bonus: String?,
  val showId: String?,
  val showSlug: String?,
  val videoId: String?,
  val recommId: String?,
  val affiliation: String?,
  val drupalId: Int,
  val playId: String?
) : NavDirections {
  override val actionId: Int = R.id.action_global_to_program_detail

  /**
   * Nullable strings are stored as given, so a null showId still writes its key with a null value;
   * drupalId is always written, zero included.
   */
  override val arguments: Bundle
    get() {
      val result = Bundle()
      result.putString("bonus", this.bonus)
      result.putString("showId", this.showId)
      result.putString("showSlug", this.showSlug)
      result.putString("videoId", this.videoId)
      result.putString("playSource", this.playSource)
      result.putString("recommId", this.recommId)
      result.putString("affiliation", this.affiliation)
      result.putInt("drupalId", this.drupalId)
      result.putString("playId", this.playId)
      // StripType goes in as Parcelable if its class implements that, otherwise as Serializable
      // (enums take this branch); a type with neither makes every read of arguments throw.
      if (Parcelable::class.java.isAssignableFrom(StripType::class.java)) {
        result.putParcelable("stripType", this.stripType as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(StripType::class.java)) {
        result.putSerializable("stripType", this.stripType as Serializable)
      } else {
        throw UnsupportedOperationException(StripType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
      }
      result.putBoolean("firstInBackstack", this.firstInBackstack)
      return result
    }
}
