/*
 * Holds a profile's consent data as two optional, parcelable strings.
 */
package cz.obvano.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class UserProfileConsents(
    val tcString: String?,
    val consents: String?
) : Parcelable
