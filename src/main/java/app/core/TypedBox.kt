/*
 * An empty generic class; T is not used by any member.
 */
package app.core

class TypedBox<T>
