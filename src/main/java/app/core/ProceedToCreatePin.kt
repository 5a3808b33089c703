/*
 * Navigation action to PIN creation, passing hasPinAlready as a Boolean in a Bundle built anew on
 * each read.
 */
package app.core

import android.os.Bundle

import androidx.navigation.NavDirections
import cz.obvano.app.R

data class ProceedToCreatePin (
    val hasPinAlready: Boolean
) : NavDirections {
  override val actionId: Int = R.id.proceed_to_create_pin

  override val arguments: Bundle
    get() {
      val result = Bundle()
      result.putBoolean("hasPinAlready", this.hasPinAlready)
      return result
    }
}
