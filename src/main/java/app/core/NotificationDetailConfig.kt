/*
 * Sets up markdown rendering for the notification detail screen. Bold text and list items get
 * their own span factories, clicks go to a notification click listener built around the fragment,
 * and text color comes from a color resource resolved through the fragment's context.
 */
package app.core

import androidx.core.content.ContextCompat
import app.core.MarkdownConfig as ConfigBase
import cz.obvano.dashboard.ui.notificationDetail.NotificationDetailFragment
import org.commonmark.node.ListItem
import org.commonmark.node.StrongEmphasis

class NotificationDetailConfig(
    val fragment: NotificationDetailFragment,
) : ConfigBase() {
    override fun registerAdapters(builder: SpanFactories.Builder) {
        builder.register(StrongEmphasis::class.java, BoldSpanFactory())
        builder.register(
            ListItem::class.java,
            ItemFactory()
        )
    }

    override fun configureListener(builder: RenderConfiguration.Builder) {
        builder.clickHandler = NotificationClickListener(fragment, 9)
    }

    override fun configureTheme(builder: RenderTheme.Builder) {
        // requireContext throws IllegalStateException when the fragment is not attached, so this
        // hook must run while the fragment is attached.
        builder.color = ContextCompat.getColor(
            fragment.requireContext(),
            R.color.primary_text_color
        )
    }
}
