/*
 * Each invocation reloads the loader of the activity's main view model and returns Unit.
 */
package app.core

import cz.obvano.app.ui.mainActivity.MainActivity

class MainActivityInitLambda(val activity: MainActivity) : LambdaBase(0),
    () -> Unit {
    override fun invoke(): Unit {
        val i1 = MainActivity.defaultIndex
        activity.mainViewModel.loader.reload()
        return Unit
    }
}
