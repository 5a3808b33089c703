package app.core

import java.util.concurrent.Semaphore

/**
 * The wait of a loader that fires several requests at once: each answer (success or failure)
 * signals once, and the waiter takes as many permits as it sent requests.
 */
class LoadSignal(permits: Int) : Semaphore(permits) {
    fun signal() = release()
}
