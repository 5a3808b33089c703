/*
 * A callable reference to defaultUiDelegate on BasePlayerView.Defaults that builds a
 * ViewUiDelegate from a context and an optional view.
 */
package app.core

import android.app.Activity
import android.content.Context
import android.view.View
import app.core.FunctionReferenceData as FunctionReferenceImpl

class DefaultUiDelegateFunction(receiver: BasePlayerView.Defaults) :
    FunctionReferenceImpl(2, receiver, BasePlayerView.Defaults::class.java, "defaultUiDelegate", "defaultUiDelegate(Landroid/content/Context;Landroid/view/View;)Lcom/mux/stats/sdk/muxstats/MuxUiDelegate;", 0),
    Function2<Context, View?, ViewUiDelegate<*>> {
    override fun invoke(context: Context, view: View?): ViewUiDelegate<*> {
        receiver as BasePlayerView.Defaults
        return if (view != null) {
            // A context that is not an Activity becomes null here, so the delegate then receives
            // no activity.
            val activity = context as? Activity
            ViewUiDelegate(activity, view)
        } else {
            // Without a view, the context itself is passed instead of an activity.
            ViewUiDelegate(context, null)
        }
    }
}
