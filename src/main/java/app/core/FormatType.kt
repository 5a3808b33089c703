package app.core

/** [StreamFormat] as the int enum R8 made of it (1 DASH, 2 HLS, 3 MP4; 0 none). */
object FormatType {
    fun values(): IntArray = IntArray(StreamFormat.entries.size) { it + 1 }

    fun name(value: Int): String = if (value == 0) "null" else StreamFormat.entries[value - 1].name
}
