/*
 * Defers a fetchProductPlayerData call on the held PlayerApi, with six captured strings in order,
 * until invoke. Each invoke repeats the call and returns its result.
 */
package app.core

internal class ParameterizedInvoker(
    private val instance: PlayerApi,
    private val param1: String,
    private val param2: String,
    private val param3: String,
    private val param4: String,
    private val param5: String,
    private val param6: String
) : Function0<Any?> {
    override fun invoke(): Any {
        return instance.fetchProductPlayerData(
            param1,
            param2,
            param3,
            param4,
            param5,
            param6
        )
    }
}
