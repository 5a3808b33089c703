/*
 * Wraps an action so that each call launches it in the dialogs' scope.
 */
package app.core

import kotlinx.coroutines.launch

fun ErrorDialogs.launchAction(action: () -> Unit): () -> Unit = { scope.launch { action() } }
