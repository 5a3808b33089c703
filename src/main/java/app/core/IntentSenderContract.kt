/*
 * Activity result contract that packs an IntentSenderRequest into an intent with the
 * StartIntentSenderForResult action and extra, and returns the result code and data unchanged as
 * an ActivityResult.
 */
package app.core

import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResult
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts

internal class IntentSenderContract : ActivityResultContract<IntentSenderRequest, ActivityResult>() {

    /**
     * The request itself is the extra, so the receiving side reads it back under that same key.
     */
    override fun createIntent(context: android.content.Context, input: IntentSenderRequest) =
        Intent(ActivityResultContracts.StartIntentSenderForResult.ACTION_INTENT_SENDER_REQUEST).putExtra(
            ActivityResultContracts.StartIntentSenderForResult.EXTRA_INTENT_SENDER_REQUEST,
            input
        )

    override fun parseResult(resultCode: Int, intent: Intent?) =
        ActivityResult(resultCode, intent)
}
