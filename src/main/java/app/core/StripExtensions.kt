/*
 * Reports whether a type's unsubstituted form is a LoadingState instance.
 */
package app.core

fun AbstractTypeBase.isLoadingState(): Boolean {
    return unsubstitutedType is LoadingState
}
