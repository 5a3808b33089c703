/*
 * Defines EmptyHolder2, a BaseHolder subclass that adds no members or behavior.
 */
package app.core

class EmptyHolder2 : BaseHolder()
