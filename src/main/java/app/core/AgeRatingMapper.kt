/*
 * Declares an empty class that has no members, no state and no behaviour.
 */
package app.core

class AgeRatingMapper
