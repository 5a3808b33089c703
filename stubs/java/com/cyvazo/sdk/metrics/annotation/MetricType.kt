// Stand-in for the cyvazo SDK's MetricType (com.cyvazo.sdk.metrics.annotation), which no registry serves:
// the kind of a metric, as the metric classes take it.
package com.cyvazo.sdk.metrics.annotation

annotation class MetricType
