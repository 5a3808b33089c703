package app.core

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater

/**
 * Array-backed binary min-heap whose nodes keep track of their own index.
 */
internal open class BinaryHeap<T> where T : SelectableItem, T : Comparable<in T> {
    companion object {
        /**
         * The name string must match the backing field exactly; renaming the property makes
         * updater creation fail.
         */
        @JvmField
        val SIZE_UPDATER = AtomicIntegerFieldUpdater.newUpdater<BinaryHeap<*>>(BinaryHeap::class.java, "_size\$volatile")
    }

    // Updated only through SIZE_UPDATER, which looks it up by name
    @Volatile
    private var `_size$volatile`: Int = 0

    var items: Array<T?>? = null

    val size: Int get() = SIZE_UPDATER.get(this)

    /** O(log(n)), adds a single item to this heap */
    @Suppress("UNCHECKED_CAST")
    fun addItem(node: TaskLoop.ScheduledTask) {
        node.attach(this as TaskLoop.TaskQueue) // mark that it is in heap now
        // put at the end of array (it is a complete binary tree)
        val items = when (val items = items) {
            // Starts at capacity 4 and doubles when full, e.g. 4, 8, 16.
            null -> (arrayOfNulls<SelectableItem?>(4) as Array<T?>).also { this.items = it }
            else -> when {
                size < items.size -> items
                else -> items.copyOf(2 * size).also { this.items = it }
            }
        }
        val i = size // this is where the new element is inserted into the tree
        SIZE_UPDATER.set(this, i + 1)
        items[i] = node as T
        // The node must hold its slot before siftUp, because swap updates indices from there.
        node.heapIndex = i // save index in heap first
        siftUp(i) // sift it up to its place
    }

    /** O(log(n)), removes the item at [index] from this heap */
    fun removeItem(index: Int): T {
        val items = items!!
        // After the decrement, size is the index of the last element, which is moved and cleared
        // below.
        SIZE_UPDATER.set(this, size - 1)
        // Removing the last slot needs no reordering.
        if (index < size) {
            swap(index, size) // move last to the removed position
            val j = (index - 1) / 2
            // The moved-in last element may be smaller than its new parent, so it goes up;
            // otherwise it goes down.
            if (index > 0 && items[index]!! < items[j]!!) {
                swap(index, j)
                siftUp(j)
            } else {
                siftDown(index) // and sift down regaining the heap invariant
            }
        }
        val last = items[size]!!
        // Unlink the removed node so its stored index no longer refers to this array.
        last.setItem(null)
        last.setIndex(-1)
        items[size] = null // Allow for GC.
        return last
    }

    /**
     * Moves the element at [idx] up while it is smaller than its parent.
     */
    fun siftUp(idx: Int) {
        var i = idx
        while (i > 0) {
            val item = items!!
            // Parent of slot i is (i-1)/2, e.g. slot 5 has parent 2.
            val j = (i - 1) / 2
            val p = item[j]!!
            val c = item[i]!!
            if (p <= c) return // already sifted
            swap(i, j)
            i = j
        }
    }

    /**
     * Moves the element at [idx] down while it is greater than its smaller child.
     */
    private fun siftDown(idx: Int) {
        var i = idx
        while (true) {
            val items = items!!
            // Children of slot i are 2i+1 and 2i+2, e.g. slot 2 has children 5 and 6.
            val j = 2 * i + 1
            if (j >= size) return // no more children, already sifted
            var m = j // m shall point to the child with the smaller element
            val k = j + 1
            if (k < size && items[k]!! < items[j]!!) m = k
            if (items[i]!! <= items[m]!!) return // parent is smaller than minimum child
            swap(i, m)
            i = m
        }
    }

    /**
     * Swaps two nodes. Also sets their index fields correspondingly
     */
    fun swap(i: Int, j: Int) {
        val items = items!!
        val fst = items[j]!!
        val snd = items[i]!!
        items[i] = fst
        items[j] = snd
        // Each node's stored index must equal its array slot so removeItem can be called with that
        // index.
        fst.setIndex(i)
        snd.setIndex(j)
    }
}
