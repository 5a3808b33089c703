/*
 * Maps descriptors to reflection objects bound to the given container. Constructor descriptors
 * become ConstructorDescriptorImpl, and property descriptors become one of six property classes.
 * Script, function, type parameter, value parameter, type alias, module and package descriptors
 * yield null. Classifier, property accessor and property setter visits are sent through the
 * constructor branch. Every visit except the classifier one is final, so a subclass can change
 * only how classifiers are handled.
 */
package app.core

import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.PackageFragmentDescriptor

/**
 * container is passed to every object this visitor creates.
 */
open class DescriptorSerializerVisitor(val container: KDeclarationContainerImpl) :
    SerializerVisitor<Any?, Unit> {
    // Not supported
    final override fun visitScriptDescriptor(
        descriptor: ScriptDescriptor,
        data: Unit
    ): Any? {
        return null
    }


    final override fun visitFunctionDescriptor(
        descriptor: FunctionDescriptor,
        data: Unit
    ): Any? {
        return null

    }

    final override fun visitConstructorDescriptor(
        descriptor: ConstructorDescriptor,
        data: Unit
    ): Any? {
        return ConstructorDescriptorImpl(container, descriptor)
    }

    final override fun visitTypeParameterDescriptor(
        descriptor: TypeParameterDescriptor,
        data: Unit
    ): Any? {
        return null
    }

    override fun visitClassifierDescriptor(
        descriptor: ClassifierDescriptor,
        data: Unit
    ): Any? {
        return visitConstructorDescriptor(descriptor, data)
    }

    final override fun visitValueParameterDescriptor(
        descriptor: ValueParameterDescriptor,
        data: Unit
    ): Any? {
        return null
    }

    final override fun visitPropertyAccessor(
        descriptor: PropertyAccessorDescriptor,
        data: Unit,
    ): Any? {
        return visitConstructorDescriptor(descriptor, data)

    }

    final override fun visitPropertyDescriptor(
        descriptor: PropertyDescriptor,
        data: Unit,
    ): Any? {
        // Counts the accessors present, from 0 to 2. A property with only a setter counts 1, the
        // same as one with only a getter.
        val accessorCount =
            (if (descriptor.getter != null) 1 else 0) +
                    if (descriptor.setter != null) 1 else 0

        // isVar picks the mutable family, then the count picks the class. For example, a var with
        // a getter and a setter gives 2 and MutableProperty0SetImpl.
        return if (descriptor.isVar) {
            when (accessorCount) {
                0 -> MutableProperty0Impl<Any?>(container, descriptor)

                1 -> MutableProperty0GetImpl<Any?>(container, descriptor)

                2 -> MutableProperty0SetImpl<Any?>(container, descriptor)

                else -> throw KotlinReflectionInternalError("Unsupported property: $descriptor")
            }
        } else {
            // The read-only branch uses the same count mapping. For example, a val with a getter
            // and no setter gives 1 and Property0GetImpl.
            when (accessorCount) {
                0 -> Property0Impl<Any?>(container, descriptor)

                1 -> Property0GetImpl<Any?>(container, descriptor)

                2 -> Property0SetImpl<Any?>(container, descriptor)

                else -> throw KotlinReflectionInternalError("Unsupported property: $descriptor")
            }
        }
    }

    final override fun visitTypeAliasDescriptor(
        descriptor: TypeAliasDescriptor,
        data: Unit
    ): Any? {
        return null
    }


    /**
     * Unlike the other visits, this one takes data first and descriptor second.
     */
    final override fun visitModuleDeclaration(
        data: Unit,
        descriptor: ModuleDescriptor
    ): Any? {
        return null
    }

    final override fun visitPropertySetter(
        descriptor: PropertySetterDescriptor,
        data: Unit
    ): Any? {
        return visitConstructorDescriptor(descriptor, data)
    }

    final override fun visitPackageFragmentDescriptor(
        descriptor: PackageFragmentDescriptor,
        data: Unit
    ): Any? {
        return null
    }

    final override fun visitPackageViewDescriptor(
        descriptor: PackageViewDescriptor,
        data: Unit
    ): Any? {
        return null
    }
}
