/*
 * Declares the common shape of a content detail and helpers that read it. The label helpers look
 * through the additionals' labels for one whose type equals PROMO's type, and they ignore the
 * value; hasPromo and promoText in the companion only forward to them. buildShareBundle turns a
 * detail into a ShareBundle and puts the text "null" in place of each missing field.
 */
package cz.obvano.domain.model

import android.os.Parcelable

interface IContentDetail : Parcelable {
    val id: String
    val slug: String?
    val title: String
    val subtitle: String?
    val synopsis: String?
    val isPremium: Boolean
    val duration: Int
    val image: Image
    val type: StripType?
    val additionals: Additionals?
    val episodeNumber: Int?
    val distribution: Distribution?
    val shareUrl: String?
    val isLive: Boolean

    val shareBundle: ShareBundle

    /** The PROMO label in the form the show detail asks: IContentDetail.hasPromo(detail). */
    companion object {
        fun hasPromo(detail: IContentDetail): Boolean = IContentDetailUtils.hasPromoLabel(detail)
        fun promoText(detail: IContentDetail): String? = IContentDetailUtils.getPromoLabelValue(detail)
    }

    object IContentDetailUtils {
        fun getShowTitle(iContentDetail: IContentDetail): String? {
            // A video finds its show title through its showDetail, a show uses its own title and a
            // bonus goes through its show; any other type gives null.
            return when (iContentDetail) {
                is VideoDetail -> (iContentDetail as? VideoDetail)?.showDetail?.title
                is ShowDetail -> (iContentDetail as? ShowDetail)?.title
                is BonusDetail -> (iContentDetail as? BonusDetail)?.show?.title
                else -> null
            }
        }

        fun getPromoLabelValue(iContentDetail: IContentDetail): String? {
            // Example: labels promo/Sale then promo/New give Sale, the first match; missing
            // additionals or labels give null.
            return iContentDetail.additionals?.labels?.firstOrNull { it.type == Label.PROMO.type }?.value
        }

        fun hasPromoLabel(iContentDetail: IContentDetail): Boolean {
            return iContentDetail.additionals?.labels?.any { it.type == Label.PROMO.type } == true
        }

        fun buildShareBundle(iContentDetail: IContentDetail): ShareBundle {
            return ShareBundle(
                iContentDetail.additionals?.videoPlayId ?: "null",
                iContentDetail.title,
                iContentDetail.subtitle ?: "null",
                iContentDetail.type?.name?.lowercase() ?: "null",
                iContentDetail.additionals?.genres?.joinToString(",") { it } ?: "null",
                iContentDetail.distribution?.distributionType ?: "null",
                0,
                iContentDetail.shareUrl)
        }
    }
}
