/*
 * Shared search screen for the main tabs: subclasses choose the screen group and the tab, and this
 * class wires the search field, a list fed by the view model, and navigation to results. A
 * submitted query is saved to history, reported, passed to the view model and opened as a results
 * screen in the same screen group. Lifecycle hooks register a back callback, switch the text
 * watcher and the keyboard, reset the search before each showing, and refresh view-model items in
 * the list when the configuration changes.
 */
package ru.talvira.app.screens.search

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.core.view.isVisible
import androidx.core.widget.addTextChangedListener
import androidx.fragment.app.viewModels
import ru.talvira.app.App
import ru.talvira.app.MainUI
import ru.talvira.app.logic.navigation.TargetScreen
import ru.talvira.app.screens.AppScreen
import unnamed.HistoryRepository
import unnamed.MainListScreenBinding
import unnamed.MapStateType
import unnamed.MutableItemList
import unnamed.ScreenArgument
import unnamed.ScreenGroup
import unnamed.ScreenId
import unnamed.SearchBackPressedCallback
import unnamed.SearchQuery
import unnamed.SearchViewModel
import unnamed.TextChangeWatcher
import unnamed.ViewModelBase
import unnamed.ViewUtils
import unnamed.analytics
import unnamed.events
import unnamed.hideKeyboardFromFragment
import unnamed.history
import unnamed.imageHelper
import unnamed.showKeyboard

/**
 * scope becomes the screen group and is used again in openSearchResults, so results stay in the
 * same group as the subclass.
 */
