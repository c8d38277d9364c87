/*
 * Shows one catalog category as a list. The screen receives its CatalogItem through with or
 * restoreState, then createView sets the title and shows a search placeholder. It then fetches the
 * subcategory items for the item's categoryId and hands them to the adapter. Each row shows a
 * title, an optional main disease and the first image, and tapping a row opens a product detail or
 * a trade list depending on which id is positive. The CatalogItem is kept across state saves as
 * JSON.
 */
package ru.cyrafen.talvira.screens.catalog

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.gson.Gson
import ru.cyrafen.talvira.App
import ru.cyrafen.talvira.R
import ru.cyrafen.talvira.model.BotMenuItem
import ru.cyrafen.talvira.model.CatalogItem
import ru.cyrafen.talvira.screens.ScreenGroup
import ru.cyrafen.talvira.screens.template.AppScreen
import ru.cyrafen.talvira.utils.asyncUI
import ru.cyrafen.talvira.utils.childOnClickListener
import ru.cyrafen.talvira.utils.inflate
import ru.cyrafen.talvira.utils.makeChildGone
import ru.cyrafen.talvira.utils.makeChildVisible
import ru.cyrafen.talvira.utils.makeGone
import ru.cyrafen.talvira.utils.makeVisible
import ru.cyrafen.talvira.utils.adapters.SimpleRecyclerViewAdapter

class CatalogCategoryScreen : AppScreen(screenName = "CatalogCategory", screenGroup = ScreenGroup.Catalog) {

    /**
     * Must be set by with or restoreState before createView or saveState runs, because reading an
     * unset lateinit property throws.
     */
    private lateinit var catalogItem: CatalogItem

    override val botMenuItem: BotMenuItem = BotMenuItem.Catalog

    fun with(catalogItem: CatalogItem): CatalogCategoryScreen {
        this.catalogItem = catalogItem
        return this
    }

    override fun createView(): View {
        val activity = requireActivity()
        val view: View = activity.inflate(R.layout.screen_catalog_category)

        val adapter: SimpleRecyclerViewAdapter<CatalogItem> = buildAdapter()
        view.findViewById<RecyclerView>(R.id.catalog_list)?.let {
            it.layoutManager = LinearLayoutManager(getActivity())
            it.adapter = adapter
        }

        view.childOnClickListener(R.id.back_button) {
            goBack()
        }

        view.childOnClickListener(R.id.search) {
            mainUI?.goToSearch()
        }

        view.findViewById<TextView>(R.id.catalog_title)?.let {
            it.text = catalogItem.title
        }

        view.makeChildVisible(R.id.search_placeholder)

        // Visibility is checked before and after the await, so a result that arrives after the
        // user has left the screen is dropped without touching views or navigation.
        asyncUI {
            if (!isScreenVisible) return@asyncUI
            val data = App.data.getSubCategory(catalogItem.categoryId).await()
            if (!isScreenVisible) return@asyncUI
            // Null or empty data counts as a failure and sends the user back to search. The
            // placeholder stays visible because the return skips the line that hides it.
            if (data.isNullOrEmpty()) {
                snackBar(R.string.data_error)
                mainUI?.backToSearch()
                return@asyncUI
            } else {
                adapter.data = data
                adapter.notifyDataSetChanged()
            }

            view.makeChildGone(R.id.search_placeholder)
        }

        return view
    }

    private fun buildAdapter(): SimpleRecyclerViewAdapter<CatalogItem> {
        return SimpleRecyclerViewAdapter(emptyList(), R.layout.catalog_list_item_simple, null) { _, v, _, item ->
            v.findViewById<TextView>(R.id.title)?.let {
                it.text = item.title
            }

            // Both branches set visibility because row views are reused, and a row hidden for a
            // null mainDisease may later show an item that has one.
            v.findViewById<TextView>(R.id.about)?.let {
                if (item.mainDisease == null) {
                    it.makeGone()
                } else {
                    it.makeVisible()
                    it.text = item.mainDisease
                }
            }

            v.findViewById<ImageView>(R.id.image)?.let {
                val images = item.images
                // Only the first image is loaded, and a null or empty list shows the small
                // no-image drawable.
                if (images != null && images.size > 0) {
                    Glide.with(it.context).load(images[0]).into(it)
                } else {
                    it.setImageResource(R.drawable.no_image_small)
                }
            }

            // productId takes priority, so an item with both ids positive opens the product, and
            // an item with neither id positive ignores the tap.
            v.setOnClickListener {
                if (item.productId > 0) {
                    openProduct(item)
                } else if (item.tradeId > 0) {
                    openTraders(item)
                }
            }
        }
    }

    override fun restoreState(bundle: Bundle) {
        // A missing key leaves catalogItem unset.
        bundle.getString("CatalogItem")?.let {
            catalogItem = Gson().fromJson(it, CatalogItem::class.java)
        }
    }

    override fun saveState(): Bundle {
        return Bundle().apply {
            val gson = Gson()
            this.putString("CatalogItem", gson.toJson(catalogItem))
        }
    }

    internal fun openTraders(item: CatalogItem) {
        goTo(CatalogTradesListScreen().with(item))
    }

    internal fun openProduct(item: CatalogItem) {
        goTo(CatalogProductDetailScreen().with(item.productId).enableAnimation(false))
    }
}
