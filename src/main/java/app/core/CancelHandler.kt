package app.core

// Closes the channel and hands every element still in it to onUndeliveredElement
class ChannelCancelHandler<T>(
  private val onCancel: (Throwable) -> Unit,
  private val channel: ChannelWrapper<T>,
  private val onUndeliveredElement: (T, Throwable) -> Unit
) : (Throwable) -> Unit {
  /**
   * Calls onCancel first, then closes the channel, then drains it.
   */
  override operator fun invoke(e: Throwable) {
    onCancel(e)
    channel.delegate.close(e)
    do {
      // let yields Unit for each received element and null once the channel is empty, so the loop
      // stops only when nothing is left.
      val handled = channel.delegate.tryReceive().getOrNull()?.let { element -> onUndeliveredElement(element, e) }
    } while (handled != null)
  }
}
