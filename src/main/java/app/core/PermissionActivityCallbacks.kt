/*
 * Lifecycle callbacks that give the permission list to PermissionActivity before it is created.
 * When that activity is destroyed, they unregister themselves and pass a granted flag for each
 * requested permission to the callback.
 */
package app.core

import android.app.Activity
import android.app.Application
import android.content.pm.PackageManager
import android.os.Bundle
import com.evnorix.ottplayer.utils.PermissionHelper.PermissionActivity

/**
 * Implementation of `Application.ActivityLifecycleCallbacks` that notifies the [callback] when the
 * permission activity is destroyed
 *
 * [permissions] Array<String> the list of permission needed to be requested
 * [callback] Function1<List<PermissionResult>, Unit> the performed action after
 * the request is done
 */
class PermissionActivityCallbacks(
    private val permissions: Array<String>,
    private val callback: (List<PermissionResult>) -> Unit,
) : Application.ActivityLifecycleCallbacks {
    override fun onActivityPreCreated(activity: Activity, savedInstanceState: Bundle?) {
        // This runs in the pre-created hook, so the permissions are set before the activity's own
        // onCreate can read them.
        if (activity is PermissionActivity) {
            activity.permissions = permissions
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {
        if (activity is PermissionActivity) {
            // Unregistering here means a later PermissionActivity does not trigger this callback
            // again.
            activity.application.unregisterActivityLifecycleCallbacks(this)
            val array = activity.grantResults
            // A missing or empty result array reports every permission as denied.
            if (array.isNullOrEmpty())
                callback(permissions.map { PermissionResult(it, false) })
            else {
                val result =
                    permissions.mapIndexed { index, s -> PermissionResult(s, array[index] == PackageManager.PERMISSION_GRANTED) }
                callback(result)
            }
        }
    }
}
