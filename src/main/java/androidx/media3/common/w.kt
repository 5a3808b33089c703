package androidx.media3.common

/** Tracks under its minified name; a is one of its groups. */
class w(@JvmField val tracks: Tracks) {
    /** Tracks.Group under its minified name. */
    class a(@JvmField val group: Tracks.Group)
}
