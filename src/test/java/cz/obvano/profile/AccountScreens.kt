package cz.obvano.profile

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.annotation.NavigationRes
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavGraph
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import app.core.ApiResult
import app.core.AuthRemoteSource
import app.core.BackendHosts
import app.core.NavigationEvents
import cz.obvano.app.AppStart
import cz.obvano.app.ui.mainActivity.MainActivity
import kotlinx.coroutines.launch
import com.squareup.moshi.Moshi
import cz.obvano.network.adapters.JsonRpcErrorAdapter
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/** What the account screens' tests share: the account over the stub server, a graph hosted as the app hosts it, the screen's texts. */
object AccountScreens {
    val moshi: Moshi = Moshi.Builder().add(JsonRpcErrorAdapter()).build()

    fun <T> api(base: String, type: Class<T>): T = Retrofit.Builder().baseUrl(BackendHosts.rewrite(base))
        .addConverterFactory(MoshiConverterFactory.create(moshi)).build().create(type)

    /** The app's account repository (its Koin graph), signed in as the stub's viewer. */
    fun signIn(): AuthRemoteSource {
        val account = GlobalContext.get().get<AuthRemoteSource>()
        runBlocking { assertTrue(account.authenticate("viewer@example.com", "Secret123", "Robolectric").result is ApiResult.Success) }
        return account
    }

    /** An activity showing the graph in a navigation host, as MainActivity sets the graphs. */
    fun open(@NavigationRes graph: Int): FragmentActivity {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val host = NavHostFragment.create(graph)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).setPrimaryNavigationFragment(host).commitNow()
        return activity
    }

    /**
     * An activity showing the graph with [destination] as the screen shown first: the nested graphs
     * on the way to it start there, as when the screen is reached through them.
     */
    fun openAt(@NavigationRes graph: Int, @IdRes destination: Int): Pair<FragmentActivity, NavController> {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val host = NavHostFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).setPrimaryNavigationFragment(host).commitNow()
        val nav = host.navController
        val root = nav.navInflater.inflate(graph)
        fun find(g: NavGraph): NavDestination? =
            g.firstOrNull { it.id == destination } ?: g.filterIsInstance<NavGraph>().firstNotNullOfOrNull { find(it) }
        var node: NavDestination = find(root)!!
        while (node.parent != null) {
            node.parent!!.setStartDestination(node.id)
            node = node.parent!!
        }
        nav.graph = root
        shadowOf(Looper.getMainLooper()).idle()
        return activity to nav
    }

    /** The server answers on background threads; the main looper runs until the value shows. */
    fun <T> waitFor(value: () -> T?): T? {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
            value()?.let { return it }
            Thread.sleep(50)
        }
        return null
    }

    fun visibleTexts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { visibleTexts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The app's navigation goes to [destination] (as its deeplinks and dialogs send it), in MainActivity; the screen then shown. */
    fun go(activity: MainActivity, destination: NavigationEvents.Destination): String? {
        activity.lifecycleScope.launch { activity.mainViewModel.navigationEvents.emitDestination(destination, null) }
        return AppStart.settle(activity)
    }

    /** Taps a view of the screen in MainActivity, lets it settle; the screen then shown. */
    fun tap(activity: MainActivity, id: Int): String? {
        activity.findViewById<View>(id).performClick()
        return AppStart.settle(activity)
    }

    /** The dialog the app shows under this tag (ErrorDialogs: "dialog_" + the error's name), if any. */
    fun dialog(activity: MainActivity, tag: String): View? =
        (activity.supportFragmentManager.findFragmentByTag(tag) as? DialogFragment)?.view

    /** The app's account repository (its Koin graph). */
    fun account(): AuthRemoteSource = GlobalContext.get().get()

    /** The app's preferences (its Koin graph). */
    fun prefs(): app.core.AppPreferences = GlobalContext.get().get()
}
