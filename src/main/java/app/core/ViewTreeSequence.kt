package app.core

/**
 * Walks a tree depth-first: each element is followed by the elements getChildren gives for it
 * (null when it has none), before its next sibling.
 */
class ViewTreeSequence<T>(
    root: Iterator<T>,
    private val getChildren: (T) -> Iterator<T>?,
) : Iterator<T> {
    private val stack = ArrayList<Iterator<T>>()
    private var current: Iterator<T> = root

    override fun hasNext(): Boolean = current.hasNext()

    override fun next(): T {
        val item = current.next()
        val children = getChildren(item)
        if (children != null && children.hasNext()) {
            stack.add(current)
            current = children
        } else {
            while (!current.hasNext() && stack.isNotEmpty()) {
                current = stack.removeAt(stack.lastIndex)
            }
        }
        return item
    }
}
