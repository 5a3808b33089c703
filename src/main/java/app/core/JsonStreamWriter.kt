/*
 * A function object that writes the record's toString() text to the given stream as UTF-8 bytes,
 * without flushing or closing the stream.
 */
package app.core

import java.io.OutputStream

class JsonStreamWriter(private val json: MetadataRecord) : (OutputStream) -> Unit {
	override fun invoke(stream: OutputStream) {
		val str = this.json.toString()
		val chart = Charsets.UTF_8
		val byteArray = str.toByteArray(chart)
		stream.write(byteArray)
	}
}
