package app.core

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import cz.obvano.app.R
import cz.obvano.app.ui.mainActivity.MainActivity
import org.koin.android.ext.android.get

/** The fragment the nav host shows, or null while it shows none. */
internal fun MainActivity.getCurrentFragment(): Fragment? =
    (supportFragmentManager.findFragmentById(R.id.navHostFragment) as? NavHostFragment)
        ?.childFragmentManager?.fragments?.lastOrNull()

/** The detail screens opened so far; a detail opened again pops back to its earlier entry. */
internal val MainActivity.detailBackStack: ScreenHistory
    get() = get()

/** The destination to pop up to for a detail of this kind (1 video, 2 show) and id, if one is open. */
internal fun ScreenHistory.popUpToFor(screenType: Int, id: String?): Int? = findDestinationId(screenType, id)
