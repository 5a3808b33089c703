@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")

package app.core

import androidx.paging.LoadState
import androidx.paging.LoadStates
import androidx.paging.LoadType
import androidx.paging.PageEvent
import androidx.paging.TransformablePage

public class PageStore<T : Any> {
    /**
     * Pages are kept in display order, with the first element holding the earliest loaded page.
     */
    private val pages = ArrayDeque<TransformablePage<T>>()
    private val loadStateTracker = LoadStateTracker()
    private var loadStates: LoadStates? = null

    // appendIdx and prependIdx replicate placeholdersAfter and placeholdersBefore.
    private var appendIdx = 0
    private var prependIdx = 0
    /**
     * This stays false until the first event, so toEvents returns nothing instead of an empty
     * LoadStateUpdate.
     */
    private var initialized = false

    public fun applyEvent(event: PageEvent<T>) {
        initialized = true

        when (event) {
            is PageEvent.Insert -> {
                // Source states go to the tracker, while mediator states are stored whole and may
                // be null.
                loadStateTracker.set(event.sourceLoadStates)
                loadStates = event.mediatorLoadStates

                when (event.loadType) {
                    LoadType.PREPEND -> {
                        prependIdx = event.placeholdersBefore
                        // Pages are added in reverse with addFirst so the batch keeps its own
                        // order ahead of existing pages. For example, [C] plus a prepend of [A, B]
                        // gives [A, B, C].
                        for (insert in event.pages.indices.reversed()) {
                            pages.addFirst(event.pages[insert])
                        }
                    }

                    LoadType.APPEND -> {
                        appendIdx = event.placeholdersAfter
                        pages.addAll(event.pages)
                    }

                    LoadType.REFRESH -> {
                        // A refresh replaces all pages and both placeholder counts.
                        pages.clear()
                        appendIdx = event.placeholdersAfter
                        prependIdx = event.placeholdersBefore
                        pages.addAll(event.pages)
                    }
                }
            }

            is PageEvent.Drop -> {
                // After a drop, that end has data to load again, so it is marked Incomplete.
                loadStateTracker.record(event.loadType, LoadState.NotLoading.Incomplete)

                when (event.loadType) {
                    LoadType.PREPEND -> {
                        prependIdx = event.placeholdersRemaining
                        // Removing more pages than are held throws NoSuchElementException.
                        repeat(event.count()) { pages.removeFirst() }
                    }

                    LoadType.APPEND -> {
                        appendIdx = event.placeholdersRemaining
                        repeat(event.count()) { pages.removeLast() }
                    }

                    else -> throw IllegalArgumentException("Page drop type must be prepend or append")
                }
            }

            is PageEvent.LoadStateUpdate -> {
                loadStateTracker.set(event.source)
                loadStates = event.mediator
            }

            is PageEvent.StaticList -> {
                // A null load state keeps the previous one unchanged.
                event.sourceLoadStates?.let { loadStateTracker.set(it) }
                event.mediatorLoadStates?.let { loadStates = it }
                prependIdx = 0
                appendIdx = 0
                pages.clear()
                // The static data replaces all previous pages as one single page.
                pages.addLast(TransformablePage(0, event.data))
            }

        }
    }

    /**
     * @return a list of [Insert][PageEvent.Insert] / [LoadStateUpdate][LoadStateUpdate] events
     * ([LoadStateUpdate][LoadStateUpdate] is returned if and only if pagedList empty)
     * representing the state of the pagedList
     */
    public fun toEvents(): List<PageEvent<T>> {
        if (!initialized) return emptyList()

        val events = mutableListOf<PageEvent<T>>()
        // This local shadows the field, so the mediator states are read below as this.loadStates.
        val loadStates = loadStateTracker.snapshot()
        if (pages.isNotEmpty()) {
            // If we have pages to present, we'll always emit exactly one Insert.Refresh event.
            events.add(
                PageEvent.Insert.Refresh(
                    pages = pages.toList(),
                    placeholdersBefore = prependIdx,
                    placeholdersAfter = appendIdx,
                    sourceLoadStates = loadStates,
                    mediatorLoadStates = this.loadStates,
                )
            )
        } else {
            // If we have no pages to present, we may still have load states to retain, or we may
            // have gotten initialize and only have mediator load states to send. Either way,
            // create a LoadStateUpdate and send it regardless.
            events.add(
                PageEvent.LoadStateUpdate(
                    source = loadStates,
                    mediator = this.loadStates,
                )
            )
        }
        return events
    }
}
