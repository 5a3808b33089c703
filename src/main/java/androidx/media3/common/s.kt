package androidx.media3.common

/** Timeline under its minified name. */
abstract class s : Timeline() {
    /** Timeline.Window under its minified name: the library's window, f its manifest. */
    class c @JvmOverloads constructor(@JvmField val window: Timeline.Window = Timeline.Window()) {
        val f: Any? get() = window.manifest
    }
}
