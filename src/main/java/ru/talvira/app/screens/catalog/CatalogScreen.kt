/*
 * Shows the top-level catalog as a grid of categories, with a search bar, a refreshable list and a
 * banner that follows app bar scrolling. CatalogViewModel is the data source: a refresh asks it to
 * reload, and each shownCategories update replaces the adapter items and stops the refresh
 * spinner. Each cartContext update redraws every row. The grid's column count is recalculated on
 * every configuration change from the longest words in the current category titles. The banner
 * scroll listener and the search watcher are switched on in onResume and off in onPause.
 */
package ru.talvira.app.screens.catalog

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.appbar.AppBarLayout

import ru.talvira.api.model.ApiCategory
import ru.talvira.app.MainUI
import ru.talvira.app.R
import ru.talvira.app.api.publicTitle
import ru.talvira.app.logic.navigation.TargetScreen
import ru.talvira.app.model.local.Text
import ru.talvira.app.screens.AppScreen

import unnamed.BannerPlacement
import unnamed.BannerScrollBehavior
import unnamed.CatalogAdapter
import unnamed.CatalogScreenBinding
import unnamed.CatalogViewModel
import unnamed.MainTab
import unnamed.ScreenGroup
import unnamed.ScreenId
import unnamed.TextChangeWatcher
import unnamed.TextPaints
import unnamed.WindowInsetKind
import unnamed.applyInsets
import unnamed.loadData
import unnamed.loadImages
import unnamed.pxToDp
import unnamed.setOnBack
import unnamed.updateFilter

