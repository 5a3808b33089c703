/*
 * Feeds the settings repository's events to a MainEventCollector while the host is started.
 * repeatOnLifecycle cancels collection when the host drops below STARTED and restarts it, with a
 * new collector, when the host is started again.
 */
package app.core

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import cz.obvano.app.ui.mainActivity.MainActivity

object RepeatOnStartCollector {

    suspend fun collect(hostActivity: AppCompatActivity, mainActivity: MainActivity) {
        hostActivity.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            mainActivity.settingsRepository.events.collect(MainEventCollector(mainActivity))
        }
    }
}
