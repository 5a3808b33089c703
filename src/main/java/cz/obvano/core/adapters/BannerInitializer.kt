package cz.obvano.core.adapters

import androidx.paging.PagingData
import app.core.EmptyDisposable
import app.core.EmptyMarker2

/** Shows one placeholder banner until the strip's first page is submitted. */
class BannerInitializer(private val adapter: BannerAdapter) {
    suspend fun run() {
        adapter.submitData(PagingData.from(listOf<EmptyMarker2>(EmptyDisposable())))
    }
}
