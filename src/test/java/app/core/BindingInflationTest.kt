package app.core

import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import org.robolectric.RuntimeEnvironment
import cz.obvano.profile.databinding.FragmentMobileDataBinding
import cz.obvano.profile.databinding.FragmentVideoQualityBinding
import cz.obvano.search.databinding.FragmentSearchBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Inflates layouts through their binding classes; a view a binding needs but its layout lacks fails here. */
@RunWith(RobolectricTestRunner::class)
class BindingInflationTest {
    private val context = ContextThemeWrapper(
        RuntimeEnvironment.getApplication(),
        com.google.android.material.R.style.Theme_MaterialComponents_DayNight_NoActionBar
    )
    private val inflater = LayoutInflater.from(context)

    @Test
    fun listItemIsInflatedWithoutBeingAttached() {
        val parent = FrameLayout(context)
        val strip = PortraitStripBinding.inflate(inflater, parent)
        assertEquals(0, parent.childCount)
        assertSame(strip.root, strip.stripRv.parent)
    }

    @Test
    fun screensAndTheirIncludesBind() {
        val search = FragmentSearchBinding.bind(inflater.inflate(cz.obvano.search.R.layout.fragment_search, null))
        assertSame(search.root, search.container)

        val mobileData = FragmentMobileDataBinding.bind(inflater.inflate(R.layout.fragment_mobile_data, null))
        assertSame(mobileData.mobileDataItem.root, mobileData.mobileDataItem.connectionSwitch.parent)

        val quality = FragmentVideoQualityBinding.bind(inflater.inflate(R.layout.fragment_video_quality, null))
        assertNotSame(quality.videoQualityDownloadHigh.title, quality.videoQualityStreamingMax.title)

        val live = FragmentLiveBroadcastBinding.bind(inflater.inflate(R.layout.fragment_live_broadcast, null))
        assertSame(live.contentPlaceholder.root, live.contentPlaceholder.liveFirstDivider2.parent)

        IncludeToolbarBinding.bind(inflater.inflate(R.layout.fragment_offline_media, null)).toolbar
        DialogRatingBinding.inflate(inflater, FrameLayout(context), false).rating
        ItemTvProgramBinding.bind(inflater.inflate(R.layout.item_tv_program, null)).tvProgramTitle
        cz.obvano.contentDetail.databinding.FragmentContentDetailBinding.bind(
            inflater.inflate(cz.obvano.contentDetail.R.layout.fragment_content_detail, null)
        ).contentTabBar
    }
}
