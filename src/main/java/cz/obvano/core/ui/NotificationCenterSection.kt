/*
 * Shows one NotificationGroup either as a single collapsed "stairs" card for its first
 * notification or as a full list of cards, and the expand TextView switches between the two.
 * Callers must set notificationGroup before updateView runs, and nothing here calls updateView
 * until that happens or the expand view is tapped. The expanded flag controls the choice; it
 * survives recreation through SavedState but is not redrawn on restore. Each render sends
 * analytics bundles for the cards it binds, and card taps go through a tracking helper before or
 * after onItemClick.
 */
package cz.obvano.core.ui

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import app.core.AnalyticsTracker
import app.core.AnalyticsTracker2.TrackingElement
import app.core.CardItemBinding
import app.core.ImageUtils
import app.core.NotificationGroup
import app.core.SectionNotificationCenterBinding
import app.core.ViewLookup
import app.core.dpToPx
import app.core.hasText
import app.core.layoutInflater
import cz.obvano.domain.model.Notification
import cz.obvano.domain.model.NotificationGroupType
import java.time.LocalDate
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class NotificationCenterSection(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
) : ConstraintLayout(context, attrs, defStyleAttr), KoinComponent {

    /**
     * Resolved lazily from Koin on first use, so the first render or click triggers the lookup.
     */
    private val analyticsRepository by inject<AnalyticsTracker>()
    private lateinit var binding: SectionNotificationCenterBinding
    lateinit var notificationGroup: NotificationGroup

    /**
     * Setting this does not redraw anything; updateView must run afterwards.
     */
    var expanded: Boolean = false
    var onItemClick: ((Notification) -> Unit)? = null
    var onIndexClick: ((Int) -> Unit)? = null

    init {
        // Lets onSaveInstanceState and onRestoreInstanceState run for this view; the framework
        // also needs the view to have an ID before it stores state.
        isSaveEnabled = true
        // Inflated without attaching so the root can be bound by hand below and then added as the
        // only child.
        val view = layoutInflater.inflate(R.layout.section_notification_center, this, false)
        addView(view)

        // Each lookup sets missingId before it searches, so the exception names the first view
        // that is absent; if list is absent, the message names R.id.list.
        binding = run {
            var missingId = R.id.expand
            val expand = ViewLookup.findChild<TextView>(missingId, view)
            if (expand != null) {
                missingId = R.id.list
                val list = ViewLookup.findChild<LinearLayout>(missingId, view)
                if (list != null) {
                    missingId = R.id.notificationItem
                    val notificationItem = ViewLookup.findChild<View>(missingId, view)
                    if (notificationItem != null) {
                        val notificationItemBinding = CardItemBinding.bind(notificationItem)
                        missingId = R.id.stairs
                        val stairs = ViewLookup.findChild<FrameLayout>(missingId, view)
                        if (stairs != null) {
                            // The layout's root must be a LinearLayout, or this cast throws
                            // ClassCastException.
                            return@run SectionNotificationCenterBinding(
                                view as LinearLayout,
                                expand,
                                list,
                                notificationItemBinding,
                                stairs
                            )
                        }
                    }
                }
            }
            val resourceName = view.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: ".plus(resourceName))
        }

        // Toggling re-runs updateView, which reads the lateinit notificationGroup and throws if it
        // was never set.
        binding.expand.setOnClickListener {
            expanded = !expanded
            updateView()
        }
    }

    fun updateView() {
        binding.expand.text = if (expanded) {
            binding.root.context.getString(R.string.notif_center_show_less)
        } else {
            binding.root.context.getString(R.string.notif_center_show_all)
        }
        binding.expand.setCompoundDrawablesRelativeWithIntrinsicBounds(
            if (expanded) R.drawable.baseline_keyboard_double_arrow_up_24 else R.drawable.ic_arrow_down_double_white_24,
            0, 0, 0
        )

        val showAll = expanded
        // Stairs is used when PROMO or TRANSACTION has at least 3 items, or UPSELL has at least 4,
        // and only while collapsed; an UPSELL group of 3 goes to the full list instead.
        val shouldShowStairs = when (notificationGroup.type) {
            NotificationGroupType.PROMO,
            NotificationGroupType.TRANSACTION -> notificationGroup.notifications.count() >= 3

            NotificationGroupType.UPSELL -> notificationGroup.notifications.count() >= 4
        } && !showAll

        if (shouldShowStairs) {
            binding.stairs.isVisible = true
            binding.list.isGone = true
            binding.expand.isVisible = true

            // The stairs branch needs at least 3 items, so this is not null here.
            val firstItem = notificationGroup.notifications.firstOrNull()
            firstItem?.let {
                with(binding.notificationItem) {
                    title.text = it.title
                    subtitle.text = it.perex
                    subtitle.isVisible = it.perex.hasText()

                    // Type 1 shows the square icon and type 2 the landscape image; any other type
                    // hides both.
                    squareImage.isVisible = it.type == 1 && it.iconUrl != null
                    landscapeImage.isVisible = it.type == 2 && it.imageUrl != null

                    // A null URL is passed on as an empty string, so loading is attempted even
                    // when the view is hidden.
                    ImageUtils.loadImage(squareImage, it.iconUrl ?: "")
                    ImageUtils.loadImage(landscapeImage, it.imageUrl ?: "")

                    // On the collapsed card the dot marks the whole group, lit if any notification
                    // has no readAt.
                    dot.isVisible = notificationGroup.notifications.any { n -> n.readAt == null }
                    layout.setOnClickListener {
                        onFirstItemClicked(firstItem)
                    }

                    time.text = DateFormatter.format(firstItem.publicationDate, context)

                    // The collapsed card is tracked with index 1.
                    analyticsRepository.trackBundle(
                        analyticsRepository.buildNotificationBundle(
                            index = 1,
                            notification = firstItem,
                            notificationGroup = notificationGroup.type
                        )
                    )
                }
            }
        } else {
            // Runs on every render of the full list, including the first one when no tap has
            // happened.
            analyticsRepository.trackTap(
                elementName = context.getString(R.string.notif_center_show_all),
                elementType = notificationGroup.type.name,
                trackingElement = TrackingElement.BUTTON
            )

            binding.stairs.isGone = true
            binding.list.isVisible = true

            val maxAllowed = when (notificationGroup.type) {
                NotificationGroupType.PROMO,
                NotificationGroupType.TRANSACTION -> 3

                NotificationGroupType.UPSELL -> 4
            }
            // The toggle is offered only when the group is large enough to collapse; a TRANSACTION
            // group of 2 shows no button.
            binding.expand.isVisible = notificationGroup.notifications.count() >= maxAllowed
            // Cleared first so that repeated updateView calls do not stack duplicate cards.
            binding.list.removeAllViews()

            // Cards are inflated with no parent, so their root layout_ attributes are dropped and
            // addView gives them default LinearLayout params.
            notificationGroup.notifications.forEachIndexed { index, notification ->
                val item = CardItemBinding.bind(
                    layoutInflater.inflate(
                        R.layout.item_notification_center,
                        null,
                        false
                    )
                )
                with(item) {
                    title.text = notification.title
                    subtitle.text = notification.perex
                    subtitle.isVisible = notification.perex.hasText()
                    // Every card after the first gets 4dp of top spacing; index > 0 already
                    // implies size > 1.
                    item.root.updatePadding(
                        top = if (notificationGroup.notifications.size > 1 && index > 0) 4.dpToPx else 0.dpToPx
                    )

                    squareImage.isVisible = notification.type == 1 && notification.iconUrl != null
                    landscapeImage.isVisible =
                        notification.type == 2 && notification.imageUrl != null

                    ImageUtils.loadImage(squareImage, notification.iconUrl ?: "")
                    ImageUtils.loadImage(landscapeImage, notification.imageUrl ?: "")

                    dot.isVisible = notification.readAt == null
                    // Passes the zero-based list position.
                    layout.setOnClickListener { onItemClicked(index, notification) }

                    time.text = DateFormatter.format(notification.publicationDate, context)

                    binding.list.addView(root)

                    analyticsRepository.trackBundle(
                        analyticsRepository.buildNotificationBundle(
                            index = index,
                            notification = notification,
                            notificationGroup = notificationGroup.type
                        )
                    )
                }
            }
        }
    }

    /**
     * Sends the item's notification bundle through trackLogout first, then hands the notification
     * to onItemClick.
     */
    private fun onItemClicked(index: Int, notification: Notification) {
        analyticsRepository.trackLogout(
            analyticsRepository.buildNotificationBundle(
                index = index,
                notification = notification,
                notificationGroup = notificationGroup.type
            )
        )
        onItemClick?.invoke(notification)
    }

    /**
     * Runs the callback before tracking, the reverse of the order in onItemClicked.
     */
    private fun onFirstItemClicked(firstItem: Notification) {
        onItemClick?.invoke(firstItem)
        analyticsRepository.trackLogout(
            analyticsRepository.buildNotificationBundle(
                index = 1,
                notification = firstItem,
                notificationGroup = notificationGroup.type
            )
        )
    }

    /**
     * Throws ClassCastException for any state that is not SavedState. Only the flag is restored,
     * so the UI reflects it on the next updateView.
     */
    override fun onRestoreInstanceState(state: Parcelable?) {
        state as SavedState
        super.onRestoreInstanceState(state.superState)

        expanded = state.expanded
    }

    /**
     * Wraps the superclass state so the expanded flag travels with it.
     */
    override fun onSaveInstanceState(): Parcelable? {
        val parcellable = super.onSaveInstanceState()

        return SavedState(parcellable).also {
            it.expanded = expanded
        }
    }

    /**
     * Parcelable holder for the expanded flag, chained onto the view's base saved state.
     */
    private class SavedState : BaseSavedState {
        var expanded: Boolean = false

        constructor(superState: Parcelable?) : super(superState)
        constructor(parcelIn: Parcel) : super(parcelIn) {
            expanded = parcelIn.readInt() != 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            super.writeToParcel(out, flags)

            out.writeByte((if (expanded) 1 else 0).toByte())
        }

        class SavedStateCreator : Parcelable.Creator<SavedState> {
            override fun createFromParcel(data: Parcel) = SavedState(data)
            override fun newArray(size: Int) = arrayOfNulls<SavedState?>(size)
        }

        companion object {
            @Suppress("unused")
            @JvmField
            val CREATOR = SavedStateCreator()
        }
    }

    companion object {

        const val DEFAULT_FLAGS = 0
    }

    /**
     * Compares the timestamp's date in its own zone with today's date in the system default zone.
     */
    private object DateFormatter {
        fun format(time: ZonedDateTime, context: Context): String {
            return when {
                // Today shows only the hour and minute in 24-hour form.
                time.toLocalDate() == LocalDate.now() -> time.format(DateTimeFormatter.ofPattern("HH:mm"))
                // If adding one day gives today, the item is labelled with the yesterday string;
                // older items show day.month.year without zero padding.
                time.toLocalDate().plusDays(1) == LocalDate.now() -> context.getString(R.string.yesterday)
                else -> time.format(DateTimeFormatter.ofPattern("d.M.yyyy"))
            }
        }
    }
}
