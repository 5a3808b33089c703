/*
 * Navigation arguments holding one required Strip. fromBundle rebuilds them from a Bundle, and
 * equality, hashing and toString all depend only on strip.
 */
package app.core

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import cz.obvano.domain.model.Strip
import java.io.Serializable

class HistoryFragmentArgs(val strip: Strip) : NavArgs {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HistoryFragmentArgs) return false
        if (strip != other.strip) return false
        return true
    }

    override fun hashCode(): Int {
        var result = strip.hashCode()
        return result
    }

    override fun toString(): String {
        return "HistoryFragmentArgs(strip=$strip)"
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): HistoryFragmentArgs {
            // The class loader is set before reading so the bundle can unmarshal the Strip class.
            bundle.setClassLoader(HistoryFragmentArgs::class.java.classLoader)
            val __strip: Strip?
            if (bundle.containsKey("strip")) {
                // The check runs against Strip's class at runtime. A type that is neither
                // Parcelable nor Serializable throws UnsupportedOperationException even when the
                // key is present.
                if (Parcelable::class.java.isAssignableFrom(Strip::class.java) || Serializable::class.java.isAssignableFrom(Strip::class.java)) {
                    __strip = bundle.get("strip") as Strip?
                    if (__strip == null) {
                        // The key can be present with a null value. That case also throws
                        // IllegalArgumentException, distinct from the missing-key case below.
                        throw IllegalArgumentException("Argument \"strip\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(Strip::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"strip\" is missing and does not have an android:defaultValue")
            }
            return HistoryFragmentArgs(__strip)
        }
    }
}
