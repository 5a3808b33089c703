/*
 * Int state holder built on SharedFlowBase. The init block emits the initial value, so the buffer
 * has an entry when value is first read.
 */
package app.core

import kotlinx.coroutines.channels.BufferOverflow

class IntStateFlowImpl(
    initialValue: Int,
) : SharedFlowBase<Int>(1, Int.MAX_VALUE, BufferOverflow.DROP_OLDEST), ValueProvider3 {

    init {
        tryEmit(initialValue)
    }

    override val value: Int
        get() = synchronized(this) {
            val buffer = this.buffer!!
            // Under the lock, the index reduces to headIndex() + bufferSize - 1, the newest slot.
            // Masking with buffer.size - 1 wraps it into the array, which relies on a power-of-two
            // buffer length.
            buffer[(replayIndex + (headIndex() + bufferSize - replayIndex).toInt() - 1L).toInt() and (buffer.size - 1)] as Int
        }

}
