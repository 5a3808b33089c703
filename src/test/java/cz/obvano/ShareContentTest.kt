package cz.obvano

import android.content.ComponentName
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import app.core.AnalyticsTracker2
import app.core.ShareHelper
import cz.obvano.domain.model.ShareBundle
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 36: sharing a title opens the chooser; the chosen app comes back to ShareReceiver, which records it. */
@RunWith(RobolectricTestRunner::class)
class ShareContentTest {

    @Test
    fun sharedTitleIsRecordedWithTheChosenApp() {
        val calls = mutableListOf<List<Any?>>()
        val tracker = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AnalyticsTracker2::class.java)) { _, m, args ->
            if (m.name == "trackShareBundle") calls.add(args.toList())
            null
        } as AnalyticsTracker2
        loadKoinModules(module { single { tracker } })
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val bundle = ShareBundle("v1", "Title", "brand", "movie", "", "", 0, null)

        ShareHelper.shareContent(activity, "Title", "Synopsis", bundle)
        val chooser = shadowOf(activity).nextStartedActivityForResult
        assertEquals(12345, chooser.requestCode)
        val send = chooser.intent.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("Title Synopsis", send.getStringExtra(Intent.EXTRA_TEXT))

        val chosen = Intent(activity, ShareReceiver::class.java)
            .putExtra("content", bundle)
            .putExtra(Intent.EXTRA_CHOSEN_COMPONENT, ComponentName("com.facebook.katana", "Share"))
        ShareReceiver().onReceive(activity, chosen)
        assertEquals(listOf(listOf(bundle, "facebook")), calls)
    }
}
