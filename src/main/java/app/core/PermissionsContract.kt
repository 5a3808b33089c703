/*
 * Works as an activity-result contract that requests several runtime permissions and returns a map
 * from each permission to whether it was granted. createIntent packs the names into a
 * request-permissions intent. getSynchronousResult lets the launcher skip the request when nothing
 * is asked or every permission is already held. parseResult pairs the returned names with their
 * grant results.
 */
package app.core

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContract.SynchronousResult
import androidx.core.content.ContextCompat

class PermissionsContract : ActivityResultContract<Array<String>, Map<String, @JvmSuppressWildcards Boolean>>() {

    override fun createIntent(context: Context, input: Array<String>): Intent =
        Intent(ACTION_REQUEST_PERMISSIONS)
            .putExtra(EXTRA_PERMISSIONS, input)

    override fun getSynchronousResult(context: Context, input: Array<String>): SynchronousResult<Map<String, @JvmSuppressWildcards Boolean>>? {
        return if (input.isEmpty()) {
            // Empty input resolves at once to an empty map, without launching anything.
            SynchronousResult(emptyMap())
        } else {
            val allGranted = input.all { permission ->
                ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
            }

            if (allGranted) {
                val result = input.associateWith { true }
                SynchronousResult(result)
            } else {
                // Null means at least one permission is missing, so the launcher goes on with the
                // real request.
                null
            }
        }
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Map<String, @JvmSuppressWildcards Boolean> {
        val permissions = intent?.getStringArrayExtra(EXTRA_PERMISSIONS)
        val grantResults = intent?.getIntArrayExtra(EXTRA_PERMISSION_GRANT_RESULTS)
        // A cancelled result or a missing extra gives an empty map, not partial data.
        return if (resultCode != Activity.RESULT_OK || grantResults == null || permissions == null) {
            emptyMap()
        } else {
            val grantResultsList = grantResults.map { it == PackageManager.PERMISSION_GRANTED }
            // Zip stops at the shorter list, so three names with two results give a two-entry map.
            // A duplicate name keeps its last result.
            permissions.asList().zip(grantResultsList).toMap()
        }
    }

    companion object {
        const val ACTION_REQUEST_PERMISSIONS = "androidx.activity.result.contract.action.REQUEST_PERMISSIONS"
        const val EXTRA_PERMISSIONS = "androidx.activity.result.contract.extra.PERMISSIONS"
        const val EXTRA_PERMISSION_GRANT_RESULTS = "androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS"
    }
}
