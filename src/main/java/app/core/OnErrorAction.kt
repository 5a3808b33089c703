/*
 * A no-argument function that, when invoked, forwards error.a to callback.onError.
 */
package app.core

import com.evnorix.ottplayer.MediaProvider

class OnErrorAction(
    private val error: MediaProvider.b.a,
    private val callback: FullScreenPlayerViewModel.MediaError.Callback
) :
    Function0<Unit> {
    override fun invoke() {
        callback.onError(error.a)
    }
}
