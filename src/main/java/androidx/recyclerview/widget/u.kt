package androidx.recyclerview.widget

/**
 * ListAdapter under its minified name; its e is submitList.
 */
abstract class u<T, VH : RecyclerView.ViewHolder>(diff: DiffUtil.ItemCallback<T>) : ListAdapter<T, VH>(diff) {
    fun e(list: List<T>?) = submitList(list)
}
