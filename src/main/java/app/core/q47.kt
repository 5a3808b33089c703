package app.core

/** Okio's Sink under its minified name: C() is its timeout, w0 its write. */
interface q47 : okio.Sink {
    fun C(): or7

    fun w0(source: a60, byteCount: Long)

    override fun timeout(): okio.Timeout = C()

    override fun write(source: okio.Buffer, byteCount: Long) = w0(source, byteCount)
}
