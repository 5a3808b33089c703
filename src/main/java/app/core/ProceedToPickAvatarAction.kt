/*
 * Packages an avatar-picking navigation action whose arguments property builds a fresh Bundle on
 * every read. Equality and hashing cover both fields.
 */
package app.core

import android.os.Bundle
import android.os.Parcelable
import cz.obvano.domain.model.Avatar
import cz.obvano.domain.model.AvatarsWrapper
import java.io.Serializable

class ProceedToPickAvatarAction(val avatars: AvatarsWrapper, val currentlySelectedAvatar: Avatar?) : BundleConvertible {
    override val actionId: Int
        get() = ViewIds.proceed_to_pick_avatar

    override val arguments: Bundle
        get() = Bundle().apply {
            // Chooses how to store the avatars by checking the declared class at runtime, trying
            // Parcelable before Serializable. If neither applied, reading arguments would throw.
            when {
                Parcelable::class.java.isAssignableFrom(AvatarsWrapper::class.java) -> putParcelable("avatars", avatars)
                Serializable::class.java.isAssignableFrom(AvatarsWrapper::class.java) -> putSerializable("avatars", avatars as Serializable)
                else -> throw UnsupportedOperationException(AvatarsWrapper::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            when {
                // This when has no else branch, so an Avatar class implementing neither interface
                // would leave the key out instead of throwing. A null selection is stored as a
                // null value.
                Parcelable::class.java.isAssignableFrom(Avatar::class.java) -> putParcelable("currentlySelectedAvatar", currentlySelectedAvatar)
                Serializable::class.java.isAssignableFrom(Avatar::class.java) -> putSerializable("currentlySelectedAvatar", currentlySelectedAvatar as Serializable?)
            }
        }

    override fun toString(): String {
        return "ProceedToPickAvatar(avatars=$avatars, currentlySelectedAvatar=$currentlySelectedAvatar)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is ProceedToPickAvatarAction) return false

        if (avatars != other.avatars) return false
        if (currentlySelectedAvatar != other.currentlySelectedAvatar) return false

        return true
    }

    override fun hashCode(): Int {
        var result = avatars.hashCode()
        // A missing selection adds 0 here, so the hash becomes 31 times the avatars hash.
        result = 31 * result + (currentlySelectedAvatar?.hashCode() ?: 0)
        return result
    }
}
