package app.core

import kotlinx.coroutines.flow.asStateFlow

/** Simple helper to use when you just need to hold flag with value */
class BooleanStateHolder {
    val state = FlowUtils.createState(false)
    /**
     * Read-only view of state. Setting the value it already holds emits nothing.
     */
    val flow = state.asStateFlow()

    fun setFlag(flag: Boolean) {
        state.value = flag
    }

    fun setState(flag: Boolean) = setFlag(flag)

    fun set(flag: Boolean) = setFlag(flag)

    fun update(flag: Boolean) = setFlag(flag)

    fun setLoading(flag: Boolean) = setFlag(flag)
}
