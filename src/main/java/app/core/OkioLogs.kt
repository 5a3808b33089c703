/*
 * Holds a single java.util.logging Logger under the "okio.Okio" name.
 */
package app.core

import java.util.logging.Logger

object OkioLogs {
    val logger: Logger = Logger.getLogger("okio.Okio")
}
