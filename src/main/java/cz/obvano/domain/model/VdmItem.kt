/*
 * Identifies one strip item by its optional numeric and string ids, its StripType and its Source,
 * with a Moshi-generated JSON adapter.
 */
package cz.obvano.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Parcelize
data class VdmItem(
    val id: Int? = null,
    val vdmId: String? = null,
    val type: StripType,
    val source: Source,
) : Parcelable {
    enum class Source {
        VDM, MIS, PLAY, DRUPAL
    }
}
