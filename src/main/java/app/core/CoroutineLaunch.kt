package app.core

import kotlinx.coroutines.CoroutineScope
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * The launch form InstrumentUtils.asyncDeferred$default copies (InstrumentUtils is a grab-bag that does not build):
 * bit 1 of [mask] drops [context], bit 2 starts DEFAULT.
 */
object CoroutineLaunch {
    fun asyncDeferred(
        scope: CoroutineScope,
        context: CoroutineContext?,
        start: CoroutineStart?,
        block: suspend CoroutineScope.() -> Unit,
        mask: Int
    ): Job = scope.launch(
        if (mask and 1 != 0) EmptyCoroutineContext else context ?: EmptyCoroutineContext,
        if (mask and 2 != 0) CoroutineStart.DEFAULT else start ?: CoroutineStart.DEFAULT,
        block
    )

    /** InstrumentUtils.resolveApplication: the Application Koin was started with. */
    fun resolveApplication(scope: org.koin.core.scope.Scope): android.app.Application =
        scope.androidApplication()

    /** InstrumentUtils.resolveContext: the Context Koin was started with. */
    fun resolveContext(scope: org.koin.core.scope.Scope): android.content.Context = scope.androidContext()
}
