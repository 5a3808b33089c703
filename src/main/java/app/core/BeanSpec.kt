package app.core

import org.koin.core.definition.BeanDefinition

/** Koin's definition record: scope qualifier, primary type, qualifier, definition, kind. */
typealias BeanSpec<T> = BeanDefinition<T>
