package app.core

/**
 * The array factory that combine passes to kotlinx.coroutines' combineInternal: it gives no array,
 * so the transform receives the latest values array itself.
 */
class ArrayFactory private constructor() : () -> Array<Any?>? {
    override fun invoke(): Array<Any?>? = null

    companion object {
        @JvmField
        val INSTANCE = ArrayFactory()
    }
}
