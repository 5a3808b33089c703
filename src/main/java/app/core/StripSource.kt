package app.core

import cz.obvano.domain.model.StripItem

interface StripSource {

    /**
     * Delivers the loaded strips through the sink instead of returning them.
     */
    fun loadStrips(results: ResultSink<ResultData<StripItem>>)
}
