package app.core

/**
 * Which kinds of declaration a scope query wants (kotlin-reflect's DescriptorKindFilter), as a bit mask
 * of kinds; [DEFAULT] takes every kind.
 */
class ItemKindFilter(val kindMask: Int) {
    companion object {
        @JvmField
        val DEFAULT = ItemKindFilter(-1)
    }
}
