/*
 * Puts one DownloadedMedia record straight into the Room DAO and then shows DownloadedFragment on
 * its own in a plain activity. It checks that the list stays empty and the empty layout shows,
 * while the record remains stored.
 */
package cz.obvano.mine

import android.os.Looper
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.core.R
import cz.obvano.domain.model.DownloadedMedia
import cz.obvano.domain.model.StripType
import cz.obvano.mine.ui.downloadedFragment.DownloadedFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The Mine tab's "Downloaded", from the app's graph: a record whose download has not finished is not listed. */
@RunWith(RobolectricTestRunner::class)
class DownloadedTest {

    @Test
    fun anUnfinishedDownloadIsNotListed() {
        val dao = org.koin.core.context.GlobalContext.get().get<app.core.DownloadedMediaDao>()
        kotlinx.coroutines.runBlocking {
            // The record is stored before the fragment is created, so the fragment's first read
            // already finds it.
            dao.insert(
                DownloadedMedia("play-1", "mov-1", 1001, null, null, null, StripType.MOVIE, false, "The River", "Film",
                    "Films", null, null, null, null, null, null, null, null, 5400, null)
            )
        }
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = DownloadedFragment().apply { arguments = bundleOf("title" to "Downloaded", "subtitle" to "On this device") }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // There is no completion condition to wait on. It runs 20 rounds of 100 ms of looper work
        // plus a 50 ms real sleep, about 1 s, and then checks.
        for (attempt in 1..20) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
            Thread.sleep(50)
        }
        val list = activity.findViewById<RecyclerView>(R.id.offline_media_rv)
        // The record is still in the DAO, so the empty list comes from the fragment leaving it out
        // and not from missing data.
        assertEquals(1, kotlinx.coroutines.runBlocking { dao.getAll() }.size)
        assertEquals(0, list.adapter!!.itemCount)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.empty_layout).visibility)
    }
}
