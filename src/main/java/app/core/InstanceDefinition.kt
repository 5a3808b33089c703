package app.core

import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import kotlin.reflect.KClass

/** A Koin definition whose instance is built from the scope alone (the parameters are not used). */
@Suppress("FunctionName")
fun <T> InstanceDefinition(
    scopeQualifier: Qualifier,
    primaryType: KClass<*>,
    qualifier: Qualifier?,
    create: (Scope) -> T,
    kind: Kind,
): BeanDefinition<T> = BeanDefinition(scopeQualifier, primaryType, qualifier, { create(this) }, kind)
