package app.core

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/**
 * Shared by the network calls: the errors they end with are posted to [errors].
 */
class NetworkProvider {
    val errors = Errors()

    class Errors {
        private val flow = MutableSharedFlow<ErrorInfo>(extraBufferCapacity = 16)

        /**
         * The posted errors, for whoever shows them.
         */
        val events: SharedFlow<ErrorInfo> = flow

        fun post(error: ErrorInfo) {
            flow.tryEmit(error)
        }
    }
}
