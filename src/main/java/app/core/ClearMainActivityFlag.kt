/*
 * A no-argument callback that sets the given MainActivity's restored flag back to false.
 */
package app.core

import cz.obvano.app.ui.mainActivity.MainActivity

class ClearMainActivityFlag(private val activity: MainActivity) : LambdaBase(0), Function0<Unit> {
	override fun invoke() {
		activity.restored = false
	}
}
