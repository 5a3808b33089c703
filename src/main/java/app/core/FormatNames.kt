package app.core

import androidx.media3.common.Format

// Minified media3 Format field names that the track code reads, handing on to the named fields.

/** sampleMimeType, e.g. video/avc. */
val Format.c: String? get() = sampleMimeType

/** language. */
val Format.e: String? get() = language

/** containerMimeType, e.g. video/mp4. */
val Format.j: String? get() = containerMimeType

/** codecs, e.g. avc1.64001f or ac-3. */
val Format.k: String? get() = codecs

/** width in pixels. */
val Format.s: Int get() = width

/** height in pixels. */
val Format.t: Int get() = height

/** bitrate in bits per second. */
val Format.u: Int get() = bitrate

/** channelCount. */
val Format.A: Int get() = channelCount
