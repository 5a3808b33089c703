package app.core

import org.koin.core.definition.indexKey
import org.koin.core.instance.InstanceFactory
import org.koin.core.qualifier.Qualifier
import kotlin.reflect.KClass

// Koin's module parts under the names the module copy ([Module]) uses.

/** What a definition is indexed by: its type, its qualifier and its scope's qualifier. */
typealias RegistrationSpec<T> = Triple<KClass<*>, Qualifier?, Qualifier>

/** The definition's type, qualifier and scope qualifier. */
val <T> InstanceFactory<T>.spec: RegistrationSpec<T>
    get() = Triple(beanDefinition.primaryType, beanDefinition.qualifier, beanDefinition.scopeQualifier)

object MappingKeys {
    /** Koin's index key of a definition. */
    @JvmStatic
    fun mappingKey(clazz: KClass<*>, qualifier: Qualifier?, scopeQualifier: Qualifier): String =
        indexKey(clazz, qualifier, scopeQualifier)
}
