/*
 * Keeps one Custom Tabs client and session for the whole process in companion state guarded by a
 * lock. Connecting the service warms up the browser and opens a session. The prefetcher reuses
 * that session, or creates it lazily, to hint at URLs. Disconnecting drops both.
 */
package app.core

import android.content.ComponentName
import android.net.Uri
import androidx.browser.customtabs.CustomTabsClient
import androidx.browser.customtabs.CustomTabsServiceConnection
import androidx.browser.customtabs.CustomTabsSession
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

class CustomTabsSessionHolder : CustomTabsServiceConnection() {
    class SessionPrefetcher {
        companion object {
            fun mayLaunchUrl(uri: Uri,) {
                lock.withLock {
                    // Does nothing until a service connection has set the client.
                    if (session == null) {
                        client?.let { s1 ->
                            session = s1.newSession(null)
                        }
                    }
                }

                // Takes the lock again, and if the service disconnected in between, the null
                // session skips the hint.
                lock.withLock {
                    session?.mayLaunchUrl(uri, null, null)
                }
            }

        }
    }

    companion object {
        private val lock = ReentrantLock()

        private var client: CustomTabsClient? = null

        private var session: CustomTabsSession? = null

    }

    override fun onCustomTabsServiceConnected(name: ComponentName, newClient: CustomTabsClient) {
        newClient.warmup(0L)

        client = newClient

        lock.withLock {
            if (session == null) {
                client?.let {
                    session = it.newSession(null)
                }
            }
        }
    }

    override fun onServiceDisconnected(componentName: ComponentName) {
        lock.withLock {
            client = null
            session = null
        }
    }
}
