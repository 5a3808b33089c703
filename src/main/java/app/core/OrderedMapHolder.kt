/*
 * A model whose string pairs iterate in the order they were inserted.
 */
package app.core

import java.util.LinkedHashMap

class OrderedMapHolder : BaseModel() {
    val values = LinkedHashMap<String, String>()
}
