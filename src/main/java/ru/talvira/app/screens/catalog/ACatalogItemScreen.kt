package ru.talvira.app.screens.catalog

import android.os.Bundle
import android.view.LayoutInflater
import ru.talvira.api.model.ApiCategory
import ru.talvira.app.App
import ru.talvira.app.MainUI
import ru.talvira.app.screens.AppScreen
import unnamed.AppGraph
import unnamed.AppScreenContainer
import unnamed.ArgumentDelegate
import unnamed.BindingUpdater
import unnamed.CatalogClickListener
import unnamed.CatalogItemArgumentType
import unnamed.CatalogItemBinding
import unnamed.CatalogLazyFactory
import unnamed.CompositeAdapter
import unnamed.IndexedCallback
import unnamed.ObserverAdapter
import unnamed.PresenterAdapter
import unnamed.PublishConsumer
import unnamed.RefreshListener
import unnamed.ScreenGroup
import unnamed.ScreenId
import unnamed.SearchFieldClickListener
import unnamed.SearchFocusListener
import unnamed.appGraph
import unnamed.setOnBack
import unnamed.setupRecycler
import unnamed.toObservable

abstract class ACatalogItemScreen(
    id: ScreenId,
    group: ScreenGroup
) : AppScreen<CatalogItemBinding>(CatalogItemBinding::class.java, id, group = group) {

    /**
     * Always true, so canGoBack always returns true.
     */
    val hasBottomNav: Boolean = true

    protected val catalogItem: ApiCategory by ArgumentDelegate(argumentsStore(), CatalogItemArgumentType())

    val toolbarState = (App.appGraph() as AppGraph).headerState.toObservable()

    /**
     * Created on first access. getCatalogController casts the value to AppScreenContainer.
     */
    val catalogControllerLazy: Lazy<Any?> = lazy(CatalogLazyFactory(this, 0))

    private val itemsAdapterLazy: Lazy<Any?> = lazy(CatalogLazyFactory(this, 1))

    /**
     * Text watcher for the search field. It is disabled in onPause and re-enabled in onResume.
     */
    val searchWatcher = PublishConsumer(IndexedCallback(0, this, group), 4)

    abstract fun buildCategoryContent(category: ApiCategory): CompositeAdapter

    fun getCatalogController(): AppScreenContainer {
        return catalogControllerLazy.value as AppScreenContainer
    }

    final override fun setupBinding(binding: CatalogItemBinding, inflater: LayoutInflater) {
        binding.toolbar.setOnBack(activity as MainUI)
        val list = binding.list
        list.setupRecycler()
        val searchBar = binding.searchBar
        searchBar.backButton.rootView.setOnClickListener(CatalogClickListener(this, 0))
        searchBar.favoritesButton.setOnClickListener(CatalogClickListener(this, 1))
        searchBar.cartButton.setOnClickListener(CatalogClickListener(this, 2))
        val searchField = searchBar.searchField
        // Not focusable, so a tap goes to the click listener instead of starting text input.
        searchField.isFocusable = false
        searchField.setOnClickListener(SearchFieldClickListener(0, this, searchField))
        searchField.addTextChangedListener(searchWatcher)
        searchField.onFocusChangeListener = SearchFocusListener(this, searchField, 0)
        searchBar.clearButton.setOnClickListener(CatalogClickListener(this, 3))
        list.adapter = itemsAdapterLazy.value as PresenterAdapter
        val refreshLayout = binding.refreshLayout
        // Pull-to-refresh starts disabled even though a listener is attached.
        refreshLayout.isEnabled = false
        refreshLayout.setOnRefreshListener(RefreshListener(0, this, refreshLayout))
    }

    final override fun onBindingReady(binding: CatalogItemBinding, savedInstanceState: Bundle?) {
        // Observed with viewLifecycleOwner, so header updates stop when the view is destroyed.
        toolbarState.observe(viewLifecycleOwner, ObserverAdapter(0, BindingUpdater(binding, 0)))
    }

    final override fun canGoBack(): Boolean {
        return hasBottomNav
    }

    final override fun onPause() {
        super.onPause()
        searchWatcher.enabled = false
        // Detach on pause and attach on resume keep the controller bound to the adapter only while
        // the screen is resumed.
        getCatalogController().detach()
    }

    final override fun onResume() {
        super.onResume()
        searchWatcher.enabled = true
        getCatalogController().attach(itemsAdapterLazy.value as PresenterAdapter)
    }
}
