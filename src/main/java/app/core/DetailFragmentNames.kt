package app.core

import cz.obvano.contentDetail.databinding.FragmentContentDetailBinding
import cz.obvano.contentDetail.ui.contentDetailFragment.AbstractDetailFragment
import cz.obvano.contentDetail.ui.contentDetailFragment.AbstractDetailViewModel

/** The detail's binding and view model, called by their getter forms. */
fun AbstractDetailFragment.getBinding(): FragmentContentDetailBinding = binding
fun AbstractDetailFragment.bindingDelegate(): AbstractDetailViewModel = viewModel

/** The detail's offline store (its LocalStoreManager). */
val AbstractDetailViewModel.localStoreManager: LocalStoreManager get() = watchHistoryRepository

/** The detail's download button (its label, content_detail_action_download). */
val FragmentContentDetailBinding.downloadButton get() = contentDownload
