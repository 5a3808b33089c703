/*
 * Navigation arguments for the avatar picker: a required AvatarsWrapper and an optional currently
 * selected Avatar. fromBundle rebuilds them from a Bundle and throws at once when the required
 * argument is absent or null.
 */
package app.core

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import cz.obvano.domain.model.Avatar
import cz.obvano.domain.model.AvatarsWrapper
import java.io.Serializable

data class PickAvatarFragmentArgs(
	val avatars: AvatarsWrapper,
	val currentlySelectedAvatar: Avatar? = null
) : NavArgs {
	/** The avatars offered, as the picker reads them. */
	val avatarList: AvatarsWrapper
		get() = avatars

	companion object {
		@JvmStatic
		fun fromBundle(bundle: Bundle): PickAvatarFragmentArgs {
			// Uses this class's class loader so the Parcelable or Serializable avatar objects
			// stored in the bundle can be unmarshalled.
			bundle.classLoader = PickAvatarFragmentArgs::class.java.classLoader
			if (!bundle.containsKey("avatars")) {
				throw IllegalArgumentException("Required argument \"avatars\" is missing and does not have an android:defaultValue")
			} else {
				val avatars: AvatarsWrapper?
				if (!Parcelable::class.java.isAssignableFrom(AvatarsWrapper::class.java) && !Serializable::class.java.isAssignableFrom(AvatarsWrapper::class.java)) {
					throw UnsupportedOperationException(AvatarsWrapper::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
				} else {
					// bundle.get returns an untyped value, so a stored value of another type fails
					// this cast with ClassCastException.
					avatars = bundle.get("avatars") as AvatarsWrapper?
					if (avatars == null) {
						throw IllegalArgumentException("Argument \"avatars\" is marked as non-null but was passed a null value.")
					} else {
						val currentlySelectedAvatar: Avatar?
						if (bundle.containsKey("currentlySelectedAvatar")) {
							if (!Parcelable::class.java.isAssignableFrom(Avatar::class.java) && !Serializable::class.java.isAssignableFrom(Avatar::class.java)) {
								throw UnsupportedOperationException(Avatar::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
							}

							currentlySelectedAvatar = bundle.get("currentlySelectedAvatar") as Avatar?
						} else {
							// A missing key is allowed here and yields null, the same as the
							// constructor default.
							currentlySelectedAvatar = null
						}

						return PickAvatarFragmentArgs(avatars, currentlySelectedAvatar)
					}
				}
			}
		}
	}
}
