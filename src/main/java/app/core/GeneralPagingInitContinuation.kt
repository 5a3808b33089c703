/*
 * Seeds the paging adapter with one fixed page of nine EmptyDisposable placeholders. They are sent
 * as a single static-list event with no-op UI and hint receivers, tied to the adapter's lifecycle.
 */
package app.core

suspend fun GeneralPagingAdapter.initPaging() {
    val strip = listOf(
        EmptyDisposable(),
        EmptyDisposable(),
        EmptyDisposable(),
        EmptyDisposable(),
        EmptyDisposable(),
        EmptyDisposable(),
        EmptyDisposable(),
        EmptyDisposable(),
        EmptyDisposable()
    )
    val staticList = PageEvent.StaticList(strip, null, null)
    val eventFlow = SingleValueFlow(staticList)

    val uiReceiver = PagingSnapshot.noopUiReceiver
    val hintReceiver = PagingSnapshot.noopHintReceiver

    // The cached event source gets the same placeholder list as the emitted event.
    val cachedEventSource = StaticPageEventSource(strip)
    val pagingSnapshot = PagingSnapshot(eventFlow, uiReceiver, hintReceiver, cachedEventSource)
    this.submitData(lifecycle, pagingSnapshot)
}
