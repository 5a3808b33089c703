package app.core

/** media3's download (its request, state and progress) under the name the offline code imports. */
typealias Download = androidx.media3.exoplayer.offline.Download
