/*
 * Suspend callable that ignores the code and the message and always returns null.
 */
package app.core

class TryOnlineJsonRpcLambda : suspend (Int, String) -> Any? {
    override suspend fun invoke(code: Int, message: String): Any? = null
}
