/*
 * Internal ViewModel subclass adding no state or behaviour beyond the androidx base.
 */
package app.core

import androidx.lifecycle.ViewModel

internal class DefaultViewModel : ViewModel()
