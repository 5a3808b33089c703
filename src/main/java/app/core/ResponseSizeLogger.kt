/*
 * Records a response body size as a long tracker attribute named response_body_size.
 */
package app.core

class ResponseSizeLogger(val tracker: UserRemoteApi) :
    kotlin.jvm.functions.Function1<Number, Unit> {

    override fun invoke(number: Number) {
        this.tracker.putAttribute(number.toLong(), "response_body_size")
    }
}
