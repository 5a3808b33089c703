package app.core

/**
 * A declaration as the member scopes and their comparators list it (kotlin-reflect's
 * DeclarationDescriptor): it has a name.
 */
interface SourceMarker : Named
