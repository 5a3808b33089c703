/*
 * Forwards each request body size to the sink under the fixed label request_body_size.
 */
package app.core

class RequestBodySizeReporter(private val reporter: BodySizeSink) : (Long) -> Unit {
    override fun invoke(size: Long) {
        reporter.record(size, "request_body_size")
    }
}
