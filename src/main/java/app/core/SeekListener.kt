package app.core

import com.evnorix.ottplayer.providers.MediaProviderList

/** A selection listener in the words the Gemius tracker uses: a new selection is a seek in the list. */
interface SeekListener : SelectionListener {

    fun onSeek(mediaProvider: MediaProviderList, index: Int)

    override fun onSelected(list: MediaProviderList, index: Int) = onSeek(list, index)
}
