/*
 * Reads the person sheet's one required argument, a PersonDetail stored under "person", from a
 * Bundle.
 */
package app

import android.os.Bundle
import androidx.navigation.NavArgs
import cz.obvano.domain.model.PersonDetail

data class PersonMetadataArgs(
    val person: PersonDetail,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PersonMetadataArgs {
            // Parcelable arguments unmarshal with the app class loader.
            bundle.setClassLoader(PersonMetadataArgs::class.java.classLoader)
            // A missing key and a key holding null both throw IllegalArgumentException, each with
            // its own message, so the caller can tell which case happened.
            if (!bundle.containsKey("person")) {
                throw IllegalArgumentException("Required argument \"person\" is missing and does not have an android:defaultValue")
            }
            val __person: PersonDetail = (bundle.get("person") as PersonDetail?)
                ?: throw IllegalArgumentException("Argument \"person\" is marked as non-null but was passed a null value.")
            return PersonMetadataArgs(__person)
        }
    }
}
