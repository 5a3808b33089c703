/*
 * Holds one chunk of a byte buffer as a node in a circular doubly linked ring of segments, with
 * readable bytes between pos and limit. share() gives a second segment over the same array, so
 * both are then marked shared, and the copy is not owned. writeTo moves bytes from this segment
 * into an owned sink, and first slides the sink's live bytes to offset 0 when they would not fit
 * after its limit.
 */
package app.core

class BufferSegment {
    var next: BufferSegment? = null
    var prev: BufferSegment? = null
    val data: ByteArray
    var pos: Int = 0
    var limit: Int = 0
    var shared: Boolean
    var owned: Boolean

    constructor() {
        data = ByteArray(8192) // SEGMENT_SIZE
        owned = true
        shared = false
    }

    constructor(data: ByteArray, pos: Int, limit: Int, shared: Boolean) {
        this.data = data
        this.pos = pos
        this.limit = limit
        this.shared = shared
        owned = false
    }

    fun pop(): BufferSegment? {
        // A segment whose next is itself was alone in its ring, so null is returned; it is still
        // unlinked either way.
        val result = if (next === this) null else next
        prev!!.next = next
        next!!.prev = prev
        next = null
        prev = null
        return result
    }

    /**
     * Links segment in right after this one. This segment must already be in a ring, even a ring
     * of one that points to itself, because next is dereferenced with !!.
     */
    fun push(segment: BufferSegment) {
        segment.prev = this
        segment.next = next
        next!!.prev = segment
        next = segment
    }

    fun share(): BufferSegment {
        shared = true
        return BufferSegment(data, pos, limit, true)
    }

    fun writeTo(sink: BufferSegment, byteCount: Int) {
        if (!sink.owned) throw IllegalStateException("only owner can write")
        val limit = sink.limit
        if (limit + byteCount > 8192) { // SEGMENT_SIZE
            // A shared array is also read by other segments, so its bytes cannot be moved.
            if (sink.shared) throw IllegalArgumentException()
            // Example: with pos 500, limit 8100 and 200 bytes, 8300 overflows but 7800 fits, so
            // the 7600 live bytes move to offset 0 and the copy ends at limit 7800.
            if (limit + byteCount - sink.pos > 8192) // SEGMENT_SIZE
                throw IllegalArgumentException()

            System.arraycopy(sink.data, sink.pos, sink.data, 0, limit - sink.pos)
            sink.limit -= sink.pos
            sink.pos = 0
        }

        System.arraycopy(this.data, this.pos, sink.data, sink.limit, byteCount)
        sink.limit += byteCount
        this.pos += byteCount
    }
}
