package androidx.recyclerview.widget

/**
 * DiffUtil under its minified name. Its nested e is DiffUtil.ItemCallback, whose two checks the
 * callers write under their minified names: a is areContentsTheSame, b is areItemsTheSame.
 */
class p private constructor() {
    abstract class e<T : Any> : DiffUtil.ItemCallback<T>() {
        abstract fun a(oldItem: T, newItem: T): Boolean

        abstract fun b(oldItem: T, newItem: T): Boolean

        final override fun areContentsTheSame(oldItem: T, newItem: T): Boolean = a(oldItem, newItem)

        final override fun areItemsTheSame(oldItem: T, newItem: T): Boolean = b(oldItem, newItem)
    }
}
