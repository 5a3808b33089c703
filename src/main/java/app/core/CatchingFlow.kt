/*
 * Flow that collects the upstream into the collector through FlowErrors.catchImpl. When that call
 * returns a throwable, the flow hands it to the catch handler.
 */
package app.core

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CatchingFlow<T>(
  @JvmField val upstream: Flow<T>,
  @JvmField val catchHandler: suspend FlowCollector<T>.(Throwable) -> Unit
) : Flow<T> {

  override suspend fun collect(collector: FlowCollector<T>) {
    val e: Throwable? = FlowErrors.catchImpl(upstream, collector)
    if (e != null) {
      // The handler runs with the downstream collector as its receiver, so it can emit replacement
      // values after the failure.
      catchHandler(collector, e)
    }
  }

}
