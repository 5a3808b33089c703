/*
 * A Float-valued metric whose increment casts the stored value to Float and adds the given amount
 * to it.
 */
package com.cyvazo.sdk.metrics.model.base

import com.cyvazo.sdk.metrics.annotation.MetricType

open class FloatMetric(
    name: String,
    value: Float,
    type: MetricType,
    tags: List<String>? = null
) : Metric<Float>(
    name,
    value,
    type,
    tags
) {
    override fun increment(incrementBy: Float) = incrementBy.let { this.value = (this.value as Float) + incrementBy }
}
