/*
 * Carries a Strip as the argument of a navigation action. When the navigation component reads
 * arguments, the strip is packed into a new Bundle under the key "strip".
 */
package app.core

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import cz.obvano.app.R
import cz.obvano.domain.model.Strip
import java.io.Serializable

public class ActionGlobalToHistory(strip: Strip) : NavDirections {
    val strip: Strip
    override val actionId: Int = R.id.action_global_to_history

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // Parcelable is checked before Serializable, so a Strip implementing both is stored as
            // Parcelable. If it implements neither, reading arguments throws instead of returning
            // a Bundle.
            if (Parcelable::class.java.isAssignableFrom(Strip::class.java)) {
                result.putParcelable("strip", this.strip as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(Strip::class.java)) {
                result.putSerializable("strip", this.strip as Serializable)
            } else {
                throw UnsupportedOperationException(
                    Strip::class.java
                        .name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }

            return result
        }


    init {
        this.strip = strip
    }

    public override fun toString(): String {
        return "ActionGlobalToHistory(strip=" + this.strip + ')'
    }


    /**
     * Equality and hashCode depend only on strip, so two actions holding equal strips compare
     * equal.
     */
    public override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        } else if (other !is ActionGlobalToHistory) {
            return false
        } else {
            if (this.strip != other.strip) {
                return false
            } else {
                return true
            }
        }
    }

    public override fun hashCode(): Int {
        return this.strip.hashCode()
    }
}
