/*
 * Logs a user in through the view model's repository, using the device manufacturer and model as
 * the device name, then routes the outcome. A restricted account signals eventChannel and resets
 * the app config. A bad request posts null on errorChannel, and an invalid grant navigates to
 * email validation.
 */
package app.core

import android.os.Build

class LoginUserCoroutine2(
	private val viewModel: LoginViewModel2,
	private val username: String,
	private val password: String
) {
	
	suspend fun invokeSuspend() {
		
		val result = viewModel.repository.dataSource.loginUser(
			username, 
			password, 
			"${Build.MANUFACTURER} ${Build.MODEL}"
		)
		
		
		// Branch order matters: the restricted check comes before the generic success path, so a
		// restricted login never fetches profiles or posts on loadingChannel.
		when {
			result.status is ApiResult.ApiResultSuccess && result.data?.isRestricted == true -> {
				viewModel.eventChannel.send(Unit)
				viewModel.appConfig.resetState()
			}
			
			result.status is ApiResult.ApiResultError && result.error is ApiError.BadRequestError -> 
				viewModel.errorChannel.send(null)  
			
			result.status is ApiResult.ApiResultError && result.error is ApiError.InvalidGrantError -> 
				viewModel.navigationChannel.send(NavigationEvents.Destination.EmailValidation(username, false))
			
			else -> {
				
				when (result.status) {
					is ApiResult.ApiResultSuccess -> {
						
						viewModel.accountValidator.fetch()
						viewModel.profileRepository.fetch()
						
						// A new session is created only when analytics reports no current user.
						if (viewModel.analytics.currentUser() == null) {
							viewModel.sessionStore.create()
						}
						
						viewModel.appConfig.refresh(true)
						viewModel.analytics.trackLogin()
					}
					
					else -> {
						viewModel.appConfig.resetState()
					}
				}
				
				
				// Both ordinary success and other failures end here, posting true only for
				// success.
				viewModel.loadingChannel.send(result.status is ApiResult.ApiResultSuccess)
			}
		}
	}
	
}
