/*
 * Turns a stored DRM license into a PlaybackState based on how long it stays playable. Under the
 * helper's monitor it opens a session with the license bytes and posts a QueuedTask to the
 * helper's handler. It then blocks on a future for a pair of durations in seconds and releases the
 * helper afterwards. Expired keys give a pair of zeros at once.
 */
package app.core

import android.util.Pair
import androidx.media3.exoplayer.drm.KeysExpiredException
import com.google.common.util.concurrent.SettableFuture
import com.evnorix.ottplayer.offline.model.DrmLicense
import java.util.Date
import java.util.concurrent.ExecutionException

class LicenseRemainingTimeFunction(val license: DrmLicense) :
    (LicenseHelper) -> PlaybackState {

    override fun invoke(helper: LicenseHelper): PlaybackState {
        val licenseBytes: kotlin.ByteArray? = this.license.licenseBytes

        val durations: Pair<Long, Long> = synchronized(helper) {
            val session: DrmSessionHandle = try {
                // Only a SessionException caused by KeysExpiredException is absorbed; any other
                // cause is rethrown.
                helper.openSession(1, licenseBytes, LicenseHelper.DEFAULT_FORMAT)
            } catch (ex: DrmSessionHandle.SessionException) {
                val th: Throwable? = ex.cause
                if (th is KeysExpiredException) {
                    return@synchronized Pair.create(0L, 0L)
                } else {
                    throw ex
                }
            }

            val settableFuture = SettableFuture.create<Pair<Long, Long>>()
            val task = QueuedTask(2, helper, settableFuture, session)
            val handler = helper.handler
            handler.post(task)

            try {
                // The caller waits here for the posted task. If it were on the handler's own
                // thread, the task could not run while it waits.
                settableFuture.get()
            } catch (ex: ExecutionException) {
                throw IllegalStateException(ex)
            } catch (ex: InterruptedException) {
                throw IllegalStateException(ex)
            } finally {
                // Release runs on success and failure alike, but not on the expired-keys path,
                // where no session was opened.
                helper.release()
            }
        }

        var remainingSec: kotlin.Long?
        if (this.license.renewable) {
            val secondSec: kotlin.Long? = durations.second
            if (secondSec != null) {
                if (secondSec == kotlin.Long.MAX_VALUE) {
                    remainingSec = durations.first
                } else {
                    remainingSec = durations.second
                }
            } else {
                remainingSec = durations.second
            }
        } else {
            remainingSec = durations.first
        }

        val rem = remainingSec!!.toLong()

        // Zero or less gives Idle and Long.MAX_VALUE gives Loading. Any other value becomes an
        // expiry date: 3600 seconds gives now plus 3,600,000 ms.
        val remainingTime = when {
            rem <= 0 -> PlaybackState.Idle()
            rem == kotlin.Long.MAX_VALUE -> PlaybackState.Loading()
            else -> PlaybackState.Dated(Date(rem * 1000 + System.currentTimeMillis()))
        }
        return remainingTime
    }
}
