package app.core

/** A scanned barcode, ML Kit's; the scan handler reads its text as `content.rawValue()`. */
typealias Barcode = com.google.mlkit.vision.barcode.common.Barcode

/** What the barcode holds. */
val Barcode.content: Barcode get() = this

/** The barcode's text as it was encoded; null when it is not text. */
fun Barcode.rawValue(): String? = rawValue
