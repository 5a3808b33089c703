/*
 * Wraps one strip request as a no-argument function. Invoking it passes every captured parameter,
 * in order, to the repository API's observeStrip and returns that result as Any?.
 */
package app.core

import cz.obvano.domain.model.AgeRating
import cz.obvano.domain.model.Strip

class StripLoadTask(
    private val skipValue: Int,
    private val ageRating: AgeRating,
    private val strip: Strip,
    private val repository: RecombeeRepositoryImpl,
    private val authorizationHeader: String,
    private val authorizationHeader2: String,
    private val mbId: String,
    private val os: String,
    private val routingConfig: List<String>,
    private val beta: Boolean
) : () -> Any? {

    /**
     * Nothing is requested at construction. Each invoke issues its own observeStrip call with the
     * same arguments.
     */
    override fun invoke(): Any? {
        return repository.api.observeStrip(
            skipValue,
            ageRating,
            strip,
            authorizationHeader,
            authorizationHeader2,
            mbId,
            os,
            routingConfig,
            beta
        )
    }
}
