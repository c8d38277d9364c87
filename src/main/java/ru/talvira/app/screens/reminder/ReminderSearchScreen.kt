/*
 * Search entry screen used while adding a reminder: the user types a query, and on submit the
 * query is recorded and the reminder search results screen opens with it. setupBinding wires the
 * toolbar, the list and the listeners. onBindingReady links view model live data to the refresh
 * spinner, the catalog button and the adapter. onResume and onPause switch the text watcher and
 * the keyboard, and onBeforeShow resets the search before each showing.
 */
package ru.talvira.app.screens.reminder

import android.content.Context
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
import unnamed.CoordinatorScreenBinding
import unnamed.HistoryRepository
import unnamed.MainTab
import unnamed.MapStateType
import unnamed.ReminderSearchAdapter
import unnamed.ReminderSearchViewModel
import unnamed.ScreenArgument
import unnamed.ScreenGroup
import unnamed.ScreenId
import unnamed.SearchBackPressedCallback
import unnamed.SearchQuery
import unnamed.TextChangeWatcher
import unnamed.ViewUtils
import unnamed.analytics
import unnamed.events
import unnamed.hideKeyboardFromFragment
import unnamed.history
import unnamed.imageHelper
import unnamed.launchSafe
import unnamed.showKeyboard

class ReminderSearchScreen : AppScreen<CoordinatorScreenBinding>(
    CoordinatorScreenBinding::class.java,
    ScreenId.ReminderProductSearch,
    screenGroup = ScreenGroup.ReminderAdd
) {

    /**
     * Prefill for the search field; when null, setText leaves the field empty.
     */
    private val initialQuery: String? by ScreenArgument(screenArguments, 6)

    private val viewModel: ReminderSearchViewModel by viewModels(
        factoryProducer = ReminderSearchViewModel.Companion::Factory
    )

    override val hasBottomBar: Boolean = true

    override val tab: MainTab = MainTab.Home

    private val adapter by lazy { ReminderSearchAdapter(this) }

    /**
     * The keyboard is hidden on every call, but a blank query stops there. A real query is saved
     * to history, reported, handed to the view model and then opened as a results screen, in that
     * order.
     */
    private fun submitQuery(query: String) {
        hideKeyboardFromFragment()
        if (!query.isBlank()) {
            cancelPending("EnteringText")
            HistoryRepository.saveSearchQuery(App.ci.history, query)
            App.ci.analytics.trackReport(SearchQuery.Search, query, null)
            viewModel.search(query)
            openSearchResults(query)
        }
    }

    private val searchTextWatcher = TextChangeWatcher(this, 3)

    private val backCallback = SearchBackPressedCallback(this, 3)

    override fun setupBinding(binding: CoordinatorScreenBinding, inflater: LayoutInflater) {
        with(binding) {
            ViewUtils.applyTopInset(appBar, activity as MainUI?)
            ViewUtils.applyBottomInset(list)
            ViewUtils.applyBottomInset(emptyState.root)
            ViewUtils.applyBottomInset(errorState.root)

            toolbar.apply {
                backButton.root.setOnClickListener {
                    // Going through the dispatcher lets backCallback, registered in onAttach,
                    // handle this tap the same way it handles a system back press.
                    requireActivity().onBackPressedDispatcher.onBackPressed()
                }
                refreshLayout.setOnRefreshListener {
                    viewModel.resetSearch()
                }

                val emptySearchResults = MapStateType.EmptySearchResults
                emptySearchResults.loadInto(App.ci.imageHelper, emptyState.icon)

                list.adapter = this@ReminderSearchScreen.adapter
                // Touching the list only hides the keyboard; returning false leaves the touch to
                // the list, so scrolling still works.
                list.setOnTouchListener { _, _ ->
                    hideKeyboardFromFragment()
                    false
                }

                emptySearchResults.loadInto(App.ci.imageHelper, emptyState.icon)

                App.ci.events.logScreenView(requireActivity(), "Поиск")

                // This replaces the reset listener set above, so a pull to refresh reloads
                // recently viewed products instead; the listState observer stops the spinner.
                refreshLayout.setOnRefreshListener {
                    onDeferredResume()
                }

                categoriesExtendedButton.setOnClickListener {
                    openScreen(TargetScreen.HomeCatalog(), null)
                }

                searchEditText.apply {
                    // This is registered before setText, so it also runs for the initial query: a
                    // prefilled query hides the catalog button and shows the clear button, and no
                    // query does the reverse.
                    addTextChangedListener {
                        categoriesExtendedButton.isVisible = it.isNullOrBlank()
                        closeSearchImageButton.isVisible = !it.isNullOrBlank()
                    }

                    setText(initialQuery)

                    isFocusable = true
                    // This is added after setText, so the prefilled query never reaches the
                    // watcher.
                    addTextChangedListener(searchTextWatcher)
                    // Only the keyboard's search action submits and is consumed; other actions
                    // return false and keep their default handling.
                    setOnEditorActionListener { _, actionId, _ ->
                        when (actionId) {
                            EditorInfo.IME_ACTION_SEARCH -> {
                                submitQuery(text.toString())
                                true
                            }
                            else -> false
                        }
                    }

                    // cancelTextView is visible only while the field has focus, and tapping it
                    // submits the current text.
                    onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
                        cancelTextView.isVisible = hasFocus
                    }
                }

                closeSearchImageButton.setOnClickListener {
                    // Clearing the text triggers the visibility listener, which brings the catalog
                    // button back and hides this button.
                    toolbar.searchEditText.text = null
                }

                cancelTextView.setOnClickListener {
                    submitQuery(toolbar.searchEditText.text.toString())
                }
            }
        }
    }

    override fun onBindingReady(binding: CoordinatorScreenBinding, savedInstanceState: Bundle?) {
        // Any listState emission ends the pull-to-refresh spinner.
        viewModel.listState.observe(viewLifecycleOwner) {
            binding.refreshLayout.isRefreshing = false
        }
        // The text listener also sets this button's visibility, so whichever of the two runs last
        // decides it.
        viewModel.state.observe(viewLifecycleOwner) { state ->
            binding.toolbar.categoriesExtendedButton.isVisible = state.queryCategoryIcon != null
        }
        viewModel.data.observe(viewLifecycleOwner, adapter::replaceData)
    }

    override fun onDeferredResume() {
        val model = viewModel
        // The load runs inside the view model's own scope through launchSafe, not inline.
        model.scope.launchSafe { model.loadRecentViewedProducts() }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // With the fragment as lifecycle owner, the callback is active only while the fragment is
        // started, and it is removed when the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, backCallback)
    }

    override fun onPause() {
        super.onPause()
        // The watcher stays disabled from pause until the next resume.
        searchTextWatcher.enabled = false
    }

    override fun onResume() {
        super.onResume()
        searchTextWatcher.enabled = true
        val toolbar = binding.toolbar
        // The keyboard opens only if the field actually took focus.
        if (toolbar.searchEditText.requestFocus()) {
            showKeyboard(toolbar.searchEditText)
        }
    }

    override fun onBeforeShow() {
        // Each time the screen is about to be shown, the view model discards the previous search.
        viewModel.resetSearch()
    }

    private fun openSearchResults(query: String) {
        // The tap is logged before navigating, and the results screen receives the query as its
        // argument.
        logEvent("Search tap")
        openScreen(TargetScreen.ReminderSearchResults(query), null)
    }

}
