package app.core

import android.view.View
import androidx.fragment.app.Fragment
import cz.obvano.app.ui.mainActivity.MainActivity

/** The main activity's binding and layout root, called by their getter forms. */
fun MainActivity.getBinding(): ActivityMainBinding = binding
val ActivityMainBinding.container: View get() = root

/** [Fragment.setExitSlideFromStart] called with the fragment as its argument. */
fun setExitSlideFromStart(fragment: Fragment) = fragment.setExitSlideFromStart()

/** A snackbar whose action text is a string resource and whose action is any function. */
fun showSnackbar(view: View?, message: String?, actionStringRes: Int, action: () -> Unit) {
    makeSnackbar(view = view, message = message, actionText = actionStringRes, action = action)?.show()
}
