package com.evnorix.ottplayer.view

/** The frame that keeps the video's aspect ratio (media3 ui). */
typealias AspectRatioFrameLayout = androidx.media3.ui.AspectRatioFrameLayout
