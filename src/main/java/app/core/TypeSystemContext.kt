/*
 * Declares, on top of TypeEqualityChecker, the queries, conversions and accessors that a
 * type-system implementation supplies over type, constructor, argument, parameter and
 * captured-type nodes. It holds no state, and every member is abstract, so all behavior comes from
 * implementing classes. The members fall into Boolean predicates, conversions such as asSimpleType
 * and asFlexibleType, index-based accessors with matching count methods, and methods such as
 * withNullability and withCaptureStatus that take a simple type plus a setting and return a
 * SimpleTypeResult.
 */
package app.core

import kotlin.reflect.jvm.internal.impl.types.TypeProjection

interface TypeSystemContext : TypeEqualityChecker {

    /**
     * Takes a raw ArrayList, so element types are not checked at compile time.
     */
    fun intersectTypes(types: ArrayList<*>): TypeMarkerNode

    fun argumentView(type: TypeWrapperNode): TypeArgumentView

    fun isMarkedNullable(type: SimpleTypeNode): Boolean

    fun isStarProjection(argument: TypeArgumentNode): Boolean

    fun isStubType(type: SimpleTypeNode): Boolean

    fun withCaptureStatus(type: SimpleTypeNode, status: CaptureStatusKind): SimpleTypeResult

    fun typeVariable(type: TypeNode): TypeVariableNode

    fun hasConstructor(parameter: TypeParameterNode, constructor: TypeConstructorRef): Boolean

    fun isErrorType(type: TypeNode): Boolean

    fun isUninferred(type: TypeNode): Boolean

    fun isAnyConstructor(constructor: TypeConstructorRef): Boolean

    fun parametersCount(constructor: TypeConstructorRef): Int

    fun originalType(type: SimpleTypeNode): SimpleTypeExtension

    fun isNothingConstructor(constructor: TypeConstructorRef): Boolean

    fun isDenotable(constructor: TypeConstructorRef): Boolean

    fun supertypes(constructor: TypeConstructorRef): Collection<TypeNode>

    fun isIntersection(constructor: TypeConstructorRef): Boolean

    fun variance(parameter: TypeParameterNode): VarianceKind

    fun isProjectionNotNull(captured: CapturedTypeNode): Boolean

    fun isClassConstructor(constructor: TypeConstructorRef): Boolean

    /**
     * Pairs with parametersCount, which takes the same constructor reference.
     */
    fun parameter(constructor: TypeConstructorRef, index: Int): TypeParameterNode

    fun isPrimitive(type: SimpleTypeNode): Boolean

    fun isEqualConstructor(first: TypeConstructorRef, second: TypeConstructorRef): Boolean

    fun normalize(type: TypeNode): TypeNode

    fun argumentVariance(argument: TypeArgumentNode): VarianceKind

    fun typeConstructor(type: TypeNode): TypeConstructorNode

    fun withNullability(type: SimpleTypeNode, nullable: Boolean): SimpleTypeResult

    /**
     * Returns nothing, so its outcome can only show through side effects or an exception.
     */
    fun verifyConstructor(type: SimpleTypeNode, constructor: TypeConstructorRef)

    /**
     * lowerBound and upperBound take a FlexibleTypeNode, while lowerBoundSimple and
     * upperBoundSimple accept any TypeNode.
     */
    fun lowerBound(flexible: FlexibleTypeNode): SimpleTypeResult

    fun unwrapSimple(type: SimpleTypeNode): SimpleTypeNode

    fun upperBound(flexible: FlexibleTypeNode): SimpleTypeResult

    fun lowerType(captured: CapturedTypeNode): TypeMarkerNode

    fun asSimpleType(type: TypeNode): SimpleTypeResult

    fun asCapturedType(type: SimpleTypeNode): CapturedTypeNode

    fun capturedConstructor(captured: CapturedTypeNode): CapturedTypeConstructorNode

    fun simpleConstructor(type: SimpleTypeNode): TypeConstructorNode

    /**
     * argumentListSize and argumentAt work on the TypeArgumentList returned by arguments, while
     * argumentsCount, argument and simpleArgument index a type directly.
     */
    fun argumentListSize(arguments: TypeArgumentList): Int

    fun isFinalClassConstructor(constructor: TypeConstructorRef): Boolean

    fun isNullableType(type: TypeNode): Boolean

    fun notNullOriginal(type: NotNullTypeNode): SimpleTypeResult

    fun isOldCapturedType(captured: CapturedTypeNode): Boolean

    fun isSingleClassifier(type: SimpleTypeNode): Boolean

    /**
     * Returns a raw Set, so callers must cast its elements.
     */
    fun possibleIntegerTypes(type: SimpleTypeNode): Set<*>

    fun argumentAt(arguments: TypeArgumentList, index: Int): TypeArgumentNode

    fun upperBoundSimple(type: TypeNode): SimpleTypeResult

    fun argument(type: TypeNode, index: Int): TypeArgumentNode

    fun captureStatus(captured: CapturedTypeNode): CaptureStatusKind

    fun isDynamic(type: TypeNode): Boolean

    fun isFlexible(type: TypeNode): Boolean

    fun lowerBoundSimple(type: TypeNode): SimpleTypeResult

    fun argumentType(argument: TypeArgumentNode): TypeMarkerNode

    fun isIntegerLiteral(type: SimpleTypeNode): Boolean

    fun isClassType(type: SimpleTypeNode): Boolean

    fun isLocalConstructor(constructor: TypeConstructorRef): Boolean

    fun asFlexibleType(type: TypeNode): FlexibleTypeRef

    fun capturedProjection(constructor: CapturedTypeConstructorRef): TypeProjection

    fun arguments(type: SimpleTypeNode): TypeArgumentList

    fun unwrap(type: TypeNode): TypeMarkerNode

    fun asNotNullType(type: SimpleTypeNode): NotNullTypeRef

    fun argumentsCount(type: TypeNode): Int

    fun simpleArgument(type: SimpleTypeNode, index: Int): TypeArgumentNode

    fun isStubForBuilder(type: SimpleTypeNode): Boolean
}
