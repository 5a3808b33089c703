// Stand-in for the cyvazo SDK's Metric (com.cyvazo.sdk.metrics.model.base), which no registry serves:
// a named metric value of one type with its tags, that a subclass increments.
package com.cyvazo.sdk.metrics.model.base

import com.cyvazo.sdk.metrics.annotation.MetricType

abstract class Metric<T>(val name: String, var value: T, val type: MetricType, val tags: List<String>?) {
    abstract fun increment(incrementBy: T)
}
