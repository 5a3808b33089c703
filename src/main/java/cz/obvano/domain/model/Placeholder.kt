/*
 * Declares an empty class with no members, state or behaviour.
 */
package cz.obvano.domain.model

class Placeholder
