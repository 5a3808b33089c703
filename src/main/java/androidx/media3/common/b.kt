package androidx.media3.common

/** AudioAttributes under its minified name. */
class b(@JvmField val attributes: AudioAttributes)
