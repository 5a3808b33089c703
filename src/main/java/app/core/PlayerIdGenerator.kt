/*
 * Builds a player id string from a context and an optional view.
 */
package app.core

import android.content.Context
import android.view.View
import app.core.FunctionReferenceData as FunctionReferenceBase

// Bound reference to PlayerRegistry.IdFactory.generatePlayerId.
class PlayerIdGenerator(receiver: PlayerRegistry.IdFactory) : FunctionReferenceBase(
    2, receiver, PlayerRegistry.IdFactory::class.java, "generatePlayerId",
    "generatePlayerId(Landroid/content/Context;Landroid/view/View;)Ljava/lang/String;", 0
), BinaryFunction<Context, View?, String> {
    override fun invoke(context: Context, view: View?): String =
        StringBuilder().apply {
            // Class name and suffix join with no separator: a view with id 42 appends 42, and no
            // view appends audio. A class without a canonical name makes !! throw.
            append(context.javaClass.canonicalName!!)
            append(if (view != null) view.id.toString() else "audio")
        }.toString()
}
