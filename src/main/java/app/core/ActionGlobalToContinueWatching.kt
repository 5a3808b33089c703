/*
 * Packs a Strip for the navigation action named by actionId: toBundle stores it under the key
 * "strip" as a Parcelable when Strip's class implements Parcelable, otherwise as a Serializable,
 * and throws UnsupportedOperationException when it implements neither.
 */
package app.core

import android.os.Bundle
import android.os.Parcelable
import cz.obvano.app.R
import cz.obvano.domain.model.Strip
import java.io.Serializable

data class ActionGlobalToContinueWatching(val strip: Strip) : BundleConvertible {


    override val actionId: Int = R.id.action_global_to_continue_watching

    override fun toBundle(): Bundle {
        val result = Bundle()
        // The test is on the declared class, so every instance takes the same branch.
        if (Parcelable::class.java.isAssignableFrom(Strip::class.java)) {
            result.putParcelable("strip", this.strip as Parcelable)
        } else {
            if (!Serializable::class.java.isAssignableFrom(
                    Strip::class.java
                )
            ) {
                throw UnsupportedOperationException(
                    Strip::class.java
                        .toString()
                            + " must implement Parcelable or Serializable or must be an"
                            + " Enum."
                )
            }
            result.putSerializable("strip", this.strip as Serializable)
        }
        return result
    }
}
