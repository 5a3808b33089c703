/*
 * Navigation action with id R.id.proceed_to_metadata that carries a Metadata value in a Bundle
 * under the key "metadata". Equality and the hash depend only on metadata.
 */
package app.core

import android.os.Bundle
import android.os.Parcelable
import cz.obvano.domain.model.Metadata
import java.io.Serializable

class ProceedToMetadataAction(
    val metadata: Metadata,
) : BundleConvertible {
    override val actionId: Int = R.id.proceed_to_metadata

    override fun toBundle(): Bundle {
        val result = Bundle()
        // The test looks at the declared Metadata class, not at the runtime object. Parcelable is
        // chosen when both interfaces apply.
        if (Parcelable::class.java.isAssignableFrom(Metadata::class.java)) {
            result.putParcelable("metadata", this.metadata as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Metadata::class.java)) {
            result.putSerializable("metadata", this.metadata as Serializable)
        } else {
            // Thrown when Metadata implements neither interface, so no Bundle is returned.
            throw UnsupportedOperationException(Metadata::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    override fun toString(): String {
        return "ProceedToMetadata(metadata=$metadata)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProceedToMetadataAction) return false
        return metadata == other.metadata
    }

    override fun hashCode(): Int {
        return metadata.hashCode()
    }
}
