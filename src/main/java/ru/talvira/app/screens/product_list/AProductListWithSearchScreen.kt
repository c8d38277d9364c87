/*
 * Search-enabled product list screen that owns the ProductListBinding layout. setupBinding wires
 * the top bar, status-bar padding, search bar, list, pull-to-refresh and fast filters, then lets
 * subclasses add a header through onBindHeader. onBindingReady connects the view model's list,
 * loading state, meta and themes to the views, then calls onBindContent. Subclasses supply the
 * view model, renderState, onEmptyAction and the chat target.
 */
package ru.talvira.app.screens.product_list

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import kotlin.math.roundToInt
import ru.talvira.app.App
import ru.talvira.app.MainUI
import ru.talvira.app.logic.navigation.MutableTarget
import ru.talvira.app.screens.ScreenGroup
import unnamed.CommonListViewModel
import unnamed.ListMessageKind
import unnamed.ProductListBinding
import unnamed.ScreenId
import unnamed.TextChangeWatcher
import unnamed.bindActivity
import unnamed.checkRecycler
import unnamed.dpToPx
import unnamed.renderMeta

abstract class AProductListWithSearchScreen<LoadingState, VM>(
    screen: ScreenId,
    kind: ScreenGroup,
) : AProductListWithFiltersScreen<LoadingState, VM, ProductListBinding>(
    ProductListBinding::class.java, screen, kind
) where VM : CommonListViewModel<LoadingState>, LoadingState : Any {

    /**
     * Passes search text changes to onSearchTextChanged with this screen's group. The watcher is
     * enabled only between onResume and onPause, so edits made while paused are not forwarded.
     */
    val searchTextWatcher = TextChangeWatcher({ text -> onSearchTextChanged(text, kind) }, 4)

    final override val canGoBack = true

    abstract val chatTarget: MutableTarget.Chat

    final override fun setupBinding(input: ProductListBinding, inflater: LayoutInflater) {

        fun setupSearchBar() {
            input.searchBar.apply {
                scanButton.root.setOnClickListener { onScan() }
                clearButton.setOnClickListener { clearSearchQuery() }
                searchButton.setOnClickListener { presentSearch() }
                searchInput.apply {
                    // The field cannot be focused by touch. A tap therefore reaches the click
                    // listener, which opens the search flow with the keyboard instead of editing
                    // in place.
                    isFocusable = false
                    setOnClickListener { presentSearch(this, autoOpenSearchKeyboard = true) }
                    addTextChangedListener(searchTextWatcher)
                    // Gaining focus also redirects to the search flow and keeps focus.
                    setOnFocusChangeListener { _, hasFocus ->
                        if (hasFocus) presentSearch(this, keepFocus = true)
                    }
                }
                chatButton.setOnClickListener { navigateTo(chatTarget) }
            }
        }

        fun setupList() {
            input.swipeRefresh.setOnRefreshListener { onRefresh() }
            ListMessageKind.EmptySearchResults.apply {
                configureListMessage(App.instance, input.noFilterMessage)
                configureListMessage(App.instance, input.noProductsMessage)
            }
            setupRecycler(input.recycler)
            input.recycler.addOnScrollListener(viewModel.pagingListener)
            input.resetFiltersButton.setOnClickListener { onResetFastFilters() }
            input.newSearchButton.setOnClickListener { onNewSearch() }
        }

        with(input) {
            topBar.bindActivity(activity as MainUI?)
            recycler.checkRecycler()
            // Example: with a 63px status bar at density 2.625, 12dp is 31.5, which rounds to
            // 32px, so the app bar gets 95px of top padding. The insets are returned unchanged, so
            // views below still receive them.
            val extraTopPadding = 12.dpToPx.roundToInt()
            ViewCompat.setOnApplyWindowInsetsListener(appBarLayout) { _, insets ->
                val top = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top
                appBarLayout.updatePadding(top = top + extraTopPadding)
                insets
            }
            setupSearchBar()
            setupList()
            // Sets fastFiltersLogic, which the filters base reads in onResume.
            initFastFilters(filtersBar, recycler)
        }
        onBindHeader(input, inflater)
    }

    open fun onBindHeader(input: ProductListBinding, inflater: LayoutInflater) {}

    final override fun onBindingReady(input: ProductListBinding, savedInstanceState: Bundle?) {
        with(viewModel) {
            // Each new list replaces the adapter's data, and every loading state goes to the
            // subclass's renderState.
            list.observe(viewLifecycleOwner, adapter::replaceData)
            loadingState.observe(viewLifecycleOwner) { state ->
                renderState(input, state)
            }
            meta.observe(viewLifecycleOwner) { input.renderMeta(it) }
            themes.observe(viewLifecycleOwner) { renderThemes(input, it) }
        }
        onBindContent(input)
    }

    open fun onBindContent(input: ProductListBinding) {}

    abstract fun renderState(input: ProductListBinding, loadingState: LoadingState)

    abstract fun onEmptyAction()

    final override fun onConfigurationChanged(configuration: Configuration) {
        super.onConfigurationChanged(configuration)
        // A rotation or size change can alter the column count, so the grid and its decoration are
        // rebuilt.
        refreshGrid(binding.recycler)
    }

    override fun onResume() {
        super.onResume()
        searchTextWatcher.enabled = true
    }

    override fun onPause() {
        super.onPause()
        searchTextWatcher.enabled = false
    }

}
