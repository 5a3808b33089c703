package app.core

/**
 * A navigation request whose action id is given as its title resource.
 */
interface FragmentArgs : BundleConvertible {
    fun getTitleResId(): Int

    override val actionId: Int
        get() = getTitleResId()
}
