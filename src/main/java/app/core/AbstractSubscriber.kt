/*
 * Declares an abstract base that implements DataSource2 and adds no members of its own.
 */
package app.core

abstract class AbstractSubscriber : DataSource2
