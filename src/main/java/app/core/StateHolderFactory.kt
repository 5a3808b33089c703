/*
 * Factory function that builds a new StateHolder over the given preference store on each call.
 */
package app.core

class StateHolderFactory(
    private val preferenceStore: StoreHandle<PreferenceStore>
) : () -> StateHolder {
    override fun invoke(): StateHolder {
        return StateHolder(preferenceStore)
    }
}
