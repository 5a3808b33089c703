/*
 * Main-thread dispatcher base whose toString labels the holder's dispatcher and its immediate
 * variant, and otherwise falls back to class name and hex address.
 */
package app.core

abstract class MainDispatcher : ContinuationDispatcher() {

    abstract val immediate: MainDispatcher

    override fun toString(): String {
        val s: String? = when (this) {
            MainDispatcherHolder.dispatcher -> "Dispatchers.Main"
            else -> {
                val immediate = try {
                    MainDispatcherHolder.dispatcher.immediate
                } catch (e: UnsupportedOperationException) {
                    null
                }

                if (this === immediate) {
                    "Dispatchers.Main.immediate"
                } else {
                    null
                }
            }
        }

        return s ?: "${javaClass.simpleName}@$hexAddress"
    }
}
