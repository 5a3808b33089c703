package app.core

import com.google.android.material.snackbar.Snackbar

class SnackbarQueueCallback(private val queue: PendingQueue) : Snackbar.Callback() {
    override fun onDismissed(transientBottomBar: Snackbar, event: Int) {
        // Cleared first so an empty queue leaves nothing marked as showing.
        queue.pending = false
        // Show the next queued snackbar once the current one is gone
        (queue.items.poll() as Snackbar?)?.let {
            queue.pending = true
            // The next snackbar gets its own callback, so each dismissal keeps draining the queue.
            it.addCallback(SnackbarQueueCallback(queue))
            it.show()
        }
    }

    override fun onShown(sb: Snackbar) {}
}
