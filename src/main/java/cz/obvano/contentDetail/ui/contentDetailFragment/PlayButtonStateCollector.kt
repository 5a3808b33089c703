/*
 * Maps each play action from the view model onto the detail fragment's play button. Each branch
 * sets the background, label and leading icon together, so nothing from the previous action is
 * left behind. EMPTY blanks all three. The trailer action has its own background, while episode,
 * movie and bonus share the main background and differ only in their label. Any other action value
 * leaves the button as it was.
 */
package cz.obvano.contentDetail.ui.contentDetailFragment

import cz.obvano.contentDetail.R
import kotlinx.coroutines.flow.FlowCollector

class PlayButtonStateCollector(private val detail: AbstractDetailFragment) :
    FlowCollector<AbstractDetailViewModel.PlayAction> {
    override suspend fun emit(value: AbstractDetailViewModel.PlayAction) {
        when (value) {
            // A color of 0 makes the background fully transparent, and 0 for every drawable slot
            // removes all compound icons.
            AbstractDetailViewModel.PlayAction.EMPTY -> {
                detail.binding.playButton.apply {
                    setBackgroundColor(0)
                    text = ""
                    setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
                }
            }

            AbstractDetailViewModel.PlayAction.PLAY_EPISODE -> {
                detail.binding.playButton.apply {
                    setBackgroundResource(R.drawable.background_play_trailer_main)
                    text = detail.getString(R.string.content_detail_play_episode)
                    // The icon goes in the start slot, so it appears on the left in left-to-right
                    // layouts and on the right in right-to-left ones; the other three slots are
                    // cleared with 0.
                    setCompoundDrawablesRelativeWithIntrinsicBounds(
                        R.drawable.ic_play_content_white_24,
                        0,
                        0,
                        0
                    )
                }
            }

            AbstractDetailViewModel.PlayAction.PLAY_MOVIE -> {
                detail.binding.playButton.apply {
                    setBackgroundResource(R.drawable.background_play_trailer_main)
                    text = detail.getString(R.string.content_detail_play_movie)
                    setCompoundDrawablesRelativeWithIntrinsicBounds(
                        R.drawable.ic_play_content_white_24,
                        0,
                        0,
                        0
                    )
                }
            }

            AbstractDetailViewModel.PlayAction.PLAY_TRAILER -> {
                detail.binding.playButton.apply {
                    // Only the trailer action uses this background; every other playable action
                    // uses background_play_trailer_main.
                    setBackgroundResource(R.drawable.background_play_trailer)
                    text = detail.getString(R.string.content_detail_play_trailer)
                    setCompoundDrawablesRelativeWithIntrinsicBounds(
                        R.drawable.ic_play_content_white_24,
                        0,
                        0,
                        0
                    )
                }
            }

            AbstractDetailViewModel.PlayAction.PLAY_BONUS -> {
                detail.binding.playButton.apply {
                    setBackgroundResource(R.drawable.background_play_trailer_main)
                    text = detail.getString(R.string.content_detail_play_bonus)
                    setCompoundDrawablesRelativeWithIntrinsicBounds(
                        R.drawable.ic_play_content_white_24,
                        0,
                        0,
                        0
                    )
                }
            }

            else -> {
            }
        }
    }
}
