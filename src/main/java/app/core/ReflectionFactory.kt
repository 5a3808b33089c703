package app.core

import kotlin.jvm.internal.Reflection
import kotlin.reflect.KClass

/**
 * Kotlin reflection objects for Java classes and property references, handing on to the standard
 * library's Reflection.
 */
object ReflectionFactory {
    @JvmField
    val factory = kotlin.jvm.internal.ReflectionFactory()

    @JvmStatic
    fun getOrCreateKotlinClass(javaClass: Class<*>): KClass<*> = Reflection.getOrCreateKotlinClass(javaClass)

    @JvmStatic
    fun classOf(javaClass: Class<*>): KClass<*> = Reflection.getOrCreateKotlinClass(javaClass)
}
