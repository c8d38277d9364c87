package unnamed

import androidx.recyclerview.widget.RecyclerView
import ru.talvira.app.screens.home.HomeScreen

/**
 * Watches one block's horizontal list; when its data changes, the block row is bound again so its
 * list and title match the data.
 */
internal class SectionDataObserver(
    private val screen: HomeScreen,
    private val source: ListSource,
) : RecyclerView.AdapterDataObserver() {

    private fun refreshBlock() {
        val adapter = screen.productsAdapter
        val position = adapter.items.indexOfFirst { it is HorizontalListItem && it.source == source }
        if (position != -1) {
            adapter.notifyItemChanged(position)
        }
    }

    override fun onChanged() = refreshBlock()
    override fun onItemRangeInserted(positionStart: Int, itemCount: Int) = refreshBlock()
    override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) = refreshBlock()
}
