/*
 * Exposes a list built from a sequence over Concat.elements(), computed when the object is
 * initialised.
 */
package app.core

object Defaults2 {
    val defaults: List<Defaults> = SequenceBuilders.asSequence(Concat.elements()).toList()
}
