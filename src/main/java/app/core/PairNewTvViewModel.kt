package app.core

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * Pairs a TV with the code it shows, typed or scanned (the first barcode's text up to its first
 * slash): user.device.pairing.user with the session's tokens, so the TV takes the session over.
 * resultFlow gives the dialog to show: TvPairSuccess, InvalidTvCode for a code the server refuses,
 * ConnectionError when it cannot be reached.
 */
class PairNewTvViewModel(
    private val remote: ContentApi2,
    private val preferences: AppPreferences,
) : ViewModelBase() {
    val isLoading = MutableStateFlow(false)

    private val resultChannel = Channel<ErrorType>(Channel.BUFFERED)
    val resultFlow: Flow<ErrorType> = resultChannel.receiveAsFlow()

    suspend fun pairTv(code: String) {
        isLoading.value = true
        // fetchStrip hands the code on as the pairing code and its last argument as the expiry.
        val response = remote.fetchStrip(
            code,
            preferences.accessToken.orEmpty(),
            preferences.refreshToken.orEmpty(),
            preferences.accessTokenExpiresIn?.toString().orEmpty()
        ) as ApiResponse<*>
        resultChannel.send(
            when {
                response.status is ApiResult.Success -> ErrorType.TvPairSuccess
                response.error is ApiError.ConnectionError -> ErrorType.ConnectionError
                else -> ErrorType.InvalidTvCode
            }
        )
        isLoading.value = false
    }
}
