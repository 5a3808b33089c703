package common

import android.widget.TextView
import app.core.SpanFormatter

/** Shows text with its markup applied (SpanFormatter's formatting). */
fun TextView.setFormattedText(text: String) = SpanFormatter.setFormattedText(this, text)
