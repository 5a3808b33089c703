package app.core

import java.io.Serializable

/**
 * Base of the hand-written function classes (the form compiled Kotlin lambdas take): it keeps the
 * arity, the number of parameters of the subclass's invoke. The function type itself is the
 * subclass's own second supertype (Function0, Function1, BinaryFunction...).
 */
abstract class LambdaBase(val arity: Int) : Serializable
