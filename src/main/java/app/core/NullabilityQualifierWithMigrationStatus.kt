/*
 * Value pair of a TypeQualifier and an isForWarningOnly flag, with data-class equality.
 */
package app.core

internal data class NullabilityQualifierWithMigrationStatus(
    val qualifier: TypeQualifier,
    val isForWarningOnly: Boolean
)
