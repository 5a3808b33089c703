package app.core

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import cz.obvano.domain.model.DeviceSlot
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * Device management: the account's device slots (eventFlow, this device first), freeing the one
 * chosen (DeleteSlotContinuation) and, from login, registering this device and going on.
 */
class DeviceManagementViewModel(
    val context: Context,
    val slotsRepository: GetAllSlotsUseCase,
    val deleteSlotUseCase: DeviceUseCase,
    val registerDeviceUseCase: DeviceUseCase,
    val listUseCase: GetUserActiveNotificationsUseCase,
    val preferences: AppPreferences,
    val navigator: Navigator,
    val dispatchers: DispatcherProvider,
) : ViewModelBase() {
    /** The slot list is loading. */
    val loadingState = MutableLiveData(false)

    /** A slot is being freed (and this device registered). */
    val isLoading = MutableStateFlow(false)

    val eventFlow = MutableSharedFlow<List<DeviceSlot>>(replay = 1)

    val messages = MessageEvents()

    init {
        viewModelScope.launch { getAllSlots() }
    }
}
