/*
 * A page of the favourites pager owns its RecyclerView once attached and restores saved scroll
 * state into it. attach stores the view, gives it a LinearLayoutManager when none is set, lets the
 * subclass install its adapter, then applies and clears pendingState. The pharmacy page only sets
 * an adapter, while the product page also adds a swipe-to-remove button.
 */
package unnamed

import android.os.Parcelable
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ru.talvira.app.R
import ru.talvira.app.api.toProductInfo
import ru.talvira.app.model.view.ProductItem
import ru.talvira.app.screens.favorites.FavoritesScreen
import ru.talvira.app.utils.adapters.SwipeHelper

/**
 * One page of the Favorites tab: the list it shows and the list state to restore once the page's
 * view exists.
 */
abstract class FavoritesListPage(val screen: FavoritesScreen) {

    private var list: RecyclerView? = null

    var pendingState: Parcelable? = null

    fun listView(): RecyclerView? = list

    fun attach(view: RecyclerView) {
        list = view
        if (view.layoutManager == null) {
            view.layoutManager = LinearLayoutManager(view.context)
        }
        bind(view)
        // The restore runs after bind has set the adapter, and pendingState is cleared so a later
        // attach does not apply the same state again.
        pendingState?.let { view.layoutManager?.onRestoreInstanceState(it) }
        pendingState = null
    }

    protected abstract fun bind(view: RecyclerView)
}

class PharmacyListPage(screen: FavoritesScreen) : FavoritesListPage(screen) {
    override fun bind(view: RecyclerView) {
        view.adapter = screen.pharmacyListAdapter
    }
}

/** Products: a swipe to the left shows the remove button. */
class ProductListPage(screen: FavoritesScreen) : FavoritesListPage(screen) {
    override fun bind(view: RecyclerView) {
        view.adapter = screen.productListAdapter
        // The button's callback gets a row position; a position outside the data, or a row that is
        // not a ProductItem, is ignored.
        screen.swipeHelper.attachToRecyclerView(view) { _ ->
            listOf(
                SwipeHelper.UnderlayButton(view.context.getString(R.string.favorites_swipe_remove), 0, 0xFFE53935.toInt()) {
                    (screen.productListAdapter.getData().getOrNull(it) as? ProductItem)?.let { item ->
                        screen.removeProductFromFavorites(item.product.toProductInfo())
                    }
                }
            )
        }
    }
}
