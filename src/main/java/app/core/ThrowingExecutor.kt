/*
 * Rejects every task and every toString call by throwing NullPointerException.
 */
package app.core

import java.util.concurrent.Executor

class ThrowingExecutor : Executor {
    override fun execute(r: Runnable) {
        throw NullPointerException()
    }

    override fun toString(): String = throw  NullPointerException()
}
