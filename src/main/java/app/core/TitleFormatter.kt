/*
 * Declares a formatter that turns a value and Coil request Options into a string.
 */
package app.core

import coil.request.Options

interface TitleFormatter<T> {
    fun format(value: T, options: Options): String
}
