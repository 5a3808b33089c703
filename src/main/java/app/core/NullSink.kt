package app.core

internal class NullSink : q47 {
    override fun C(): or7 {
        return or7.d
    }

    override fun w0(source: a60, byteCount: Long) {
        // Consumes and discards byteCount bytes so the source still advances.
        source.skip(byteCount)
    }

    override fun flush() {
    }

    override fun close() {
    }
}
