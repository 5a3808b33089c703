/*
 * Navigation directions for the global person-detail action. actionId returns its resource id, and
 * arguments packs personId, which may be null, and firstInBackstack into a new Bundle on every
 * read. Equality and hashing use both fields, so two instances with the same values are
 * interchangeable as keys.
 */
package app.core

import android.os.Bundle
import androidx.navigation.NavDirections
import cz.obvano.app.R

public class ActionGlobalToPersonDetail(
    public val firstInBackstack: Boolean,
    public val personId: String?
) : NavDirections {
    override val arguments: Bundle get() = Bundle().apply {
        putString("personId", personId)
        putBoolean("firstInBackstack", firstInBackstack)
    }

    override val actionId: Int get() = R.id.action_global_to_person_detail

    override fun toString(): String =
        "ActionGlobalToPersonDetail(firstInBackstack=${this@ActionGlobalToPersonDetail.firstInBackstack}, personId=${this@ActionGlobalToPersonDetail.personId})"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionGlobalToPersonDetail) return false
        if (this@ActionGlobalToPersonDetail.firstInBackstack !=
            other.firstInBackstack) return false
        if (this@ActionGlobalToPersonDetail.personId != other.personId) return false

        return true
    }

    override fun hashCode(): Int {
        // Example: firstInBackstack true and personId null give 31 * 1 + 0 = 31.
        var firstResult = if (this@ActionGlobalToPersonDetail.firstInBackstack) 1 else 0
        firstResult = 31 * firstResult + (this@ActionGlobalToPersonDetail.personId?.hashCode() ?: 0)
        return firstResult
    }
}
