@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.core

import androidx.paging.PageEvent

/** The number of pages a drop removes. */
internal fun PageEvent.Drop<*>.count(): Int = pageCount
