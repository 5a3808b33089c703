package app.core

import cz.obvano.network.api.response.OAuthUserInfoResponse
import kotlinx.coroutines.flow.StateFlow

/** The signed-in user's info as UserRemoteApi holds it; null while nothing is loaded. */
typealias UserFlow = StateFlow<OAuthUserInfoResponse?>
