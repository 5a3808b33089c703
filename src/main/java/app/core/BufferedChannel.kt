/*
 * Channel type that can both send and receive, with a default buffer size taken from a system
 * property.
 */
package app.core

import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.SendChannel

public interface BufferedChannel<E> : SendChannel<E>, ReceiveChannel<E>{

    public companion object Companion {
        /**
         * Reads kotlinx.coroutines.channels.defaultBuffer through ByteEscaper.systemProp, passing
         * default 64 and limits 1 and 2147483646.
         */
        public val DEFAULT_BUFFER_SIZE: Int = ByteEscaper.systemProp(
            "kotlinx.coroutines.channels.defaultBuffer", 64, 1, 2147483646
        ).toInt()
    }

}
