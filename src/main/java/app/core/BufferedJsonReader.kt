package app.core

import com.squareup.moshi.JsonReader
import okio.BufferedSource

/** A JSON reader over UTF-8 text from [source] (Moshi's reader for a buffered source). */
fun BufferedJsonReader(source: BufferedSource): JsonReader = JsonReader.of(source)
