package cz.obvano.contentDetail.ui.videoDetailFragment

import app.core.AppPreferences
import cz.obvano.domain.model.Distribution
import cz.obvano.domain.model.IContentDetail
import cz.obvano.domain.model.IContentDetail.IContentDetailUtils

// The model's values in the call form the video detail uses.

/** Locked for this account (the distribution's isLocked). */
fun Distribution.isLocked(): Boolean = isLocked

/** Signed in (the preferences' isLoggedIn). */
fun AppPreferences.isLoggedIn(): Boolean = isLoggedIn

/** Carries the PROMO label. */
fun IContentDetail.hasPromoLabel(): Boolean = IContentDetailUtils.hasPromoLabel(this)

/** The PROMO label's text. */
fun IContentDetail.getPromoLabelValue(): String? = IContentDetailUtils.getPromoLabelValue(this)

/** An image url with the phone's and tablet's aspect ratios by number (ImageUrlBuilder.buildImageUrl). */
fun app.core.ImageUrlBuilder.build(path: String?, phoneRatio: Int, tabletRatio: Int, tabletPath: String?): String =
    buildImageUrl(path, phoneRatio, tabletRatio, tabletPath)

/** The share button of the detail ([AbstractDetailFragment.setupShare]). */
fun cz.obvano.contentDetail.ui.contentDetailFragment.AbstractDetailFragment.setShareClickListener(
    detail: IContentDetail,
    imageUrl: String?,
    title: String,
    webUrl: String,
) = setupShare(detail, imageUrl, title, webUrl)

/** Binds a loaded detail to the header and the buttons ([AbstractDetailFragment.setContentDetail]). */
fun cz.obvano.contentDetail.ui.contentDetailFragment.AbstractDetailFragment.bindContent(detail: IContentDetail) =
    setContentDetail(detail)

/** The play button's action ([app.core.PlayClickListener] on the loaded detail). */
fun cz.obvano.contentDetail.ui.contentDetailFragment.AbstractDetailFragment.play() {
    viewModel.contentDetail.value?.let { app.core.PlayClickListener(0, this, it).onClick(binding.playContent) }
}

/** Where the detail's screen came from (its destination's playSource argument). */
class DetailSharedModel(val origin: String?) {
    val navigationSource: String? get() = origin
}

val cz.obvano.contentDetail.ui.contentDetailFragment.AbstractDetailFragment.sharedModel: DetailSharedModel
    get() = DetailSharedModel(arguments?.getString("playSource"))

