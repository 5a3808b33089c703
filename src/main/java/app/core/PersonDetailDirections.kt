package app.core

import android.os.Bundle
import cz.obvano.domain.model.PersonDetail

/**
 * From the person detail to its metadata sheet.
 */
data class PersonDetailDirections(val person: PersonDetail) : BundleConvertible {
    override val actionId: Int = R.id.proceed_to_person_metadata

    override fun toBundle(): Bundle = Bundle().apply {
        putParcelable("person", person)
    }
}
