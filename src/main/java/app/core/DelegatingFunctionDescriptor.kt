/*
 * Presents an erroneous property through the PackageContainer interface by forwarding every member
 * to one inner descriptor. That descriptor is built and typed once, when the wrapper is
 * constructed. All queries, including name, type, modality, accessors and receivers, return the
 * inner descriptor's answers. Operations that produce descriptors, such as substitute, copy and
 * getOriginal, also return whatever the inner descriptor yields, not this wrapper. Callers should
 * therefore not expect the wrapper itself to come back from them.
 */
package app.core

import java.util.ArrayList
import kotlin.reflect.jvm.internal.impl.resolve.constants.ConstantValue
import kotlin.reflect.jvm.internal.impl.types.KotlinType

// Placeholder for an erroneous property; every call goes to a fixed inner descriptor.
internal class DelegatingFunctionDescriptor : PackageContainer {

    /**
     * Built with OPEN modality, PUBLIC visibility, DECLARATION kind and NO_SOURCE. Its name is a
     * special name made from the error property's debug text.
     */
    val descriptor = PackageDescriptor.create(
        ErrorFactory.errorClass,
        Modality.OPEN,
        Visibilities.PUBLIC,
        true,
        ItemTitle.special(ErrorTypes.ERROR_PROPERTY.debugText),
        CallableMember.Kind.DECLARATION,
        PackageFragmentKeyed.NO_SOURCE
    ).apply {
        // Runs inside apply, before the field is assigned, so the type is already set when any
        // forwarding getter first reads it. getType and getReturnType both depend on it.
        setType(ErrorFactory.errorPropertyType, ActionType, null, null, ActionType)
    }

    override fun isDelegated(): Boolean = descriptor.isDelegated()

    /**
     * Returns the inner descriptor's substitution result, so the wrapper does not survive
     * substitution.
     */
    override fun substitute(substitutor: Substitutor): PackageContainer =
        descriptor.substitute(substitutor)

    /**
     * The visitor receives the inner descriptor rather than this wrapper, so visitors never see
     * the wrapper instance.
     */
    override fun <R, D> accept(visitor: DescriptorVisitor<R, D>, data: D): R =
        visitor.visitProperty(descriptor, data)

    override fun getOwnerDescriptor(): ArrayList<Any> =
        descriptor.getOwnerDescriptor()

    override fun getSource(): SourceMarker = descriptor.getSource()

    override fun getOriginal(): PackageContainer = descriptor.getOriginal()

    override fun getFragment(): PackageFragmentKeyed =
        descriptor.getFragment()

    /**
     * Mutates the inner descriptor. The effect is visible through every later
     * getOverriddenDescriptors call on this wrapper.
     */
    override fun addOverriddenDescriptors(collection: Collection<out CallableMember>) {
        descriptor.addOverriddenDescriptors(collection)
    }

    override fun getOverriddenDescriptors(): Collection<out PackageContainer> =
        descriptor.getOverriddenDescriptors()

    override fun copy(
        owner: SourceMarker,
        modality: Modality,
        visibility: DescriptorVisibility,
        kind: CallableMember.Kind
    ): CallableMember = descriptor.copy(owner, modality, visibility, kind)

    override fun getGetter(): PropertyGetter? = descriptor.getGetter()

    override fun getSetter(): PropertySetter? = descriptor.getSetter()

    override fun getKind(): CallableMember.Kind =
        descriptor.getKind()

    override fun getName(): ItemTitle = descriptor.name

    override fun getType(): KotlinType = descriptor.type

    override fun getTypeParameters(): List<TypeParameter> =
        descriptor.typeParameters

    override fun getDispatchReceiverParameter(): FragmentType? = descriptor.getDispatchReceiverParameter()

    override fun getExtensionReceiverParameter(): FragmentType? = descriptor.getExtensionReceiverParameter()

    override fun getReceiverParameterTypes(): List<FragmentType> =
        descriptor.getReceiverParameterTypes()

    override fun getReturnType(): KotlinType = descriptor.returnType

    override fun getValueParameters(): List<ValueParameter> = descriptor.getValueParameters()

    override fun getVisibility(): Visibility = descriptor.visibility

    override fun getAnnotations(): Annotations = descriptor.annotations

    override fun hasStableParameterNames(): Boolean = descriptor.hasStableParameterNames()

    override fun getCompileTimeInitializer(): ConstantValue<*>? = descriptor.getCompileTimeInitializer()

    override fun <V> getUserData(key: CallableDescriptor.Key<V>?): V? = descriptor.getUserData(key)

    override fun isExternal(): Boolean = descriptor.isExternal()

    override fun getModality(): Modality = descriptor.getModality()

    override fun isVar(): Boolean = descriptor.isVar()

    override fun isActual(): Boolean = descriptor.isActual()

    override fun isConst(): Boolean = descriptor.isConst()

    override fun isExpect(): Boolean = descriptor.isExpect()

    override fun isLateInit(): Boolean = descriptor.isLateInit()

    override fun getBackingField(): FieldDescriptor? = descriptor.getBackingField()

    override fun getDelegateField(): FieldDescriptor? = descriptor.getDelegateField()
}
