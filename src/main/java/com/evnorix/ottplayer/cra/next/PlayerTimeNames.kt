package com.evnorix.ottplayer.cra.next

/** A player time's length in milliseconds, under the short name the next-play controller calls. */
internal fun java.time.Duration.j(): Long = toMillis()
