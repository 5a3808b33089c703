package app.core

import androidx.lifecycle.ViewModel

/** Common base of the app's screen view models. */
abstract class ViewModelBase : ViewModel()
