package cz.obvano

import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import app.core.AnalyticsTracker
import app.core.SocialApp
import cz.obvano.domain.model.ShareBundle
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Receives the share chooser's callback (ShareHelper.shareContent) and records the shared item
 * with the app the user chose: "facebook" or "instagram" for those apps, else the package name.
 */
class ShareReceiver : BroadcastReceiver(), KoinComponent {

    private val analytics: AnalyticsTracker by inject()

    override fun onReceive(context: Context, intent: Intent) {
        @Suppress("DEPRECATION")
        val bundle = intent.getParcelableExtra<ShareBundle>("content") ?: return
        @Suppress("DEPRECATION")
        val chosen = intent.getParcelableExtra<ComponentName>(Intent.EXTRA_CHOSEN_COMPONENT) ?: return
        val packageName = chosen.packageName
        val target = SocialApp.entries.firstOrNull { packageName.contains(it.toString()) }?.toString() ?: packageName
        analytics.trackShareBundle(bundle, target)
    }
}
