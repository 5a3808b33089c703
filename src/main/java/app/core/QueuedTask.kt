package app.core

import android.util.Pair
import androidx.media3.exoplayer.drm.WidevineUtil
import com.google.common.util.concurrent.SettableFuture

/**
 * A licence helper's task on its thread. Kind 2: the open session's remaining licence and playback durations
 * (seconds) into the future, then the session is released.
 */
class QueuedTask(
    private val kind: Int,
    private val helper: LicenseHelper,
    private val future: SettableFuture<Pair<Long, Long>>,
    private val session: DrmSessionHandle
) : Runnable {
    override fun run() {
        when (kind) {
            2 -> try {
                // No key status from the DRM (null) fails the query.
                future.set(WidevineUtil.getLicenseDurationRemainingSec(session.session)!!)
            } catch (e: Throwable) {
                future.setException(e)
            } finally {
                session.session.release(helper.dispatcher)
            }
        }
    }
}
