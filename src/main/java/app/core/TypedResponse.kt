/*
 * Paged items that also expose their response's reflective Type.
 */
package app.core

import java.lang.reflect.Type

interface TypedResponse: PagedItems {
    fun getResponseType(): Type
}
