package app.core

/**
 * The nullability a Java annotation gives a type.
 */
enum class TypeQualifier {
    NULLABLE,
    NOT_NULL,
    FORCE_FLEXIBILITY,
}
