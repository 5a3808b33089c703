package cz.obvano.contentDetail.ui.bonusDetailFragment

import app.core.AppPreferences
import app.core.ImageUrlBuilder
import app.core.TextLogger
import cz.obvano.contentDetail.ui.contentDetailFragment.AbstractDetailFragment
import cz.obvano.contentDetail.ui.contentDetailFragment.AbstractDetailViewModel
import cz.obvano.domain.model.IContentDetail
import cz.obvano.domain.model.Image

// The detail's members and the model's values under the names the bonus detail reads them.

/** The account is signed in (the login repository is the app's preferences). */
fun AppPreferences.isLoggedIn(): Boolean = isLoggedIn

/** The fragment's image url builder (the bonus detail reads it as a lazy value). */
val ImageUrlBuilder.value: ImageUrlBuilder get() = this

/** The bonus's and its show's picture (the detail's header shows the square one). */
val Image.url: String? get() = square

/** Binds a loaded detail to the header and the buttons. */
fun AbstractDetailFragment.bindContent(detail: IContentDetail) = setContentDetail(detail)

/** The detail's player, once set up. */
val AbstractDetailFragment.ottPlayerFragment get() = playerFragment()

/** The upsell was put off with "later" (ActionClickListener sets the fragment's upsellVisible). */
val AbstractDetailFragment.upsellSkipped: Boolean get() = upsellVisible

/** The title the logs carry (the video detail's adConfig.setContentTitle). */
val AbstractDetailViewModel.titleHolder: TitleHolder get() = TitleHolder(adConfig)

class TitleHolder(private val logger: TextLogger) {
    var title: String? = null
        set(value) {
            field = value
            value?.let { logger.setContentTitle(it) }
        }
}
