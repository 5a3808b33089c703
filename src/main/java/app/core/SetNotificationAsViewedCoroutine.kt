/*
 * Marks one notification through markNotificationUseCase, then records it as viewed through
 * setNotificationAsViewedUseCase, in that order. The second call wraps the id in a one-element
 * list.
 */
package app.core

import cz.obvano.app.ui.mainActivity.MainViewModel

class SetNotificationAsViewedCoroutine(
    val viewModel: MainViewModel,
    val notificationId: String
) {

    suspend fun run() {
        viewModel.markNotificationUseCase.execute(MarkNotificationParams(notificationId))
        viewModel.setNotificationAsViewedUseCase.execute(
            SetNotificationAsViewedParams(
                listOf(
                    notificationId
                )
            )
        )
    }

}
