package app.core

import kotlinx.coroutines.CoroutineScope

/** Pairs the TV whose code a scanned barcode gave. */
class ScanPersonCoroutine(
    private val viewModel: PairNewTvViewModel,
    private val code: String,
) : suspend (CoroutineScope) -> Unit {
    constructor(viewModel: PairNewTvViewModel, code: String, completion: Any?) : this(viewModel, code)

    override suspend fun invoke(scope: CoroutineScope) = viewModel.pairTv(code)
}
