/*
 * Whenever called, with any error or null, flags the owning cache's journal as faulty.
 */
package app.core

import java.io.IOException

internal class IoErrorCallback(private val owner: DiskCache) : Function1<IOException?, Unit> {
    override fun invoke(error: IOException?) {
        owner.hasJournalErrors = true
    }
}
