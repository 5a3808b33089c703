package app.core

import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.tasks.await

/** The device's current push notification token, as Firebase Messaging issues it. */
class TokenSource(private val messaging: FirebaseMessaging) {

    /** Suspends until Firebase hands out the token; a failed request throws. */
    suspend fun fetch(): String = messaging.token.await()
}
