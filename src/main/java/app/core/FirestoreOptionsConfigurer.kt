/*
 * Adds Field.firstIgnored and Field.secondIgnored to the builder's current ignored fields and sets
 * the combined list back.
 */
package app.core

object FirestoreOptionsConfigurer : Function1<FirestoreOptionsBuilder, Unit> {
    override fun invoke(builder: FirestoreOptionsBuilder) {
        builder.setIgnoredFields(builder.ignoredFields + listOf(Field.firstIgnored, Field.secondIgnored))
    }
}
