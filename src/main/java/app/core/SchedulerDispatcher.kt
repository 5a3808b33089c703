/*
 * Coroutine dispatcher handing every block to its own TaskScheduler as a Default task; yields
 * differ only by asking for fair dispatch.
 */
package app.core

import kotlin.coroutines.CoroutineContext

internal open class SchedulerDispatcher(
	corePoolSize: Int,
	maxPoolSize: Int,
	idleWorkerKeepAliveNs: Long,
	schedulerName: String
): DispatcherBase() {

	/**
	 * Both dispatch paths read this var when called, so reassigning it redirects later blocks.
	 */
	var scheduler  = TaskScheduler(corePoolSize,
		maxPoolSize,
		idleWorkerKeepAliveNs,
		schedulerName)

	override fun dispatch(context: CoroutineContext, block: Runnable) =
		scheduler.dispatch(command = block, taskContext = TaskTypes.Default, fair = false)

	override fun dispatchYield(context: CoroutineContext, block: Runnable) =
		scheduler.dispatch(command = block, taskContext = TaskTypes.Default, fair = true)
}
