/*
 * Navigation action to the profile detail destination, carrying one redirect argument stored in a
 * Bundle under "redirect".
 */
package app.core

import android.os.Bundle
import android.os.Parcelable

import cz.obvano.app.R
import cz.obvano.core.deeplink.ProfileRedirect

import java.io.Serializable

class ProfileDetailNavDirections(val redirect: ProfileRedirect) : BundleConvertible {
    /**
     * Resolves to the global action id in the app's generated resources.
     */
    override val actionId: Int get() {
        return R.id.action_global_to_profile_detail
    }

    /**
     * A fresh Bundle is built on each read. Parcelable is checked before Serializable, so a type
     * implementing both is parcelled.
     */
    override val arguments: Bundle get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(ProfileRedirect::class.java)) {
            result.putParcelable("redirect", this.redirect as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ProfileRedirect::class.java)) {
            result.putSerializable("redirect", this.redirect as Serializable)
        } else {
            throw UnsupportedOperationException(
                ProfileRedirect::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ProfileDetailNavDirections) {
            return false
        }
        // Two directions are equal only if they hold the very same redirect instance.
        return this.redirect === other.redirect
    }

    override fun hashCode(): Int {
        return this.redirect.hashCode()
    }

    override fun toString(): String {
        return "ActionGlobalToProfileDetail(redirect=" + this.redirect + ")"
    }
}
