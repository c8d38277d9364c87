/*
 * A generic RecyclerView adapter whose behaviour comes from passed-in functions. typeProvider
 * gives each element a view type, layoutRIdProvider turns that type into a layout to inflate, and
 * binder fills the inflated view. The holder keeps no state of its own; binder receives the
 * adapter, view, position, type and element on every bind.
 */
package ru.cyrafen.talvira.utils.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

open class MultiTypeRecyclerViewAdapter<T>(
    open var data: List<T>,
    private val typeProvider: (T) -> Int,
    private val layoutRIdProvider: (Int) -> Int,
    private val idProvider: ((T) -> Long)? = null,
    internal val binder: (MultiTypeRecyclerViewAdapter<T>, View, Int, Int, T) -> Unit
) : RecyclerView.Adapter<MultiTypeRecyclerViewAdapter.VH>() {

    init {
        // Stable ids must be set before an observer registers, so this happens at construction;
        // they are on only when an idProvider is given.
        setHasStableIds(idProvider != null)
    }

    class VH(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun getItemViewType(position: Int): Int = typeProvider(data[position])

    override fun getItemId(position: Int): Long = idProvider?.let { it(data[position]) }
        ?: super.getItemId(position)

    override fun onCreateViewHolder(parent: ViewGroup, type: Int) = VH(
        LayoutInflater.from(parent.context).inflate(layoutRIdProvider(type), parent, false)
    )

    override fun getItemCount(): Int = data.size

    override fun onBindViewHolder(holder: VH, position: Int) {
        binder(this, holder.itemView, position, getItemViewType(position), data[position])
    }
}
