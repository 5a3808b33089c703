/*
 * Every instance has the same values: cache and network on, and automatic retry up to 4 times.
 */
package app.core

// Fixed set of request options
class RequestConfig {
    val useCache: Boolean = true
    val useNetwork: Boolean = true
    val autoRetry: Boolean = true
    val maxRetries: Int = 4
    val performancePolicy: PerformancePolicy = PerformancePolicy.RESPECT_PERFORMANCE
}
