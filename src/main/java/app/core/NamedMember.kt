package app.core

/**
 * A member compared by its name.
 */
interface NamedMember {
    val name: String
}
