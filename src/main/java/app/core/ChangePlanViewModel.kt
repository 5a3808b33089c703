package app.core

import androidx.lifecycle.ViewModel

/**
 * The change-plan screen's view model (ChangePlanFragment). The screen only closes itself and lays out its
 * buttons, so it reads nothing from here yet.
 */
class ChangePlanViewModel : ViewModel()
