/*
 * Reads the my-list screen's one required argument, the strip, from a Bundle and throws
 * IllegalArgumentException when it cannot.
 */
package app

import android.os.Bundle
import androidx.navigation.NavArgs
import cz.obvano.domain.model.Strip

data class MyListFragmentArgs(
    val strip: Strip,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MyListFragmentArgs {
            // Parcelable arguments unmarshal with the app class loader.
            bundle.setClassLoader(MyListFragmentArgs::class.java.classLoader)
            // An absent key and a stored null are separate failures, each with its own message:
            // the key check runs first, then the null check.
            if (!bundle.containsKey("strip")) {
                throw IllegalArgumentException("Required argument \"strip\" is missing and does not have an android:defaultValue")
            }
            val __strip: Strip = (bundle.get("strip") as Strip?)
                ?: throw IllegalArgumentException("Argument \"strip\" is marked as non-null but was passed a null value.")
            return MyListFragmentArgs(__strip)
        }
    }
}
