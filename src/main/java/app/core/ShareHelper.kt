/*
 * Shares a piece of content as plain text through the system chooser and tells ShareReceiver which
 * target the user picked. The text intent carries the subject and body. A broadcast PendingIntent
 * carries the ShareBundle, and the chooser fires it with the selection. The second overload only
 * routes a URL into the synopsis slot.
 */
package app.core

import android.annotation.SuppressLint
import android.app.PendingIntent
import android.content.Intent
import android.os.Build
import androidx.fragment.app.FragmentActivity
import cz.obvano.ShareReceiver
import cz.obvano.domain.model.ShareBundle

object ShareHelper {

    @JvmStatic
    @SuppressLint("UnspecifiedImmutableFlag")
    fun shareContent(activity: FragmentActivity, title: String, synopsis: String?, shareBundle: ShareBundle) {
        val intent = Intent(Intent.ACTION_SEND).apply {
            // The subject is the app-name string, then "+ ", then the title.
            putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name_prima) + "+ " + title)
            // The body comes from a formatted string resource, with the title as its first
            // argument and the synopsis as its second.
            putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.content_detail_share_content, title, synopsis))
            type = "text/plain"
        }

        val receiverIntent = Intent(activity, ShareReceiver::class.java).apply {
            putExtra("content", shareBundle)
        }
        // FLAG_UPDATE_CURRENT with request code 0 replaces the extras of any earlier pending
        // intent, so the latest bundle is delivered. From API 31 (S) mutability must be declared
        // explicitly, so the chooser can fill in the chosen component.
        val pendingIntent = PendingIntent.getBroadcast(
            activity, 0,
            receiverIntent, if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE else PendingIntent.FLAG_UPDATE_CURRENT
        )

        // Passing the intentSender makes the chooser broadcast to ShareReceiver once a target is
        // selected.
        activity.startActivityForResult(
            Intent.createChooser(
                intent,
                activity.getString(R.string.content_detail_share_option),
                pendingIntent.intentSender
            ),
            12345
        )
    }

    /** The detail's share: the title and its link ([url] stands where the text's second value goes). */
    @JvmName("shareContentLink")
    fun shareContent(fragment: FragmentActivity, title: String, url: String, shareBundle: ShareBundle) =
        shareContent(activity = fragment, title = title, synopsis = url, shareBundle = shareBundle)
}
