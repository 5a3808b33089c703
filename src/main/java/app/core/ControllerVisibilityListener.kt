/*
 * Logs each visibility result it receives, tagged, through LogCollector.
 */
package app.core

class ControllerVisibilityListener : BooleanCallback {
    val tag: String = "PrimaMediaController"

    override fun onResult(isVisibleToUser: Boolean) {
        LogCollector.logInfo(tag, "onControllerVisibilityChanged(visible: $isVisibleToUser)")
    }

    /**
     * Equality rests only on hash codes, so another BooleanCallback whose hash matches this tag's
     * hash counts as equal.
     */
    override fun equals(other: Any?): Boolean {
        return other === this || other is BooleanCallback && other.hashCode() == hashCode()
    }

    override fun hashCode(): Int {
        return tag.hashCode()
    }
}
