/*
 * Lets a type expose its annotations as a list of Java annotation objects.
 */
package app.core

import java.lang.annotation.Annotation

interface Annotated {
    val annotations: List<Annotation>
}
