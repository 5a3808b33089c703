package app.core

import android.app.Activity
import android.app.Application
import android.content.pm.PackageManager
import android.os.Bundle
import com.evnorix.ottplayer.utils.PermissionHelper

/**
 * Hands the permissions to the permission activity when it is created, and reports what the user
 * granted to callback when it is destroyed; then stops listening.
 */
class PermissionRequestCallbacks(
    private val permissions: Array<String>,
    private val callback: (List<PermissionResult>) -> Unit
) : Application.ActivityLifecycleCallbacks {

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        if (activity is PermissionHelper.PermissionActivity) {
            activity.permissions = permissions
        }
    }

    override fun onActivityDestroyed(activity: Activity) {
        if (activity !is PermissionHelper.PermissionActivity) return
        activity.application.unregisterActivityLifecycleCallbacks(this)
        val grantResults = activity.grantResults ?: IntArray(0)
        // A permission without a result (the request was cancelled) counts as refused.
        callback(permissions.mapIndexed { index, permission ->
            PermissionResult(permission, grantResults.getOrNull(index) == PackageManager.PERMISSION_GRANTED)
        })
    }

    override fun onActivityStarted(activity: Activity) = Unit
    override fun onActivityResumed(activity: Activity) = Unit
    override fun onActivityPaused(activity: Activity) = Unit
    override fun onActivityStopped(activity: Activity) = Unit
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit
}
