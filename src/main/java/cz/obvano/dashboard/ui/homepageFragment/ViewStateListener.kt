/*
 * Forwards each progress value to the homepage fragment's gradient update, with animation turned
 * off.
 */
package cz.obvano.dashboard.ui.homepageFragment

class ViewStateListener(private val homepageFragment: HomepageFragment) :
    (Int) -> Unit {
    override fun invoke(progress: Int) {
        with(homepageFragment) {
            updateGradient(progress, animate = false)
        }
    }
}
