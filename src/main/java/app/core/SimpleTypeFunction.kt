/*
 * Wraps TypeDeserializer.simpleType as a one-argument function that always passes true as its
 * second argument, and reports a name, owner and signature for reflection.
 */
package app.core

import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Intrinsics
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

class SimpleTypeFunction(receiver: TypeDeserializer) : FunctionReference(1, receiver),
    Function1<ProtoBuf.Type, SimpleType?> {
    /**
     * The receiver is the TypeDeserializer given to the constructor.
     */
    override fun invoke(p1: ProtoBuf.Type) = (receiver as TypeDeserializer).simpleType(p1, true)

    override fun getName(): String = "simpleType"

    override fun getOwner(): KDeclarationContainer = Reflection.getOrCreateKotlinClass(Intrinsics.Kotlin::class.java)

    override fun getSignature(): String =
        "computeValueClassRepresentation\$simpleType(Lorg/jetbrains/kotlin/serialization/deserialization/TypeDeserializer;Lorg/jetbrains/kotlin/metadata/ProtoBuf\$Type;)Lorg/jetbrains/kotlin/types/SimpleType;"
}
