package app.core

/** Okio's Timeout under its minified name; d is the timeout that never runs out (Timeout.NONE). */
open class or7 : okio.Timeout() {
    companion object {
        @JvmField
        val d: or7 = object : or7() {
            override fun timeout(timeout: Long, unit: java.util.concurrent.TimeUnit): okio.Timeout = this

            override fun deadlineNanoTime(deadlineNanoTime: Long): okio.Timeout = this

            override fun throwIfReached() {}
        }
    }
}
