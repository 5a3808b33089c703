/*
 * Exposes a member's abstract, final and value flags and its visibility.
 */
package app.core

interface MemberModifiers : DataSource2 {
    val isAbstract: Boolean
    val isFinal: Boolean
    val isValue: Boolean
    val visibility: Visibility
}
