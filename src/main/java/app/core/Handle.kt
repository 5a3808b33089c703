package app.core

import coil.size.Size

/** Waits for the size a view is drawn at (Coil's size resolver under its short name). */
interface Handle {
    suspend fun awaitDraw(): Size
}
