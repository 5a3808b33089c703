package app.core

/**
 * The fixed sizes the custom views lay themselves out with, in pixels of this display: the
 * 8 and 16 dp spacings, a setting row's padding (16 dp) and the width of one PIN digit box (48 dp,
 * square with the button height).
 */
object Dimen {
    val dp8: Int get() = dpToPx(8)
    val dp16: Int get() = dpToPx(16)
    val itemPadding: Int get() = dpToPx(16)
    val pinInputWidth: Int get() = dpToPx(48)
}
