package app.core

import android.app.Application
import android.os.Build
import java.io.File

/** Names the running process, which the per-process storage keys are made from. */
object AppIdentity {
    fun currentName(): String =
        if (Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName()
        } else {
            File("/proc/self/cmdline").readText().substringBefore('\u0000')
        }
}
