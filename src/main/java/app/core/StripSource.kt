package app.core

import cz.obvano.domain.model.StripItem

interface StripSource {

    /**
     * Delivers the loaded strips through the sink instead of returning them.
     */
    fun loadStrips(results: ResultSink<ResultData<StripItem>>): Unit = setCollector(results)

    /** The same delivery under the name most strip adapters take it by; each adapter overrides one of the two. */
    fun setCollector(flow: ResultSink<ResultData<StripItem>>): Unit = loadStrips(flow)
}
