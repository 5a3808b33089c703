package cz.obvano.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import app.core.er3

@er3(generateAdapter = true)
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
