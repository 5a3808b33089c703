package app.core

public abstract class Visibility(public val name: String, public val isVisible: Boolean) {
    /*
     * Returns :
     *  0 if `this` and `other` are the same
     *  the difference of their ranks if both are ranked and the ranks differ
     *  null otherwise
     */
    public open fun compareVisibility(other: Visibility): Int? {
        if (this === other) return 0
        val thisPriority = VisibilityOrder.ranks[this]
        val otherPriority = VisibilityOrder.ranks[other]
        if (thisPriority == null || otherPriority == null) return null
        // Equal ranks give null, not zero, so two distinct visibilities never compare as equal.
        // For example, ranks 3 and 1 return 2.
        return if (thisPriority == otherPriority) null else thisPriority - otherPriority
    }

    /*
     * Text returned by toString.
     */
    public open val displayName: String get() = name

    public final override fun toString(): String = displayName

    /*
     * Returns this visibility.
     */
    public open fun normalize(): Visibility = this
}
