/*
 * Holds shared UI state: an event stream and a loading flag, each exposed read-only while the
 * mutable flows stay private.
 */
package app.core

import android.app.Application
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow

internal class AppViewModel(
    private val application: Application,
    private val tr: TrRepo,
    private val mv: MvRepo,
    private val rl: RlRepo,
    private val t: TpRepo,
    private val wx: WxRepo,
    private val qz: QozRepository,
    private val le: LeRepo,
    private val q84: Q84Repo,
    private val vb: VbRepo,
    private val a12: A12Repo,
    private val ne: NeRepo
): ViewModel() {

    /**
     * replay = 1 lets a collector that subscribes late still receive the most recent event.
     */
    private val _eventFlow = MutableSharedFlow<UiEvent>(replay = 1)
    val events = _eventFlow.asSharedFlow()
    private val _loading = MutableStateFlow(false)
    val loading = _loading.asStateFlow()
}
