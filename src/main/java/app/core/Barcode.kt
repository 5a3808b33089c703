package app.core

import com.google.mlkit.vision.barcode.common.Barcode

/** What the barcode holds. */
val Barcode.content: Barcode get() = this

/** The barcode's text as it was encoded; null when it is not text. */
fun Barcode.rawValue(): String? = rawValue
