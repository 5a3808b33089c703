/*
 * Fans each resolver request out to a list of PartsProvider delegates, so several providers act as
 * one. The add and collect methods let each handler in turn append into the caller's shared result
 * buffer. The name getters concatenate each handler's list into a fresh ArrayList. Results keep
 * the handlers' order, and duplicates across handlers are not removed.
 */
package app.core

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor

class CompositeHandler2 : PartsProvider {
    /**
     * Empty by default, so until handlers are assigned every call either does nothing or returns
     * an empty list.
     */
    var handlers: List<PartsProvider> = emptyList()

    context(ResolverContext)
    override fun addFunctions(
        thisDescriptor: OwnerDescriptor,
        name: Identifier,
        result: ArrayList<Any?>
    ) {
        handlers.forEach { handler ->
            handler.addFunctions(thisDescriptor, name, result)
        }
    }

    context(ResolverContext)
    override fun addProperties(
        thisDescriptor: ClassDescriptor,
        name: Identifier,
        result: ResultBuffer
    ) {
        handlers.forEach { handler ->
            handler.addProperties(thisDescriptor, name, result)
        }
    }

    context(ResolverContext)
    /**
     * Example: handlers returning [A] and [B, A] yield [A, B, A].
     */
    override fun getClassNames(
        thisDescriptor: ClassDescriptor
    ): ArrayList<Any?> = handlers.flatMapTo(ArrayList()) { handler ->
        handler.getClassNames(thisDescriptor)
    }

    context(ResolverContext)
    override fun collectFunctions(
        thisDescriptor: ClassDescriptor,
        result: ArrayList<Any?>
    ) {
        handlers.forEach { handler ->
            handler.collectFunctions(thisDescriptor, result)
        }
    }

    context(ResolverContext)
    override fun getPropertyNames(
        thisDescriptor: OwnerDescriptor
    ): ArrayList<Any?> = handlers.flatMapTo(ArrayList()) { handler ->
        handler.getPropertyNames(thisDescriptor)
    }

    context(ResolverContext)
    override fun getNestedClassNames(
        thisDescriptor: ClassDescriptor
    ): ArrayList<Any?> = handlers.flatMapTo(ArrayList()) { handler ->
        handler.getNestedClassNames(thisDescriptor)
    }

    context(ResolverContext)
    override fun addConstructors(
        thisDescriptor: ClassDescriptor,
        name: Identifier,
        result: ArrayList<Any?>
    ) {
        handlers.forEach { handler ->
            handler.addConstructors(thisDescriptor, name, result)
        }
    }
}
