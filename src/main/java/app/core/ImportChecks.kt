package app.core

fun ModuleScope.checkScopeOwnerName(
    from: LookupOrigin,
    scopeOwner: AppRepositories,
    name: ItemTitle,
) {
    // The resulting strings are not used further.
    scopeOwner.fqName.asString()
    name.asString()
}

/**
 * Empty body, so calling this has no effect for any arguments.
 */
fun ModuleScope.checkScopeOwner(
    from: LookupOrigin,
    scopeOwner: EventMarker,
    name: ItemTitle,
) {
}
