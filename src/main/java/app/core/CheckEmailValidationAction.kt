/*
 * Validates an email with the backend, sending the stored app id and a device label made of
 * manufacturer and model. On success it refetches data and sends on the effect channel whether the
 * account is suspended. Only a success or error result sends an effect; not-found and unauthorized
 * send nothing.
 */
package app.core

import android.os.Build

suspend fun ValidateEmailViewModel.checkEmailValidation(username: String) {
        val appId = repository.getAppId() ?: ""
        val loginResult = deviceInfoUploader.api.validateEmail(username, appId, Build.MANUFACTURER + " " + Build.MODEL)
        when (loginResult.status) {
            is ApiResult.ApiResultSuccess -> {
                // Throws if a success result carries no data, before fetch runs.
                loginResult.data!!
                fetcher.fetch()
            }
            is ApiResult.ApiResultNotFound -> ApiResource(ApiResult.ApiResultNotFound)
            is ApiResult.ApiResultUnauthorized -> ApiResource(ApiResult.ApiResultUnauthorized)
            is ApiResult.ApiResultError -> ApiResource(ApiResult.ApiResultError, null, loginResult.errorCode)
        }.let { fetcherResult ->
            if (fetcherResult.status is ApiResult.ApiResultSuccess) {
                // Missing data or account state counts as not suspended.
                val isSuspended = fetcherResult.data?.accountState?.isSuspended == true
                if (isSuspended) {
                    repository.setPendingEmail(null)
                }
                effectChannel.send(isSuspended)
            }
            if (fetcherResult.status is ApiResult.ApiResultError) {
                effectChannel.send(false)
            }
        }
    }
