/*
 * Activity result contract that launches the given Intent unchanged and wraps the result code and
 * the returned Intent in an ActivityResult.
 */
package app.core

import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResult

class PassThroughIntentContract : IntentResultContract<Intent, ActivityResult>() {
    override fun createIntent(context: ComponentActivity, input: Intent): Intent = input
    override fun parseResult(resultCode: Int, intent: Intent?) = ActivityResult(resultCode, intent)
}
