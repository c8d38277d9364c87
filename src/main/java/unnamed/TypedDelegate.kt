/*
 * Adapts one item class and one binding to the delegate contract. accepts selects items by class,
 * and createHolder wraps a freshly inflated binding in a BoundItem. bind stores the cast item on
 * the holder before the binder lambda reads it.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * Shows items of one class with one binding. Without a diff callback, items compare by equals.
 */
class TypedDelegate<VB : ViewBinding, T : Any>(
    private val inflate: (LayoutInflater, ViewGroup?, Boolean) -> VB,
    private val itemClass: Class<T>,
    private val diff: DiffUtil.ItemCallback<T>?,
    private val binder: (BoundItem<VB, T>) -> Unit,
) : ItemDelegate {

    override fun accepts(item: Any): Boolean = itemClass.isInstance(item)

    override fun createHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        BoundItem<VB, T>(inflate(LayoutInflater.from(parent.context), parent, false))

    @Suppress("UNCHECKED_CAST")
    override fun bind(holder: RecyclerView.ViewHolder, item: Any) {
        val row = holder as BoundItem<VB, T>
        // The item is set first so the binder sees the current one; Class.cast throws if an item
        // of another class is routed here.
        row.item = itemClass.cast(item)!!
        binder(row)
    }

    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean =
        diff?.areItemsTheSame(itemClass.cast(oldItem)!!, itemClass.cast(newItem)!!) ?: (oldItem == newItem)

    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean =
        diff?.areContentsTheSame(itemClass.cast(oldItem)!!, itemClass.cast(newItem)!!) ?: (oldItem == newItem)
}
