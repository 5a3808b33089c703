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
