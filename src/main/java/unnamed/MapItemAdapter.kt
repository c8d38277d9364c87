package unnamed

import androidx.recyclerview.widget.RecyclerView
import ru.talvira.app.utils.adapters.ListRecyclerViewAdapter

/** The adapter of the map screen's lists (AMapScreen): any items, one row type per renderer. */
typealias MapItemAdapter = ListRecyclerViewAdapter<Any>

fun MapItemAdapter(renderers: Array<ItemRenderer>): MapItemAdapter = ListRecyclerViewAdapter(emptyList(), *renderers)

/** The items shown; set them, then [refresh]. */
var MapItemAdapter.items: List<Any>
    get() = getData()
    set(value) = setItems(value)

fun MapItemAdapter.refresh() = notifyDataSetChanged()

fun MapItemAdapter.update(list: List<Any>) {
    setItems(list)
    notifyDataSetChanged()
}

/** [listener] gets the items after every change of the list. */
fun MapItemAdapter.addItemsListener(listener: (List<Any>) -> Unit) {
    registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
        override fun onChanged() = listener(getData())
    })
}
