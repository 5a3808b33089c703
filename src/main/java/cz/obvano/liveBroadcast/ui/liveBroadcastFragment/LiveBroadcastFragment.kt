package cz.obvano.liveBroadcast.ui.liveBroadcastFragment

import android.content.res.Configuration
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import app.core.PlayerBasedViewModel
import app.core.ProceedToTvProgram
import androidx.navigation.fragment.findNavController
import cz.obvano.domain.model.LiveChannelWrapper
import app.core.ProgramListAdapter
import app.core.viewBinding
import cz.obvano.core.adapters.PageLayoutAdapter
import cz.obvano.core.player.PlayerBasedFragment
import cz.obvano.liveBroadcast.R
import app.core.FragmentLiveBroadcastBinding
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The "Live" tab: the player of the selected channel above the channel row, the current and next
 * programme and the channel's strips. The collectors and launchers in this folder were cut out of
 * this class; it starts them from [bindObservers] and holds the adapters they fill.
 */
class LiveBroadcastFragment : PlayerBasedFragment(R.layout.fragment_live_broadcast) {

    val binding: FragmentLiveBroadcastBinding by viewBinding { LiveBroadcastBinder.invoke(it) }

    override val viewModel: LiveBroadcastViewModel by viewModel(ownerProducer = FragmentProvider(this))

    /** The player base works on the same view model instance. */
    override val playerViewModel: PlayerBasedViewModel
        get() = viewModel

    /** Channel row; filled by [ChannelListEmitter] and [LiveBroadcastChannelCollector]. */
    var channelAdapter: ProgramListAdapter? = null

    /** The selected channel's strips; filled by [LiveBroadcastStripListCollector]. */
    var stripAdapter: PageLayoutAdapter? = null

    override fun setupViews() {
        // Content and player stay hidden until the first channel list arrives (ChannelListEmitter).
        binding.mainContentParent.isVisible = false
        if (channelAdapter == null) {
            channelAdapter = ProgramListAdapter(
                onChannelSelected = { channel -> viewModel.selectStation(channel) },
                isFullInfo = false
            )
        }
        binding.channelRv.adapter = channelAdapter
        binding.liveRv.adapter = stripAdapter

        // The TV guide of the selected channel, with the channel row to switch in it.
        binding.contentTvProgram.setOnClickListener {
            val channels = viewModel.channelList.value
            val channel = channels.firstOrNull { it.selected } ?: channels.firstOrNull() ?: return@setOnClickListener
            findNavController().navigate(ProceedToTvProgram(channel.id, LiveChannelWrapper(channels), "live"))
        }
    }

    override fun bindObservers() {
        viewModel.start()
        val scope = viewLifecycleOwner.lifecycleScope
        scope.launch { viewModel.channelList.collect(ChannelListEmitter(this@LiveBroadcastFragment)) }
        scope.launch { StartedBlockLauncher1() }
        scope.launch { StartedBlockLauncher2() }
        scope.launch { StartedBlockLauncher3() }
        scope.launch { StartedBlockLauncher4() }
        scope.launch { StartedBlockLauncher5() }
        scope.launch { StartCollector5(this@LiveBroadcastFragment, this@LiveBroadcastFragment) }
        scope.launch { StartCollector6(this@LiveBroadcastFragment, this@LiveBroadcastFragment) }
        scope.launch { StartCollector7(this@LiveBroadcastFragment, this@LiveBroadcastFragment) }
        scope.launch { StartCollector8(this@LiveBroadcastFragment, this@LiveBroadcastFragment) }
        scope.launch { StartCollector9(this@LiveBroadcastFragment, this@LiveBroadcastFragment) }
    }

    /** In landscape only the player shows; the programme, channels and strips come back in portrait. */
    override fun onPlayerConfigChanged(newConfig: Configuration) {
        val portrait = newConfig.orientation != Configuration.ORIENTATION_LANDSCAPE
        binding.nestedScrollView.isVisible = portrait
    }

    /** Once the player is set up, the first channel plays if playing is allowed. */
    override fun onPlayerSetupDone() {
        if (!viewModel.canPlay()) return
        viewModel.channelList.value.firstOrNull { it.selected }?.let { viewModel.selectStation(it) }
    }

    companion object {
        /** The delegated properties as the click dispatchers read them. */
        @JvmField
        val delegatedProperties: Array<app.core.StateHolder<Any>> = emptyArray()
    }
}
