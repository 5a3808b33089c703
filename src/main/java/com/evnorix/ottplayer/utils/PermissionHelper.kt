/*
 * Runs one permission request through a short-lived activity: permissions must be set before
 * onCreate, which asks the system for them, and the system's answer is stored in grantResults just
 * before the activity finishes. With permissions unset, grantResults becomes an empty array and
 * nothing is requested.
 */
package com.evnorix.ottplayer.utils

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat

class PermissionHelper {
    class PermissionActivity: AppCompatActivity() {
        @JvmField
		var permissions: Array<String>? = null
        @JvmField
		var grantResults: IntArray? = null

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            // A local copy lets the null check smart-cast the mutable field.
            val permissions = permissions
            if (permissions != null) {
                ActivityCompat.requestPermissions(this, permissions, 1)
            } else {
                grantResults = IntArray(0)
                finishAfterTransition()
            }
        }

        override fun onRequestPermissionsResult(
            requestCode: Int,
            permissions: Array<String>,
            grantResults: IntArray
        ) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
            this.grantResults = grantResults
            finishAfterTransition()
        }
    }
}
