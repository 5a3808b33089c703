package app.core

import cz.obvano.domain.model.ShowDetail
import cz.obvano.domain.model.StripItem
import cz.obvano.domain.model.VideoDetail

/** ContentWithBonus under the argument names StripClickAction2 gives (the parent video, the parent show, the bonus item). */
fun ContentWithBonus(videoDetail: VideoDetail?, showDetail: ShowDetail?, bonusDetail: StripItem) =
    cz.obvano.domain.model.ContentWithBonus(videoDetail, showDetail, bonusDetail)
