/*
 * Adapts a list of items for a RecyclerView, choosing a view type and layout for each item and
 * binding every row through a caller-supplied function that also receives the preceding item. When
 * an empty layout is given and the filtered list is empty, the adapter shows a single placeholder
 * row instead. Filtering follows the Filterable contract: performFiltering builds a list from data
 * through filterList, and publishResults swaps it into filteredData and refreshes every row. All
 * row lookups read filteredData, so changes to data appear only after a filter pass. Companion
 * factories preset the providers for common cases.
 */
package ru.cyrafen.talvira.utils.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable

import androidx.recyclerview.widget.RecyclerView

open class FlexibleRecyclerViewAdapter<T>(var data: List<T>,
                                          protected val emptyLayoutRId: Int? = null,
                                          protected val typeProvider: (T) -> Int,
                                          protected val layoutRIdProvider: (Int) -> Int,
                                          protected val filterPredicate: (T, CharSequence) -> Boolean,
                                          protected val idProvider: ((T) -> Long)? = null,
                                          protected val binder: (View, position: Int, item: T, previous: T?) -> Unit
) : RecyclerView.Adapter<FlexibleRecyclerViewAdapter.VH>(), Filterable {
    /**
     * Starts as the same list as data. Reassigning data later leaves this list unchanged until a
     * filter result is published.
     */
    protected var filteredData: List<T> = data

    init {
        // Stable ids are enabled only when an id provider is given. Otherwise getItemId falls back
        // to the base implementation.
        setHasStableIds(idProvider != null)
    }

    override fun getItemViewType(position: Int) =
            if ((emptyLayoutRId != null && filteredData.isEmpty()))
                /**
                 * The placeholder row gets the reserved type Int.MIN_VALUE, so it never shares a
                 * recycled holder with a real row unless typeProvider also returns that value.
                 */
                Int.MIN_VALUE
            else typeProvider(filteredData[position])

    // The empty placeholder row asks the id provider with a null item
    @Suppress("UNCHECKED_CAST")
    override fun getItemId(position: Int) =
            if (emptyLayoutRId != null && filteredData.isEmpty())
                idProvider?.invoke(null as T) ?: super.getItemId(position)
            else idProvider?.invoke(filteredData[position]) ?: super.getItemId(position)

    /**
     * The layout is chosen by the current emptiness, not by the type argument; the type is only
     * passed to layoutRIdProvider for real rows.
     */
    override fun onCreateViewHolder(parent: ViewGroup, type: Int) =
            if (emptyLayoutRId != null && filteredData.isEmpty())
                VH(LayoutInflater.from(parent.context).inflate(emptyLayoutRId, parent, false))
            else VH(LayoutInflater.from(parent.context).inflate(layoutRIdProvider(type), parent, false))

    /**
     * With an empty layout and zero filtered items the count is 1, without an empty layout it is
     * 0, and with five items it is 5 either way.
     */
    override fun getItemCount(): Int {
        emptyLayoutRId?.let {
            if (filteredData.isEmpty()) return 1
        }
        return filteredData.size
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        // The placeholder is inflated but never passed to binder.
        if (emptyLayoutRId != null && filteredData.isEmpty()) return
        // The first row receives null as previous. For example, position 3 receives
        // filteredData[3] and filteredData[2], so the binder can compare neighbouring items.
        binder(holder.itemView, position, filteredData[position], if (position == 0) null else filteredData[position - 1])
    }

    override fun getFilter(): Filter = object : Filter() {
        // Android's Filter runs this step on a worker thread and publishResults on the UI thread,
        // so filterList must not touch views.
        override fun performFiltering(constraint: CharSequence?): FilterResults {
            val results = FilterResults()
            val values = filterList(constraint)
            results.values = values
            results.count = values.size
            return results
        }

        @Suppress("UNCHECKED_CAST")
        override fun publishResults(constraint: CharSequence?, results: FilterResults) {
            filteredData = results.values as List<T>
            // The whole list is refreshed because no difference between the old and new lists is
            // computed.
            notifyDataSetChanged()
        }
    }

    protected open fun filterList(constraint: CharSequence?): List<T> {
        // A null or blank constraint returns data itself. Otherwise filterPredicate is called for
        // each item with the non-null constraint.
        return if (constraint.isNullOrBlank()) data
        else data.filter { filterPredicate(it, constraint) }
    }

    class VH(itemView: View) : RecyclerView.ViewHolder(itemView)
    companion object {
        /**
         * Every row uses view type 0 and the same layout, with filtering and an optional
         * placeholder.
         */
        fun <T> simpleFilterable(data: List<T>,
                                 layoutRId: Int,
                                 emptyLayoutRId: Int? = null,
                                 filter: (T, CharSequence) -> Boolean,
                                 idProvider: ((T) -> Long)? = null,
                                 binder: (View, position: Int, item: T, previous: T?) -> Unit
        ) = FlexibleRecyclerViewAdapter(data, emptyLayoutRId,
                { _ -> 0 },
                { layoutRId },
                filter,
                idProvider,
                binder
        )

        /**
         * There is no placeholder, and the predicate accepts everything, so a filter pass only
         * resynchronises filteredData with data.
         */
        fun <T> simpleAdapter(data: List<T>,
                              layoutRId: Int,
                              idProvider: ((T) -> Long)? = null,
                              binder: (View, position: Int, item: T, previous: T?) -> Unit
        ) = FlexibleRecyclerViewAdapter(data, null,
                { _ -> 0 },
                { layoutRId },
                { _, _ -> true },
                idProvider,
                binder
        )

        /**
         * Immediately filters with the blank constraint, which republishes data through the
         * Filter's asynchronous path.
         */
        fun <T> multiTypeAdapter(data: List<T>,
                                 typeProvider: (T) -> Int,
                                 layoutRIdProvider: (Int) -> Int,
                                 idProvider: ((T) -> Long)? = null,
                                 binder: (View, position: Int, item: T, previous: T?) -> Unit
        ) = FlexibleRecyclerViewAdapter(data, null,
                typeProvider,
                layoutRIdProvider,
                { _, _ -> true },
                idProvider,
                binder,
        ).also { it.filter.filter("") }

        fun <T> collapsibleAdapter(data: List<T>,
                                   typeProvider: (T) -> Int,
                                   layoutRIdProvider: (Int) -> Int,
                                   idProvider: ((T) -> Long)? = null,
                                   binder: (View, position: Int, item: T, previous: T?) -> Unit
        ) = object : FlexibleRecyclerViewAdapter<T>(data, null,
                typeProvider,
                layoutRIdProvider,
                { _, _ -> true },
                idProvider,
                binder) {
            // Filtering with "first" collapses the list to its first item
            override fun filterList(constraint: CharSequence?) =
                    if ("first" == constraint && data.isNotEmpty()) listOf(data.first())
                    else data
        }
    }
}
