package app.core

/**
 * The mutability a Java annotation gives a collection type.
 */
enum class MigrationStatus {
    READ_ONLY,
    MUTABLE,
}
