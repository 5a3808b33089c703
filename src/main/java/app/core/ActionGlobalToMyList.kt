/*
 * Describes a navigation action to the my-list destination, packing the given Strip into an
 * argument bundle under the key strip.
 */
package app.core

import android.os.Bundle
import android.os.Parcelable
import cz.obvano.app.R
import cz.obvano.domain.model.Strip
import java.io.Serializable

data class ActionGlobalToMyList(val strip: Strip) : BundleConvertible {
    override val actionId: Int
        get() = R.id.action_global_to_my_list

    override val arguments: Bundle
        get() = Bundle().apply {
            // This checks the Strip class, not the instance, so each call takes the same branch;
            // Parcelable wins if both apply.
            if (Parcelable::class.java.isAssignableFrom(Strip::class.java)) {
                putParcelable("strip", this@ActionGlobalToMyList.strip as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(Strip::class.java)) {
                putSerializable("strip", this@ActionGlobalToMyList.strip as Serializable)
            } else {
                throw UnsupportedOperationException(Strip::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
        }

}
