/*
 * Job that can also report the CancellationException behind its cancellation, or null.
 */
package app.core

import java.util.concurrent.CancellationException

interface Cancelable : Job {

  fun getCancellationException(): CancellationException?
}
