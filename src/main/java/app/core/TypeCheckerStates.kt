/*
 * Builds a TypeCheckerState, passing the error-type flag straight through and filling the
 * stub-type flag, context, preparator and refiner with defaults unless given.
 */
package app.core

fun createTypeCheckerState(
    errorTypeEqualsToAnything: Boolean,
    stubTypesEqualsToAnything: Boolean = true,
    typeSystemContext: TypeSystemContext = TypeSystemContext.Default,
    kotlinTypePreparator: TypePreparator = TypePreparator.Default,
    kotlinTypeRefiner: TypeRefiner = TypeRefiner.Default
) =
    TypeCheckerState(errorTypeEqualsToAnything, stubTypesEqualsToAnything, typeSystemContext, kotlinTypePreparator, kotlinTypeRefiner)
