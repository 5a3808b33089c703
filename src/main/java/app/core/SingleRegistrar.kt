package app.core

import org.koin.core.definition.BeanDefinition
import org.koin.core.instance.InstanceFactory
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.module.Module

/** Registers a singleton definition in a module under its primary type, as Koin's single { } does. */
object SingleRegistrar {
    fun <T> register(definition: BeanDefinition<T>, module: Module): SingleInstanceFactory<T> {
        val factory = SingleInstanceFactory(definition)
        module.indexPrimaryType(factory)
        return factory
    }

    fun <T> create(definition: BeanDefinition<T>, module: Module): SingleInstanceFactory<T> = register(definition, module)
}

/** The definition an instance factory builds from. */
val <T> InstanceFactory<T>.definition: BeanDefinition<T>
    get() = beanDefinition
