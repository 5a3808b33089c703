package app.core

import kotlin.contracts.ExperimentalContracts
import kotlin.contracts.contract

/** True when the array is null or has no elements (the stdlib has this for object arrays only). */
@OptIn(ExperimentalContracts::class)
fun IntArray?.isNullOrEmpty(): Boolean {
    contract { returns(false) implies (this@isNullOrEmpty != null) }
    return this == null || isEmpty()
}
