package app.core

/** Download progress the detail assumes for content with no entry in the progress map: not started. */
object ProgressDefaults {
    fun initialProgress(): Float = 0f
}
