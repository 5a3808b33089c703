@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE")

package cz.obvano.core.adapters

import androidx.paging.PagingData

/** The no-op receivers of a static page list, as the strip initializers read them off PagingData. */
internal val PagingData.Companion.uiReceiver get() = PagingData.NOOP_UI_RECEIVER
internal val PagingData.Companion.hintReceiver get() = PagingData.NOOP_HINT_RECEIVER
