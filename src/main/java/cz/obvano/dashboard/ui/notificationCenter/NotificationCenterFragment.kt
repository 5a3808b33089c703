/*
 * Rebuilds the notification centre's views from each list the view model emits. setupViews sets up
 * the toolbar and starts the load. bindObservers runs two collectors, one driving the progress bar
 * and one handing each list to showSections. showSections empties the container, then adds a title
 * and one section view per group, each with its own click handler.
 */
package cz.obvano.dashboard.ui.notificationCenter

import android.widget.TextView
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.core.BaseProfileFragment
import app.core.ListItem
import app.core.NotificationCenterViewModel
import app.core.NotificationClickHandler
import app.core.TitleWithSections
import app.core.viewBinding
import cz.obvano.core.ui.NotificationCenterSection
import cz.obvano.dashboard.R
import cz.obvano.dashboard.databinding.FragmentNotificationCenterBinding
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The notification centre: the view model's titled entries (offers, new episodes, recommended),
 * each shown as its title followed by one expandable section per notification group. A tap on a
 * notification goes to [NotificationClickHandler]; entries without groups are left out.
 */
class NotificationCenterFragment : BaseProfileFragment(R.layout.fragment_notification_center) {

    private val binding by viewBinding(FragmentNotificationCenterBinding::bind)
    val viewModel: NotificationCenterViewModel by viewModel()

    override fun setupViews() {
        setupToolbar(binding.toolbar, null, true)
        viewModel.loadNotifications()
    }

    override fun bindObservers() {
        viewLifecycleOwner.lifecycleScope.launch {
            // repeatOnLifecycle cancels collection when the view drops below STARTED and starts it
            // again on return, so views are not touched while stopped.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.loadingFlow.collect { binding.progressbar.isVisible = it }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.notificationsFlow.collect { showSections(it) }
            }
        }
    }

    private fun showSections(items: List<ListItem>) {
        val container = binding.notificationCenterContainer
        // Every emission rebuilds the container from scratch; without this clear, each new list
        // would be appended after the previous one.
        container.removeAllViews()
        // Other ListItem kinds are dropped, and an entry with no groups is skipped whole, title
        // included, so no title appears with nothing under it.
        items.filterIsInstance<TitleWithSections>().filter { it.sections.isNotEmpty() }.forEach { entry ->
            container.addView(TextView(requireContext()).apply { setText(entry.titleRes) })
            entry.sections.forEach { group ->
                container.addView(NotificationCenterSection(requireContext(), null, 0).apply {
                    notificationGroup = group
                    // A handler is made per group, so a tap is reported together with the group
                    // its section shows.
                    onItemClick = NotificationClickHandler(this@NotificationCenterFragment, group)::invoke
                    updateView()
                })
            }
        }
    }
}
