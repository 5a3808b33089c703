package app.core

import kotlinx.coroutines.delay
import java.util.concurrent.TimeUnit

/**
 * Clears the view model's flag, waits one minute and then sets it again.
 */
class StartTimerAction(

    private val vm: BillingBasedViewModel
) {

    suspend fun start() {

        vm.isStopped = false

        val minuteMillis = TimeUnit.MINUTES.toMillis(1)

        // If the coroutine is cancelled during the delay, isStopped stays false.
        delay(minuteMillis)

        vm.isStopped = true
    }
}
