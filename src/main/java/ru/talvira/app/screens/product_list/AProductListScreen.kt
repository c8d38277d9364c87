/*
 * Base for product list screens that lay products out in a grid. One ProductListAdapter combines
 * two item delegates, one for ProductEntry items and one for CartItemEntry items. Both delegates
 * share a lazily created image cache and layout config, and subclasses may override the factories
 * that create them. setupRecycler attaches the adapter and the grid, and refreshGrid rebuilds the
 * grid when the width changes.
 */
package ru.talvira.app.screens.product_list

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import ru.talvira.app.App
import ru.talvira.app.screens.AppScreen
import ru.talvira.app.screens.ScreenGroup
import unnamed.CartItemEntry
import unnamed.ImageCache
import unnamed.ItemDelegate
import unnamed.ItemLayoutConfig
import unnamed.ProductEntry
import unnamed.ProductGridDecoration
import unnamed.ProductItemDelegate
import unnamed.ProductListAdapter
import unnamed.ScreenId
import unnamed.SublistAdapter
import unnamed.SublistKind

abstract class AProductListScreen<VB : ViewBinding>(
    binding: Class<VB>,
    screen: ScreenId,
    kind: ScreenGroup,
) : AppScreen<VB>(binding, screen, false, cartButtonKind = kind) {

    private val productAdapter by lazy {
        ProductListAdapter(createPrimaryAdapter(), createSecondaryAdapter())
    }
    open fun createPrimaryAdapter(): ItemDelegate =
        ProductItemDelegate(App.instance, ProductEntry::class.java, layoutConfig, cache, 0)
    open fun createSecondaryAdapter(): ItemDelegate =
        ProductItemDelegate(App.instance, CartItemEntry::class.java, layoutConfig, cache, 2)
    open fun createSublistAdapter(): SublistAdapter {
        val kind = SublistKind.ProductsOfTheDay
        throw RuntimeException("Override the method to use sublist adapters")
    }

    override val canGoBack = true

    val adapter get() = productAdapter

    private val sublistAdapters = HashMap<SublistKind, SublistAdapter>()
    private val cache by lazy { ImageCache() }

    private val layoutConfig by lazy {
        ItemLayoutConfig(this, kind)
    }

    fun setupRecycler(input: RecyclerView) {
        input.adapter = adapter
        input.itemAnimator = null
        configureGrid(input)
    }

    fun configureGrid(input: RecyclerView) {
        // One column per ~165dp of screen width, between 1 and 5 columns
        fun gridSize(): Int {
            val dp = (input.context.resources.displayMetrics.widthPixels / input.context.resources.displayMetrics.density)
            val size = (dp / 165f + 0.2f).toInt()
            return size.coerceAtLeast(1).coerceAtMost(5)
        }

        val spanCount = gridSize()
        val lm = input.layoutManager
        // An existing GridLayoutManager is reused and only reconfigured. Any other layout manager,
        // or none, is replaced by a new grid.
        val gridLm = if (lm is GridLayoutManager) {
            lm.spanCount = spanCount
            lm.orientation = GridLayoutManager.VERTICAL
            lm
        } else {
            GridLayoutManager(input.context, spanCount).also {
                input.layoutManager = it
            }
        }
        // The adapter decides each item's width in columns for the current span count, so some
        // items can take more than one column.
        gridLm.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int = adapter.getSpanSize(position, spanCount)
        }
        input.addItemDecoration(ProductGridDecoration(spanCount, 0))
    }

    fun refreshGrid(input: RecyclerView) {
        // Each configureGrid call adds a new decoration, so old ProductGridDecorations are removed
        // first. The loop runs backwards so that removals do not shift the indexes still to visit.
        for (i in (input.itemDecorationCount - 1) downTo 0) {
            if (input.getItemDecorationAt(i) is ProductGridDecoration) {
                input.removeItemDecorationAt(i)
            }
        }
        configureGrid(input)
    }

}
