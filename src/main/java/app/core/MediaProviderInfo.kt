package app.core

import com.evnorix.ottplayer.model.MediaInfo

/** What a media provider tells about its media ("MediaProvider info"): its MediaInfo. */
typealias MediaProviderInfo = MediaInfo
