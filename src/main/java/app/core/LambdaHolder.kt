/*
 * Holds fixed function objects that either ignore their arguments or return them unchanged:
 * identity, always true, always null, and always Unit for one, two or three arguments. The true
 * function and the three-argument Unit function are singletons reachable through static fields.
 * The others are private classes.
 */
package app.core

internal object LambdaHolder {

    private class IdentityFunction : LambdaBase(1), Function1<Any?, Any?> {

        companion object {
            const val index: Int = 0
        }

        /**
         * Hands back its argument as it is, null included.
         */
        override fun invoke(p1: Any?): Any? {
            return p1
        }
    }

    @JvmField
    val returnTrueFunction = ReturnTrueFunction

    object ReturnTrueFunction : LambdaBase(1), Function1<Any?, Any?> {
        /**
         * Returns true for any argument, including null.
         */
        override fun invoke(p1: Any?): Any {
            return true
        }
    }

    @JvmField
    val returnUnitFunction3 = ReturnUnitFunction3

    object ReturnUnitFunction3 : LambdaBase(3), TriFunction<Any?, Any?, Any?, Any> {
        /**
         * Takes three arguments and discards all of them.
         */
        override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
            return Unit
        }
    }

    private class ReturnNullFunction : LambdaBase(1), Function1<Any?, Any?> {

        companion object {
            const val index: Int = 0
        }

        override fun invoke(p1: Any?): Any? {
            return null
        }
    }

    private class ReturnUnitFunction : LambdaBase(1), Function1<Any?, Any?> {

        companion object {
            const val index: Int = 0
        }

        override fun invoke(p1: Any?): Any {
            return Unit
        }
    }

    private class ReturnUnitFunction2 : LambdaBase(2), BinaryFunction<Any?, Any?, Any> {

        companion object {
            const val index: Int = 0
        }

        override fun invoke(p1: Any?, p2: Any?): Any {
            return Unit
        }
    }
}