abstract class ASearchScreen(scope: ScreenGroup) : AppScreen<MainListScreenBinding>(
    MainListScreenBinding::class.java,
    ScreenId.Search,
    screenGroup = scope
) {

    /**
     * This is final, so every search tab shows the bottom bar; only tab is left to subclasses.
     */
    final override val hasBottomBar: Boolean = true

    /**
     * Prefill for the search field; when null, the field starts empty.
     */
    private val initialQuery: String? by ScreenArgument(screenArguments, 6)

    private val viewModel: SearchViewModel by viewModels(
        factoryProducer = SearchViewModel.Companion::Factory
    )

    private val searchTextWatcher = TextChangeWatcher(this, 1)

    private val adapter by lazy { MutableItemList(this) }

    private val backCallback = SearchBackPressedCallback(this, 0)

    /**
     * The keyboard is hidden even for a blank query, which does nothing else. Otherwise the query
     * is cancelled as pending text entry, saved to history, reported, submitted to the view model
     * and then opened, in that order.
     */
    private fun submitQuery(query: String) {
        hideKeyboardFromFragment()
        if (!query.isBlank()) {
            cancelPending("EnteringText")
            HistoryRepository.saveSearchQuery(App.ci.history, query)
            App.ci.analytics.trackReport(SearchQuery.Search, query, null)
            viewModel.submit(query)
            openSearchResults(query)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // With the fragment as lifecycle owner, the callback is active only while the fragment is
        // started, and it is removed when the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, backCallback)
    }

    override fun setupBinding(binding: MainListScreenBinding, inflater: LayoutInflater) {
        ViewUtils.applyTopInset(binding.appBar, activity as MainUI?)

        // Inside this block the recycler view is the receiver, so the unqualified adapter and
        // setOnTouchListener below apply to it, even within the nested searchBinding block.
        binding.recyclerView.apply {
            ViewUtils.applyBottomInset(this)
            ViewUtils.applyBottomInset(binding.emptyText)
            ViewUtils.applyBottomInset(binding.toolbarBinding.root)

            binding.searchBinding.apply {
                // Going through the dispatcher gives backCallback the same chance to handle this
                // tap as it has for a system back press.
                backButton.root.setOnClickListener {
                    requireActivity().onBackPressedDispatcher.onBackPressed()
                }
                binding.swipeRefresh.setOnRefreshListener {
                    viewModel.resetSearch()
                }

                val emptySearchResults = MapStateType.EmptySearchResults
                emptySearchResults.loadInto(App.ci.imageHelper, binding.emptyImage)

                adapter = this@ASearchScreen.adapter
                // Returning false only hides the keyboard and leaves scrolling to the list.
                setOnTouchListener { _, _ ->
                    hideKeyboardFromFragment()
                    false
                }

                emptySearchResults.loadInto(App.ci.imageHelper, binding.emptyImage)

                App.ci.events.logScreenView(requireActivity(), "Поиск")

                // This replaces the reset listener set above, so pulling to refresh reloads
                // recently viewed products.
                binding.swipeRefresh.setOnRefreshListener {
                    onDeferredResume()
                }

                categoriesExtendedButton.setOnClickListener {
                    openScreen(TargetScreen.HomeCatalog(), null)
                }

                searchEditText.apply {
                    // This runs for the initial setText too: a prefilled query hides the catalog
                    // button and shows the clear button.
                    addTextChangedListener {
                        categoriesExtendedButton.isVisible = it.isNullOrBlank()
                        closeSearchImageButton.isVisible = !it.isNullOrBlank()
                    }

                    setText(initialQuery)

                    isFocusable = true
                    // This is added after setText, so the initial query does not reach the
                    // watcher.
                    addTextChangedListener(searchTextWatcher)
                    // Only the keyboard's search action submits and is consumed; any other action
                    // returns false.
                    setOnEditorActionListener { _, actionId, _ ->
                        when (actionId) {
                            EditorInfo.IME_ACTION_SEARCH -> {
                                submitQuery(text.toString())
                                true
                            }
                            else -> false
                        }
                    }

                    onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
                        cancelTextView.isVisible = hasFocus
                    }
                }

                closeSearchImageButton.setOnClickListener {
                    // Clearing the text makes the visibility listener show the catalog button and
                    // hide this one.
                    binding.searchBinding.searchEditText.text = null
                }

                // Visible only while the field has focus; tapping it submits the current text.
                cancelTextView.setOnClickListener {
                    submitQuery(binding.searchBinding.searchEditText.text.toString())
                }
            }
        }
    }

    override fun onBindingReady(binding: MainListScreenBinding, savedInstanceState: Bundle?) {
        // Any list state emission stops the refresh spinner.
        viewModel.listState.observe(viewLifecycleOwner) {
            binding.swipeRefresh.isRefreshing = false
        }
        // The text listener also sets this visibility, so the last of the two to run wins.
        viewModel.state.observe(viewLifecycleOwner) { state ->
            binding.searchBinding.categoriesExtendedButton.isVisible = state.queryCategoryIcon != null
        }
        viewModel.data.observe(viewLifecycleOwner, adapter::replaceData)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        // Rebind the ViewModelBase items so they pick up the new configuration
        x@for ((index, value) in adapter.withIndex()) {
            // Items are refreshed one position at a time and others are skipped: ten entries with
            // two ViewModelBase items give two refreshItem calls.
            when (value) {
                is ViewModelBase -> adapter.refreshItem(index)
                else -> continue@x
            }
        }
    }

    override fun onDeferredResume() {
        viewModel.loadRecentViewedProducts()
    }

    override fun onPause() {
        super.onPause()
        // The watcher stays disabled between pause and the next resume.
        searchTextWatcher.enabled = false
    }

    override fun onResume() {
        super.onResume()
        searchTextWatcher.enabled = true
        val searchBinding = binding.searchBinding
        // The keyboard is shown only when the field actually gained focus.
        if (searchBinding.searchEditText.requestFocus()) {
            showKeyboard(searchBinding.searchEditText)
        }
    }

    override fun onBeforeShow() {
        // The view model drops the previous search each time the screen is about to be shown.
        viewModel.resetSearch()
    }

    private fun openSearchResults(query: String) {
        logEvent("Search tap")
        // Passing screenGroup keeps results in the searching tab's group: CartSearchScreen, for
        // example, opens them under ScreenGroup.Cart.
        openScreen(TargetScreen.SearchResults(screenGroup, query), null)
    }

}
