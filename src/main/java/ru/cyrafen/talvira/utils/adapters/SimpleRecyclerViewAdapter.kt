/*
 * A generic RecyclerView adapter that inflates one layout for every row and hands binding to a
 * lambda run with the adapter as receiver, so the binder can reach data and the other adapter
 * members.
 */
package ru.cyrafen.talvira.utils.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

open class SimpleRecyclerViewAdapter<T>(
        var data: List<T>,
        protected val layoutRId: Int,
        protected val idProvider: ((T) -> Long)? = null,
        protected val binder: SimpleRecyclerViewAdapter<T>.(View, Int, T) -> Unit
) : RecyclerView.Adapter<SimpleRecyclerViewAdapter.VH>() {

    init {
        // Stable ids are turned on only when idProvider is given; otherwise getItemId falls back
        // to the base adapter's default.
        setHasStableIds(idProvider != null)
    }

    class VH(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun getItemId(position: Int) = idProvider?.let { it(data[position]) }
            ?: super.getItemId(position)

    override fun onCreateViewHolder(parent: ViewGroup, type: Int) =
            VH(LayoutInflater.from(parent.context).inflate(layoutRId, parent, false))

    override fun getItemCount() = data.size

    override fun onBindViewHolder(holder: VH, position: Int) =
            binder(holder.itemView, position, data[position])

}
