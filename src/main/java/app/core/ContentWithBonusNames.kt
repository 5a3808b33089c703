package app.core

import cz.obvano.domain.model.ShowDetail
import cz.obvano.domain.model.StripItem
import cz.obvano.domain.model.VideoDetail

/** ContentWithBonus under the argument names StripClickAction2 gives (the parent video, the parent show, the bonus item). */
fun ContentWithBonus(videoDetail: VideoDetail?, showDetail: ShowDetail?, bonusDetail: StripItem) =
    cz.obvano.domain.model.ContentWithBonus(videoDetail, showDetail, bonusDetail)

/** The parent video and show under the names StripClickHandler reads them by. */
val cz.obvano.domain.model.ContentWithBonus.videoDetail: VideoDetail? get() = originalVideoDetail
val cz.obvano.domain.model.ContentWithBonus.showDetail: ShowDetail? get() = originalShowDetail

/** The detail's bonus context store and its state under StripClickHandler's names. */
val cz.obvano.contentDetail.ui.contentDetailFragment.AbstractDetailViewModel.bonusStore: CachedBonusStore get() = contentStateHolder
val CachedBonusStore.cache get() = bonusFlow

/** The detail fragment in StripClickHandler's generic form (the build's fragment has no type parameter). */
typealias TypedDetailFragment<T> = cz.obvano.contentDetail.ui.contentDetailFragment.AbstractDetailFragment