class CatalogScreen : AppScreen<CatalogScreenBinding>(
    CatalogScreenBinding::class.java,
    ScreenId.Catalog,
    false,
    group = MainTab.Catalog
) {
    override val presentationMode: ScreenGroup = ScreenGroup.Catalog
    override fun canGoBack() = true

    private val catalogViewModel by viewModels<CatalogViewModel>()

    private val scrollBehavior = BannerScrollBehavior(BannerPlacement.CatalogBanner, this)

    private val searchWatcher = TextChangeWatcher({ text: CharSequence -> catalogViewModel.updateFilter(text) }, 4)

    /**
     * Lazy, so the adapter is created on first access in setupBinding and then reused by the
     * observers and by onConfigurationChanged.
     */
    private val adapter = lazy { CatalogAdapter(this) }

    override fun setupBinding(binding: CatalogScreenBinding, inflater: LayoutInflater) {
        binding.toolbar.setOnBack(activity as MainUI)
        binding.categoryList.applyInsets(bottom = WindowInsetKind.Padding)
        binding.appBar.applyInsets(top = WindowInsetKind.Padding)

        binding.searchBar.apply {
            actionPanel.root.visibility = View.GONE
            btnOpenFilter.setOnClickListener { _ ->
                showTextSimple(Text.Direct("Not implemented yet"))
            }
            btnSort.setOnClickListener { _ ->
                showTextSimple(Text.Direct("Not implemented yet"))
            }
            // The field cannot take focus and acts as a button. Both a click and any focus it
            // still gets open the catalog search screen, and focus is cleared first so it does not
            // stay on this field.
            editSearch.let {
                it.isFocusable = false
                it.setOnClickListener {
                    openCatalogSearch()
                }
                it.addTextChangedListener(searchWatcher)
                it.setOnFocusChangeListener { _, hasFocus ->
                    if (hasFocus) {
                        it.clearFocus()
                        openCatalogSearch()
                    }
                }
            }
            // Passing null resets the filter in the view model.
            btnClearSearch.setOnClickListener { _ ->
                catalogViewModel.updateFilter(null)
            }
        }

        binding.categoryList.apply {
            adapter = this@CatalogScreen.adapter.value
            itemAnimator = null
            // No titles are known yet, so the first column count comes from the 95 dp minimum cell
            // width alone.
            applyGridColumns(this, emptyList())
        }

        // Swipe-to-refresh is enabled only while the app bar is fully expanded (offset 0).
        binding.appBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
            binding.refreshLayout.isEnabled = verticalOffset == 0
        })

        binding.refreshLayout.setOnRefreshListener {
            // Both loads are forced with true. The spinner is stopped later by the shownCategories
            // observer, not here.
            catalogViewModel.loadImages(true)
            catalogViewModel.loadData(true)
        }
    }

    override fun onBindingReady(binding: CatalogScreenBinding, savedInstanceState: Bundle?) {
        catalogViewModel.shownCategories.observe(viewLifecycleOwner) { data ->
            adapter.value.setItems(data)
            binding.refreshLayout.isRefreshing = false
        }

        // The emitted value is ignored; any cart change redraws all rows.
        catalogViewModel.cartContext.observe(viewLifecycleOwner) { _ ->
            binding.categoryList.adapter?.notifyDataSetChanged()
        }
    }

    /** При смене конфигурации необходимо пересчитать заданное количество ячеек в строке адаптера */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        @Suppress("UNCHECKED_CAST")
        val list = adapter.value.items as List<ApiCategory>
        // Recomputes the columns from the longest title words of the items currently shown.
        binding.categoryList.let { applyGridColumns(it, pickLongestWords(list)) }
    }

    override fun onPause() {
        super.onPause()
        scrollBehavior.appBarLayout
            .removeOnOffsetChangedListener(scrollBehavior.offsetListener)
        searchWatcher.enabled = false
    }

    override fun onResume() {
        super.onResume()
        searchWatcher.enabled = true

        val binding = this.binding
        scrollBehavior.attach(binding.appBar, binding.bannerContainer)
    }

    override fun onBeforeShow() {
        // Each time the screen is shown, the grid starts again from the first row.
        binding.categoryList.scrollToPosition(0)
    }

    /** Search opens in the catalog tab. */
    private fun openCatalogSearch() {
        navigateTo(TargetScreen.Search(ScreenGroup.Catalog), null)
    }

    companion object {
        @JvmStatic
        fun pickLongestWords(items: List<ApiCategory>): List<String> {
            val groups = items
                .map(ApiCategory::publicTitle)
                .flatMap { s -> s.split(Regex("\\s+")) }
                .groupBy { s -> s.length }
            val longest = groups.keys.maxOrNull() ?: return emptyList()
            return groups[longest] ?: emptyList()
        }

        // применяем заданное количество ячеек в строке адаптера
        @JvmStatic
        fun applyGridColumns(recyclerView: RecyclerView, items: List<String>) {
            // The column count is the number of cells that fit into the screen width in dp minus
            // 24, where each cell is max(label width, 95) + 16. That count is capped at 3 below
            // 600 dp, 6 below 800 dp and 9 otherwise, and is never below 2. Example: 1080 px at
            // density 3 is 360 dp; with no labels, (360 - 24) / 111 = 3.03, so 3 columns.
            val context = recyclerView.context
            val displayMetrics = context.resources.displayMetrics

            val displayDensity = displayMetrics.density
            val displayDpWidth = displayMetrics.widthPixels / displayDensity

            val paint = TextPaints.forStyle(R.style.TextStyle_Header_H4, context)
            // Measures the widest candidate word with the H4 header paint. It is null when the
            // list is empty, which then counts as 0.
            val labelWidth = items.maxOfOrNull { paint.measureText(it) }
            // вычисляем заданное количество ячеек в строке адаптера
            val fittingColumns = (displayDpWidth - 24) / (maxOf((labelWidth ?: 0).pxToDp(), 95) + 16)
            val columns = maxOf(minOf(fittingColumns.toInt(), when (displayDpWidth.toInt()) {
                in 0 until 600 -> 3
                in 600 until 800 -> 6
                else -> 9
            }), 2)

            val itemsLayoutManager = recyclerView.layoutManager
            // An existing grid manager is reused, with only its span count and orientation
            // changed. Any other manager is replaced by a new grid.
            if (itemsLayoutManager is GridLayoutManager) {
                itemsLayoutManager.spanCount = columns
                itemsLayoutManager.orientation = RecyclerView.VERTICAL
            } else {
                recyclerView.layoutManager = GridLayoutManager(recyclerView.context, columns)
            }
        }
    }
}
