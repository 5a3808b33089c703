/*
 * Holds the twelve navigation arguments of a destination and rebuilds them from a Bundle.
 * fromBundle reads nine optional values, falling back to null or -1, then three required ones that
 * throw when missing or null, and passes all of them to the constructor. toString, hashCode and
 * equals walk the same twelve fields in declaration order, so instances with matching fields
 * compare equal and hash alike.
 */
package app.core

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import cz.obvano.domain.model.StripType
import java.io.Serializable

/**
 * Args class for the video detail destination.
 */
public class VideoDetailFragmentArgs(
  public val playSource: String,
  public val stripType: StripType,
  public val firstInBackstack: Boolean,
  public val bonus: String?,
  public val showId: String?,
  public val showSlug: String?,
  public val videoId: String?,
  public val videoSlug: String?,
  public val recommId: String?,
  public val affiliation: String?,
  public val drupalId: Int,
  public val playId: String?,
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): VideoDetailFragmentArgs {
      // Set before any value is read, so a Parcelable or Serializable stripType can be
      // unmarshalled with this class's loader.
      bundle.setClassLoader(VideoDetailFragmentArgs::class.java.classLoader)
      // For the optional strings, a missing key and a key stored with null both give null.
      var bonus: String? = null
      if (bundle.containsKey("bonus")) {
        bonus = bundle.getString("bonus")
      }

      var showId: String? = null
      if (bundle.containsKey("showId")) {
        showId = bundle.getString("showId")
      }

      var showSlug: String? = null
      if (bundle.containsKey("showSlug")) {
        showSlug = bundle.getString("showSlug")
      }

      var videoId: String? = null
      if (bundle.containsKey("videoId")) {
        videoId = bundle.getString("videoId")
      }

      var videoSlug: String? = null
      if (bundle.containsKey("videoSlug")) {
        videoSlug = bundle.getString("videoSlug")
      }

      var recommId: String? = null
      if (bundle.containsKey("recommId")) {
        recommId = bundle.getString("recommId")
      }

      var affiliation: String? = null
      if (bundle.containsKey("affiliation")) {
        affiliation = bundle.getString("affiliation")
      }

      // A missing drupalId reads as -1, while a present key holding a non-Int value reads as 0
      // through Bundle.getInt.
      var drupalId: Int = -1
      if (bundle.containsKey("drupalId")) {
        drupalId = bundle.getInt("drupalId")
      }

      var playId: String? = null
      if (bundle.containsKey("playId")) {
        playId = bundle.getString("playId")
      }

      // The value is required and must be non-null: an absent key and a null value each throw
      // IllegalArgumentException, with different messages.
      val __playSource : String
      if (bundle.containsKey("playSource")) {
        __playSource = bundle.getString("playSource") ?:
            throw IllegalArgumentException("Argument \"playSource\" is marked as non-null but was passed a null value.")
      } else {
        throw IllegalArgumentException("Required argument \"playSource\" is missing and does not have an android:defaultValue")
      }
      val __stripType : StripType
      if (bundle.containsKey("stripType")) {
        // Enums are Serializable, so an enum StripType passes this check; only a type that is
        // neither reaches the UnsupportedOperationException.
        if (Parcelable::class.java.isAssignableFrom(StripType::class.java) ||
            Serializable::class.java.isAssignableFrom(StripType::class.java)) {
          // The cast throws ClassCastException if the stored value has another type.
          __stripType =
              bundle.get("stripType") as StripType? ?:
              throw IllegalArgumentException("Argument \"stripType\" is marked as non-null but was passed a null value.")
        } else {
          throw UnsupportedOperationException(StripType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"stripType\" is missing and does not have an android:defaultValue")
      }
      val __firstInBackstack : Boolean
      // Only the key's presence is checked, so a non-Boolean value under it reads as false.
      if (bundle.containsKey("firstInBackstack")) {
        __firstInBackstack = bundle.getBoolean("firstInBackstack")
      } else {
        throw IllegalArgumentException("Required argument \"firstInBackstack\" is missing and does not have an android:defaultValue")
      }
      // Arguments are passed in constructor order, required ones first, not in the order they were
      // read.
      return VideoDetailFragmentArgs(__playSource, __stripType, __firstInBackstack, bonus, showId,
          showSlug, videoId, videoSlug, recommId, affiliation, drupalId, playId)
    }
  }

  /**
   * @return A string representation of this object.
   */
  public override fun toString(): String {
    // Null fields print as null, for example bonus=null.
    var r = StringBuilder()
    r.append("VideoDetailFragmentArgs(")
    r.append("playSource=")
    r.append(playSource)
    r.append(", ")
    r.append("stripType=")
    r.append(stripType)
    r.append(", ")
    r.append("firstInBackstack=")
    r.append(firstInBackstack)
    r.append(", ")
    r.append("bonus=")
    r.append(bonus)
    r.append(", ")
    r.append("showId=")
    r.append(showId)
    r.append(", ")
    r.append("showSlug=")
    r.append(showSlug)
    r.append(", ")
    r.append("videoId=")
    r.append(videoId)
    r.append(", ")
    r.append("videoSlug=")
    r.append(videoSlug)
    r.append(", ")
    r.append("recommId=")
    r.append(recommId)
    r.append(", ")
    r.append("affiliation=")
    r.append(affiliation)
    r.append(", ")
    r.append("drupalId=")
    r.append(drupalId)
    r.append(", ")
    r.append("playId=")
    r.append(playId)
    r.append(")")
    return r.toString()
  }

  /**
   * @return A hashcode of this object.
   */
  public override fun hashCode(): Int {
    // Each field is folded in with a multiplier of 31 in declaration order, and Int arithmetic
    // wraps silently on overflow.
    var result : Int = 0
    result = 31 * result + (playSource.hashCode())
    result = 31 * result + (stripType.hashCode())
    // true adds 1 and false adds 0.
    result = 31 * result + (if (firstInBackstack) 1 else 0)
    // hashCode on a null String? gives 0, so an absent optional field adds nothing beyond the
    // multiplication.
    result = 31 * result + (bonus.hashCode())
    result = 31 * result + (showId.hashCode())
    result = 31 * result + (showSlug.hashCode())
    result = 31 * result + (videoId.hashCode())
    result = 31 * result + (videoSlug.hashCode())
    result = 31 * result + (recommId.hashCode())
    result = 31 * result + (affiliation.hashCode())
    // drupalId is added directly, so its default of -1 contributes -1.
    result = 31 * result + (drupalId)
    result = 31 * result + (playId.hashCode())
    return result
  }

  /**
   * @param other The object to compare this instance with.
   * @return True if the objects were equal, false otherwise.
   */
  public override fun equals(other: Any?): Boolean {
    // The same instance counts as equal without any field checks.
    if (this === other) {
        return true
    }
    // null and any other type return false.
    if (other !is VideoDetailFragmentArgs) {
        return false
    }
    val that : VideoDetailFragmentArgs = other
    // Fields are compared with ==, which treats two nulls as equal and compares strings by
    // content; the first difference returns false.
    if (this.playSource != that.playSource) {
        return false
    }
    if (this.stripType != that.stripType) {
        return false
    }
    if (this.firstInBackstack != that.firstInBackstack) {
        return false
    }
    if (this.bonus != that.bonus) {
        return false
    }
    if (this.showId != that.showId) {
        return false
    }
    if (this.showSlug != that.showSlug) {
        return false
    }
    if (this.videoId != that.videoId) {
        return false
    }
    if (this.videoSlug != that.videoSlug) {
        return false
    }
    if (this.recommId != that.recommId) {
        return false
    }
    if (this.affiliation != that.affiliation) {
        return false
    }
    if (this.drupalId != that.drupalId) {
        return false
    }
    if (this.playId != that.playId) {
        return false
    }
    return true
  }
}
