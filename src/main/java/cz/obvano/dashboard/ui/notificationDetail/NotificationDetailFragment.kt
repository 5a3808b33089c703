package cz.obvano.dashboard.ui.notificationDetail

import android.text.method.LinkMovementMethod
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import app.core.BaseProfileFragment
import app.core.NotificationDetailConfig
import app.core.NotificationDetailFragmentArgs
import app.core.NotificationDetailLayoutListener
import app.core.NotificationDetailViewModel
import app.core.viewBinding
import coil.load
import cz.obvano.dashboard.R
import cz.obvano.dashboard.databinding.FragmentNotificationDetailBinding
import cz.obvano.domain.model.Notification
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * A notification opened from the notification centre: its picture, title and markdown text ([NotificationDetailConfig];
 * links open in the covered web view), and its button when it has one. Showing it marks it read.
 */
class NotificationDetailFragment : BaseProfileFragment(R.layout.fragment_notification_detail) {

    private val binding by viewBinding(FragmentNotificationDetailBinding::bind)
    val viewModel: NotificationDetailViewModel by viewModel { parametersOf(NotificationDetailFragmentArgs.fromBundle(requireArguments())) }

    /** The text's laid-out height ([NotificationDetailLayoutListener]). */
    var textHeight = 0

    fun requireBinding(): FragmentNotificationDetailBinding = binding

    override fun setupViews() {
        setupToolbar(binding.toolbar, null, true)
        binding.detailText.movementMethod = LinkMovementMethod.getInstance()
        viewModel.load()
    }

    override fun bindObservers() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.notificationState.filterNotNull().collect { show(it) }
            }
        }
    }

    private fun show(notification: Notification) {
        binding.detailTitle.text = notification.title
        binding.detailImage.isVisible = notification.imageUrl != null
        notification.imageUrl?.let { binding.detailImage.load(it) }
        binding.detailText.text = NotificationDetailConfig(this).render(notification.markdownText ?: notification.text ?: notification.perex ?: "")
        val observer = binding.detailText.viewTreeObserver
        observer.addOnGlobalLayoutListener(NotificationDetailLayoutListener(binding.detailText, observer, this))
        binding.detailButton.isVisible = notification.buttonText != null
        binding.detailButton.text = notification.buttonText
        binding.detailButton.setOnClickListener { viewModel.checkDeeplink() }
    }

    /** A link in the text: shown in the covered web view. */
    fun openLink(link: String) {
        findNavController().navigate(R.id.action_global_to_covered_webview, bundleOf("url" to link))
    }

    companion object {
        /** The text is measured: a text taller than the scrolling part fades at its edge. */
        @JvmStatic
        fun onTextMeasured(fragment: NotificationDetailFragment) {
            val scroll = fragment.requireBinding().detailScroll
            scroll.isVerticalFadingEdgeEnabled = fragment.textHeight > scroll.height
        }
    }
}
