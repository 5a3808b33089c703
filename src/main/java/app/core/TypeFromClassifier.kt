/*
 * Resolves the classifier's descriptor, rejects it if missing or if its type constructor declares
 * parameters, and wraps the l04.f result in sw3 with the given nullability.
 */
package app.core

import app.core.b02
import app.core.bv3
import app.core.f04
import app.core.it0
import app.core.l04
import app.core.sw3
import app.core.zy7

/**
 * Creates the type of a classifier that takes no type arguments.
 */
fun fromClassifier(classifier: bv3, nullable: Boolean): sw3 {
    val arguments = b02.c
    val descriptor = classifier.l()
        ?: throw f04("Cannot create type for an unsupported classifier: $classifier (${classifier::class.java})")

    val typeConstructor = descriptor.h()
    val parameters = typeConstructor.parameters
    // Only parameterless constructors pass; a class with two parameters throws "Class declares 2
    // type parameters, but 0 were provided."
    if (parameters.size != 0) {
        throw IllegalArgumentException("Class declares ${parameters.size} type parameters, but 0 were provided.")
    }

    return sw3(
        l04.f(zy7.e, typeConstructor, ArrayList(it0.T(arguments)), nullable, null),
        null
    )
}
