package app.core

import android.content.Intent
import androidx.activity.ComponentActivity

/**
 * An activity-result contract: builds the intent to launch and reads the result it returns.
 */
abstract class IntentResultContract<I, O> {
    abstract fun createIntent(context: ComponentActivity, input: I): Intent
    abstract fun parseResult(resultCode: Int, intent: Intent?): O
}
