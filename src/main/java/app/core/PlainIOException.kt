/*
 * An IOException with no message, no cause and no added state.
 */
package app.core

import java.io.IOException

class PlainIOException : IOException()
