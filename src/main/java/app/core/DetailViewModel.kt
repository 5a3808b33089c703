package app.core

import android.content.Context
import androidx.lifecycle.ViewModel
import cz.obvano.domain.model.Metadata

/** A view model over one content's Metadata, as DetailViewModelDefinition builds it (nothing reads members of it yet). */
class DetailViewModel(val context: Context, val configRepository: ConfigRepository, val metadata: Metadata) : ViewModel()
