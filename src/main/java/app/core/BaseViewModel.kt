/*
 * An androidx ViewModel base that only nests three member-less interfaces.
 */
package app.core

import androidx.lifecycle.ViewModel

abstract class BaseViewModel : ViewModel() {
    interface Action
    interface HttpsPageAnalytics
    interface WiredPageUpdate
}
