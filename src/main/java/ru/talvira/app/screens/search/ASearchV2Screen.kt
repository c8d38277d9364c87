/*
 * Runs a search screen: a text field whose edits, after a 500 ms pause, ask SearchViewModel for
 * suggestions, and one list that shows either starter content (promoted queries, history,
 * promotions) or suggestions (query hints, history, products, categories, brands). The view
 * model's screenState decides which of the loading, empty, initial or suggestion layouts is drawn.
 * Each state becomes a ContentItem list that is handed to one adapter, whose presenters pick rows
 * by ContentItem subtype. Row taps log analytics, add to search history in App.localData and
 * navigate to results, product, catalog, chat or list screens. The query lives in searchQuery,
 * which seeds the view model, is saved between transitions and follows each suggestion state,
 * while onResume and onPause switch a text-listening flag and a back callback on and off.
 */
package ru.talvira.app.screens.search

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.annotation.StringRes
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import ru.talvira.api.model.ApiAutocompleteCategory
import ru.talvira.api.model.ApiProductLegalInfo
import ru.talvira.api.model.ApiProductSearch
import ru.talvira.api.model.ApiPromoItem
import ru.talvira.api.model.ApiPropertyValue
import ru.talvira.app.App
import ru.talvira.app.MainUI
import ru.talvira.app.R
import ru.talvira.app.api.publicTitle
import ru.talvira.app.databinding.ItemSearchPromoterCatalogV2Binding
import ru.talvira.app.databinding.ItemSearchScreenV2HistoryListBlockBinding
import ru.talvira.app.databinding.ItemSearchScreenV2HistoryListItemBinding
import ru.talvira.app.databinding.ItemSearchScreenV2PromotedListBlockBinding
import ru.talvira.app.databinding.ItemSearchScreenV2ResultElementBinding
import ru.talvira.app.databinding.ItemSearchScreenV2SuggestionsBlockBinding
import ru.talvira.app.databinding.ItemSearchV2PromotedProductsBinding
import ru.talvira.app.databinding.ScreenSearchV2Binding
import ru.talvira.app.logic.navigation.TargetScreen
import ru.talvira.app.model.commons.CartContextState
import ru.talvira.app.model.local.ApiSearchEventType
import ru.talvira.app.model.local.PriceInfo
import ru.talvira.app.screens.AppScreen
import ru.talvira.app.screens.Screen
import ru.talvira.app.screens.ScreenGroup
import ru.talvira.app.ui.ColumnsAmount
import ru.talvira.app.ui.ExternalImage
import ru.talvira.app.ui.getViewColumnCount
import ru.talvira.app.utils.Format
import ru.talvira.app.utils.adapters.AListRecyclerViewAdapter
import ru.talvira.app.utils.adapters.CommonRecyclerViewAdapter
import ru.talvira.app.utils.adapters.ListRecyclerViewAdapter
import ru.talvira.app.utils.applyPaddingExceptTop
import ru.talvira.app.utils.applyUiPaddingToView
import ru.talvira.app.utils.clearFocus
import ru.talvira.app.utils.hideKeyboardFromFragment
import ru.talvira.app.utils.image.ImageHelper
import ru.talvira.app.utils.setTextFromProvider
import ru.talvira.app.utils.setTextOrHide
import ru.talvira.app.utils.showKeyboardFromFragment
import unnamed.BaseScreenFragment
import unnamed.AvailableInfo.InCityTitle

/**
 * Экран поиска (v2)
 */
abstract class ASearchV2Screen(group: ScreenGroup, screen: Screen = Screen.Search) :
    AppScreen<ScreenSearchV2Binding>(ScreenSearchV2Binding::class.java, screen, group = group) {

    /**
     * The viewModels delegate is lazy, so the factory reads searchQuery only when viewModel is
     * first touched (setupBinding or onBeforeShow); a query set after that point never reaches the
     * factory.
     */
    private val viewModel: SearchViewModel by viewModels { SearchViewModel.Factory(searchQuery) }
    /**
     * Written by setInitialQuery, restoreState and each suggestion state; read by saveState,
     * isSameScreen, analytics and the tap handlers. Null means no query.
     */
    private var searchQuery: String? = null
    val isTabRoot: Boolean = true

    /**
     * The source flag is not used; the map always holds the current searchQuery, which may be
     * null.
     */
    fun getAnalyticsParams(source: Boolean): Map<String, String?> {
        return mapOf("query" to searchQuery)
    }

    override fun onResume() {
        super.onResume()
        // Typing starts searches again only from here on; onPause turns this off, so text set
        // while the screen is paused schedules nothing.
        enableQueryTextChangeListener()
        // So does back: a screen opened over this one keeps it started, and its back is that screen's.
        onBackCallbackHolder.isEnabled = !binding.toolbarBinding.searchInput.text.isNullOrBlank()

        binding.toolbarBinding.run {
            // The keyboard is shown only when the field actually took focus.
            if (searchInput.requestFocus()) {
                this@ASearchV2Screen.showKeyboardFromFragment(searchInput)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Stops the debounced listener so text changes made while another screen is on top start
        // no search.
        disableQueryTextChangeListener()
        onBackCallbackHolder.isEnabled = false
    }

    override fun onBeforeShow() {
        // Re-runs the view model's current search each time the screen is about to show.
        viewModel.searchCurrent()
    }

    override fun setupBinding(binding: ScreenSearchV2Binding, inflater: LayoutInflater) = binding.setupBinding(inflater)

    @JvmName("setupBindingViews")
    private fun ScreenSearchV2Binding.setupBinding(inflater: LayoutInflater) {
        // Only the app bar gets the top inset; the list, scroll view and loader get every inset
        // except the top.
        appBar.applyUiPaddingToView(activity as MainUI?)

        resultsList.applyPaddingExceptTop()
        scrollView.applyPaddingExceptTop()
        loadingBinding.root.applyPaddingExceptTop()

        // The toolbar's back button leaves the screen through goBack; it does not reset the search
        // the way the back callback does.
        toolbarBinding.backButton.root.setOnClickListener { view ->
            onToolbarClick(this@ASearchV2Screen, view)
        }

        refreshLayout.setOnRefreshListener { onRefresh(this@ASearchV2Screen) }
        ExternalImage.EmptySearchResults.loadInto(iconImage)

        // The same lazily built adapter serves every state; states only swap its data.
        resultsList.adapter = mainAdapter
        // Any touch on the list hides the keyboard; returning false from onTouch lets the
        // RecyclerView still scroll and handle taps.
        resultsList.setOnTouchListener { view, event -> onTouch(this@ASearchV2Screen, view, event) }

        // The screen name is logged each time the binding is set up.
        App.events.logScreenName(requireActivity(), "Поиск")

        refreshLayout.setOnRefreshListener { onPullRefresh(this@ASearchV2Screen) }

        toolbarBinding.trailingIcon.setOnClickListener { onScanClick(this@ASearchV2Screen) }
        // Captured once, before the watchers go on, so the initial load below uses the same query
        // that is put into the field.
        val query = searchQuery
        toolbarBinding.searchInput.run {
            // This first watcher keeps the toolbar in step with the text: non-blank text enables
            // the back callback and shows the clear icon, blank text shows the scan icon. It is
            // added before setText so restored text already sets the icons and the back callback.
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(text: Editable?) {
                    val isBlank: Boolean = text.isNullOrBlank()
                    // Example: the field holds "ab", so back is enabled; pressing back runs
                    // resetSearch, whose Initial state clears the field, and this line then
                    // disables back again.
                    backCallbackOf(this@ASearchV2Screen).isEnabled = isBlank.not()
                    this@setupBinding.toolbarBinding.clearIcon.visibility =
                        if (isBlank) View.GONE else View.VISIBLE
                    this@setupBinding.toolbarBinding.trailingIcon.visibility =
                        if (isBlank) View.VISIBLE else View.GONE
                }
            })
            // Runs before queryTextChangeListener is added, so putting the restored query into the
            // field schedules no debounced search; the explicit search below handles it.
            setText(query)
            isFocusable = true
            // Added after setText; it searches only while its isListening flag is on, which
            // onResume sets.
            addTextChangedListener(queryTextChangeListener)
            // Only the keyboard's search action submits; see onEditorAction.
            setOnEditorActionListener { _, action, event ->
                onEditorAction(this@ASearchV2Screen, this, action, event)
            }
            // Focus changes only refresh the scan and clear icons.
            setOnFocusChangeListener { view, hasFocus ->
                onSearchFocusChange(this@setupBinding, view, hasFocus)
            }
        }
        // Clears the field and reloads starter content.
        toolbarBinding.clearIcon.setOnClickListener {
            onClearClick(this@setupBinding, this@ASearchV2Screen)
        }
        // Tapping the title submits whatever the field holds, as the keyboard's search action
        // does.
        toolbarBinding.titleText.setOnClickListener {
            onSearchButtonClick(this@ASearchV2Screen, this@setupBinding)
        }

        // The field's hint follows the cart context.
        viewModel.cartContext.observe(this@ASearchV2Screen) {
            applyCartHint(this@setupBinding, it)
        }

        // Every state first stops the pull spinner, then one branch redraws; Loading is matched by
        // equality, the other states by type.
        viewModel.screenState.observe(this@ASearchV2Screen) { screenState ->
            this@setupBinding.refreshLayout.isRefreshing = false
            when (screenState) {
                is ScreenState.Empty -> showEmptyState(this@setupBinding, screenState)
                is ScreenState.Initial -> showInitialState(this@setupBinding, screenState)
                ScreenState.Loading -> showLoadingState(this@setupBinding)
                is ScreenState.SearchSuggestion -> showSearchSuggestionState(this@setupBinding, screenState)
            }
        }

        // Example: a restored query "  " is blank, so starter content loads instead of a search;
        // null does the same.
        if (query != null && query.isNotBlank()) {
            viewModel.search(query)
        } else {
            viewModel.loadInitialData()
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Promo blocks are removed rather than rebound. One returns only with a new Initial state,
        // because buildInitialItems is the only builder that adds them, and their grid column
        // count is read when a block is bound.
        mainAdapter.removeAllMatching { it is ContentItem.PromoBlock }
    }

    /**
     * Сохранение состояния между переходами
     */
    override fun saveState(): Bundle {
        // A null query writes nothing; restoreState then gets null back, since Bundle.getString
        // returns null for a missing key.
        return Bundle().apply {
            searchQuery?.let { putString("query", it) }
        }
    }

    /**
     * Восстановление состояния между переходами
     */
    override fun restoreState(bundle: Bundle) {
        // Must run before viewModel is first accessed for the restored query to reach the view
        // model's factory.
        this.searchQuery = bundle.getString("query")
    }

    /**
     * Reselecting the tab resets the search just as the back callback does.
     */
    fun onTabReselected() {
        resetSearch()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Registered with this fragment as lifecycle owner, so the dispatcher calls it only while
        // the screen is started and drops it when the screen is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, onBackCallbackHolder)
    }

    /**
     * Starts disabled. It is enabled only while the screen is resumed and the field holds
     * non-blank text, so back first resets the search and a later back leaves the screen.
     */
    private val onBackCallbackHolder = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {
            resetSearch()
        }
    }

    companion object {
        /**
         * Handles the keyboard's editor actions; only IME_ACTION_SEARCH is used.
         */
        private fun onEditorAction(
            screen: ASearchV2Screen,
            textView: TextView,
            actionId: Int,
            event: KeyEvent?
        ): Boolean {
            // Returning true consumes the search action even if the text is null and nothing is
            // submitted; every other action returns false and gets default handling.
            return when (actionId) {
                EditorInfo.IME_ACTION_SEARCH -> {
                    textView.text?.toString()?.let { screen.submitQuery(it) }
                    true
                }

                else -> false
            }
        }

        /**
         * Показывает кнопку сканирования при пустом запросе и кнопку очистки при непустом
         */
        private fun updateSearchButtons(binding: ScreenSearchV2Binding) {
            // Null or blank text counts as empty, so "   " shows the scan icon, not the clear
            // icon.
            val isBlank = binding.toolbarBinding.searchInput.text.isNullOrBlank()
            binding.toolbarBinding.trailingIcon.isVisible = isBlank
            binding.toolbarBinding.clearIcon.isVisible = !isBlank
        }

        private fun onSearchFocusChange(binding: ScreenSearchV2Binding, view: View, hasFocus: Boolean) {
            // hasFocus is not used; any focus change re-reads the text.
            updateSearchButtons(binding)
        }

        private fun onClearClick(binding: ScreenSearchV2Binding, screen: ASearchV2Screen) {
            // setText("") also fires both watchers: the first hides the clear icon and disables
            // back, the second cancels any pending search.
            binding.toolbarBinding.searchInput.setText("")
            screen.viewModel.loadInitialData()
        }

        private fun onSearchButtonClick(screen: ASearchV2Screen, binding: ScreenSearchV2Binding) {
            // Null text becomes "", and submitQuery then only hides the keyboard.
            screen.submitQuery(binding.toolbarBinding.searchInput.text?.toString() ?: "")
        }

        /**
         * Lets the companion and the anonymous watcher reach the screen's private back callback.
         */
        private fun backCallbackOf(screen: ASearchV2Screen): OnBackPressedCallback {
            return screen.onBackCallbackHolder
        }

        private fun onToolbarClick(screen: ASearchV2Screen, view: View) {
            screen.goBack()
        }

        private fun onRefresh(screen: ASearchV2Screen) {
            // Re-runs the view model's current search.
            screen.viewModel.searchCurrent()
        }

        private fun onTouch(screen: ASearchV2Screen, view: View, event: MotionEvent): Boolean {
            // Returns false so the touch still goes on to the list.
            screen.hideKeyboardFromFragment()
            return false
        }

        private fun onPullRefresh(screen: ASearchV2Screen) {
            // A failed search leaves no state with its query, so the field's query is searched again.
            // Nor does it post a state to end the pull's spinner: it ends here, the search shows its own loader.
            screen.binding.refreshLayout.isRefreshing = false
            val query = screen.binding.toolbarBinding.searchInput.text?.toString()
            // Example: a field holding "  " re-runs searchCurrent; a field holding "aspirin"
            // searches that text again.
            if (query.isNullOrBlank()) screen.viewModel.searchCurrent() else screen.viewModel.search(query)
        }

        private fun onScanClick(screen: ASearchV2Screen) {
            // Opens the scanner; the trailing icon is visible only while the field is empty.
            screen.navigateTo(TargetScreen.ProductScan, null)
        }

        private fun viewModelOf(screen: ASearchV2Screen): SearchViewModel {
            // Gives the companion and the listener object access to the screen's private
            // viewModel.
            return screen.viewModel
        }
    }

    private fun applyCartHint(binding: ScreenSearchV2Binding, cartContext: CartContextState) {
        // The hint text comes from the cart context's InCityTitle text and is resolved with the
        // field's own context.
        binding.toolbarBinding.searchInput.hint =
            cartContext.buildText(InCityTitle).getText(binding.toolbarBinding.searchInput.context)
    }

    private fun enableQueryTextChangeListener() {
        // Re-enables the debounced search; showInitialState pairs it with
        // disableQueryTextChangeListener.
        queryTextChangeListener.isListening = true
    }

    private fun disableQueryTextChangeListener() {
        queryTextChangeListener.isListening = false
    }

    /**
     * Debounces typing through a pending task named "EnteringText": each edit cancels the previous
     * task and, while listening, posts a new one. Only this name is cancelled by submitQuery.
     */
    private val queryTextChangeListener = object : TextWatcher {
        // Off until onResume; also switched off briefly by showInitialState and again by onPause.
        var isListening: Boolean = false

        override fun beforeTextChanged(
            s: CharSequence?,
            start: Int,
            count: Int,
            after: Int
        ) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(s: Editable?) {
            // Cancelling comes before the listening check, so even an ignored edit, such as
            // showInitialState's clear, drops a search still waiting to run.
            cancelPending("EnteringText")
            if (isListening.not()) return

            val query = s?.toString()
            if (!query.isNullOrBlank()) {
                // Example: typing "asp" and then "aspi" within 500 ms cancels the first task, so
                // only "aspi" is searched, 500 ms after the last keystroke.
                postDelayed("EnteringText", 500L) {
                    search(query)
                }
            } else {
                // Blank text reloads starter content at once, without the delay.
                viewModelOf(this@ASearchV2Screen).loadInitialData()
            }
        }

        private fun search(query: String) {
            // Each search the debounce lets through is logged with its query before it is sent.
            logEvent("search query", "query" to query)
            viewModelOf(this@ASearchV2Screen).search(query)
        }
    }

    /**
     * Отобразить экран с результатами предпросмотра
     * @param state данные экрана
     */
    private fun showSearchSuggestionState(
        binding: ScreenSearchV2Binding,
        state: ScreenState.SearchSuggestion
    ) {
        // Hides the loader and the empty-state scroll view so only the list is left.
        binding.loadingBinding.root.isVisible = false
        binding.scrollView.isVisible = false
        val query = state.query
        // Keeps searchQuery on the query the suggestions belong to, so saveState, the analytics
        // and the tap handlers report that query.
        searchQuery = query
        mainAdapter.setData(buildSuggestionItems(state))
    }

    /**
     * Отобразить экран загрузки
     */
    private fun showLoadingState(binding: ScreenSearchV2Binding) {
        // Only visibility changes; the list keeps its current rows.
        binding.loadingBinding.root.isVisible = true
        binding.scrollView.isVisible = false
    }

    /**
     * Отобразить начальное состояние
     * @param state данные начального состояния
     */
    private fun showInitialState(binding: ScreenSearchV2Binding, state: ScreenState.Initial) {
        binding.loadingBinding.root.isVisible = false
        binding.scrollView.isVisible = false
        // Without this pause the clear below would reach the listener as blank text and call
        // loadInitialData again, which would post yet another Initial state.
        disableQueryTextChangeListener()
        binding.toolbarBinding.searchInput.text.clear()
        enableQueryTextChangeListener()
        // The field is empty by now, so the first watcher has already shown the scan icon and
        // disabled back.
        mainAdapter.setData(buildInitialItems(state))
    }

    /**
     * Собрать список данных для начального состояния
     * @param state данные начального состояния
     * @return список для отображения
     */
    private fun buildInitialItems(state: ScreenState.Initial): List<ContentItem> {
        // Blocks come in a fixed order (promoted queries, history, recommendations), and any empty
        // source is left out; with all three empty the list is empty.
        return buildList {
            if (state.promotedQueries.isNotEmpty()) {
                // Starter content gets a titled suggestions block, while suggestion states pass 0
                // and get none.
                add(ContentItem.SuggestionsBlock(R.string.search_suggestions_title, state.promotedQueries))
            }
            if (state.searchHistory.isNotEmpty()) {
                add(ContentItem.HistoryBlock(state.searchHistory))
            }
            if (state.recommendations.isNotEmpty()) {
                add(ContentItem.PromoBlock(state.recommendations))
            }
        }
    }

    /**
     * Built on first access, which is the assignment in setupBinding.
     */
    private val mainAdapter: AListRecyclerViewAdapter<ContentItem> by lazy(::buildMainAdapter)

    private fun buildMainAdapter(): AListRecyclerViewAdapter<ContentItem> {
        // One presenter per ContentItem subtype; each row goes to the presenter whose type check
        // it passes.
        return ListRecyclerViewAdapter<ContentItem>(
            // Общий блок
            buildSuggestionsBlockPresenter(),
            buildHistoryBlockPresenter(),
            buildHistoryItemPresenter(),
            buildPromoBlockPresenter(),

            // Компоненты результатов поиска
            buildCategoryPresenter(),
            buildProducerPresenter(),
            buildProductPresenter()
        )
    }

    /**
     * Собрать данные для экрана с результатами поиска
     * @param state данные всех категорий результатов
     * @return список для отображения
     */
    private fun buildSuggestionItems(state: ScreenState.SearchSuggestion): List<ContentItem> {
        return buildList {
            // QuickSearch block
            if (state.querySuggestions.isNotEmpty()) {
                // Title 0 makes the block's title provider return null.
                add(ContentItem.SuggestionsBlock(0, state.querySuggestions))
            }

            // History block
            state.history.run {
                // lastIndex is size minus one. With three queries only index 2 gets last = true;
                // an empty history adds no rows.
                val last = lastIndex
                forEachIndexed { i, query ->
                    add(ContentItem.HistoryItem(query, i == last))
                }
            }

            // A promoted product, when present, is placed ahead of the found products and never
            // offers analogs.
            state.promotedProduct?.let { product ->
                add(ContentItem.Product(product, false))
            }

            // Аналоги предлагаются, только если ни один из найденных товаров не доступен
            val shouldShowAnalogs = state.products.none {
                // Keep this in sync with the availability check in buildProductPresenter. A
                // delivery price counts only where delivery is available, so the same product can
                // flip between available and unavailable.
                it.price.isAvailable() || (App.localData.isDeliveryAvailable && it.deliveryPrice.isAvailable())
            }
            // Example: with two products and neither available, both rows get shouldShowAnalogs =
            // true; if either is available, every row gets false. An empty list makes none() true,
            // but then no row is added.
            state.products.forEach { product ->
                add(ContentItem.Product(product, shouldShowAnalogs))
            }

            // Categories follow the products, and brands close the list.
            state.categories.forEach { cat ->
                add(ContentItem.Category(cat))
            }
            state.producers.forEach { brand ->
                add(ContentItem.Brand(brand))
            }
        }
    }

    //----------------------------------------
    // region Общий блок
    //----------------------------------------

    private fun buildSuggestionsBlockPresenter():
            CommonRecyclerViewAdapter.Presenter<ContentItem.SuggestionsBlock, ItemSearchScreenV2SuggestionsBlockBinding> {
        return CommonRecyclerViewAdapter.Presenter<ContentItem.SuggestionsBlock, ItemSearchScreenV2SuggestionsBlockBinding>(
            { it is ContentItem.SuggestionsBlock },
            ItemSearchScreenV2SuggestionsBlockBinding::class.java,
            null
        ) { b: ItemSearchScreenV2SuggestionsBlockBinding, _, _, item: ContentItem.SuggestionsBlock? ->
            item ?: return@Presenter
            // The block's title is looked up only for a non-zero titleResId.
            b.textView.setTextFromProvider(true) {
                if (item.titleResId != 0) getString(item.titleResId)
                else null
            }

            b.recyclerView.apply {
                // The inner list does not scroll on its own, so the outer list keeps the scroll.
                isNestedScrollingEnabled = false
                // A fresh chip adapter is built on each bind of the block.
                adapter = buildPromotedAdapter(item.suggestions)

                // Chips flow left to right and wrap to new rows instead of scrolling sideways.
                layoutManager =
                    FlexboxLayoutManager(context).apply {
                        flexDirection = FlexDirection.ROW
                        flexWrap = FlexWrap.WRAP
                        justifyContent = JustifyContent.FLEX_START
                        alignItems = AlignItems.STRETCH
                    }
            }
        }
    }

    private fun buildHistoryBlockPresenter():
            CommonRecyclerViewAdapter.Presenter<ContentItem.HistoryBlock, ItemSearchScreenV2HistoryListBlockBinding> {
        return CommonRecyclerViewAdapter.Presenter<ContentItem.HistoryBlock, ItemSearchScreenV2HistoryListBlockBinding>(
            { it is ContentItem.HistoryBlock },
            ItemSearchScreenV2HistoryListBlockBinding::class.java,
            null
        ) { b: ItemSearchScreenV2HistoryListBlockBinding, _, _, item: ContentItem.HistoryBlock? ->
            item ?: return@Presenter
            // Clearing goes through the view model; the list changes only when it posts a new
            // state.
            b.clearAll.setOnClickListener { onClearAllHistoryClick(this@ASearchV2Screen) }

            b.nameHistoryList.apply {
                // Each history query becomes a wrapping chip, laid out like the suggestion chips.
                adapter = buildHistoryAdapter(item.history)
                isNestedScrollingEnabled = false

                layoutManager = FlexboxLayoutManager(context).apply {
                    flexDirection = FlexDirection.ROW
                    flexWrap = FlexWrap.WRAP
                    justifyContent = JustifyContent.FLEX_START
                    alignItems = AlignItems.STRETCH
                }
            }
        }
    }

    private fun onClearAllHistoryClick(screen: ASearchV2Screen) {
        screen.logEvent("clear all history")
        // The whole history is cleared through the view model.
        viewModelOf(screen).clearHistory()
    }

    private fun buildHistoryItemPresenter():
            CommonRecyclerViewAdapter.Presenter<ContentItem.HistoryItem, ItemSearchScreenV2HistoryListItemBinding> {
        return CommonRecyclerViewAdapter.Presenter<ContentItem.HistoryItem, ItemSearchScreenV2HistoryListItemBinding>(
            { it is ContentItem.HistoryItem },
            ItemSearchScreenV2HistoryListItemBinding::class.java,
            null
        ) { b: ItemSearchScreenV2HistoryListItemBinding, _, _, item: ContentItem.HistoryItem? ->
            item ?: return@Presenter
            val query = item.history
            b.textView.text = query
            b.root.setOnClickListener { onHistoryItemClick(this@ASearchV2Screen, query) }
            b.secondImage.setOnClickListener { onRemoveHistoryClick(this@ASearchV2Screen, query) }
            // Both branches set a background, because a recycled row may still carry the last-row
            // background of another query.
            b.root.setBackgroundResource(
                if (item.last) R.drawable.bg_search_history_item_last
                else R.drawable.bg_search_history_item
            )
        }
    }

    /**
     * Событие нажатия на кнопку удаления запроса из истории
     */
    private fun onRemoveHistoryClick(screen: ASearchV2Screen, query: String) {
        screen.logEvent("clear history request", "query" to query)
        // The query to remove is passed to the view model's onSearchTextChanged.
        viewModelOf(screen).onSearchTextChanged(query)
    }

    private fun onHistoryItemClick(screen: ASearchV2Screen, query: String) {
        screen.logEvent("history tap", "query" to query)
        screen.logEvent("search", "query" to query, "source" to "history")
        // Opens results for the query before adding it to history, and clears the activity's focus
        // instead of only hiding the keyboard, unlike the chip tap below.
        screen.openSearchResults(query)
        App.localData.addSearchHistory(query)
        screen.activity?.clearFocus()
    }

    /**
     * The { true } check accepts every string, so this one presenter draws every chip.
     */
    private fun buildHistoryAdapter(history: List<String>): ListRecyclerViewAdapter<String> {
        return ListRecyclerViewAdapter(
            history,
            CommonRecyclerViewAdapter.StrictPresenter<String, ItemSearchPromoterCatalogV2Binding>(
                { true },
                ItemSearchPromoterCatalogV2Binding::class.java,
                null
            ) { b: ItemSearchPromoterCatalogV2Binding, _, _, searchString: String? ->
                searchString ?: return@StrictPresenter
                b.name.text = searchString
                // A chip tap logs the same two events as a history row, but hides the keyboard
                // instead of clearing focus.
                b.root.setOnClickListener { onHistoryChipClick(this@ASearchV2Screen, searchString) }
            }
        )
    }

    private fun onHistoryChipClick(screen: ASearchV2Screen, query: String) {
        screen.logEvent("history tap", "query" to query)
        screen.logEvent("search", "query" to query, "source" to "history")
        screen.openSearchResults(query)
        App.localData.addSearchHistory(query)
        screen.hideKeyboardFromFragment()
    }

    private fun buildPromoBlockPresenter():
            CommonRecyclerViewAdapter.Presenter<ContentItem.PromoBlock, ItemSearchScreenV2PromotedListBlockBinding> {
        return CommonRecyclerViewAdapter.Presenter<ContentItem.PromoBlock, ItemSearchScreenV2PromotedListBlockBinding>(
            { it is ContentItem.PromoBlock },
            ItemSearchScreenV2PromotedListBlockBinding::class.java,
            null
        ) { b: ItemSearchScreenV2PromotedListBlockBinding, _, _, item: ContentItem.PromoBlock? ->
            item ?: return@Presenter
            b.recyclerView.apply {
                // The column count is read on each bind, so a block bound after a configuration
                // change uses the new count.
                val columns = getViewColumnCount(ColumnsAmount.PromotedProducts)
                adapter = buildPromotedProductsAdapter(item.products)
                // Promoted products are laid out in a grid.
                layoutManager = GridLayoutManager(context, columns)
            }
        }
    }

    private fun buildPromotedProductsAdapter(products: List<ApiPromoItem>): ListRecyclerViewAdapter<ApiPromoItem> {
        return ListRecyclerViewAdapter(
            products,
            CommonRecyclerViewAdapter.StrictPresenter<ApiPromoItem, ItemSearchV2PromotedProductsBinding>(
                { true },
                ItemSearchV2PromotedProductsBinding::class.java,
                null
            ) { b: ItemSearchV2PromotedProductsBinding, _, itemPosition: Int, item: ApiPromoItem? ->
                item ?: return@StrictPresenter
                // Both drawable arguments are the same promo placeholder.
                App.imageHelper.loadImage(
                    b.imageView,
                    item.image,
                    R.drawable.placeholder_promo_product,
                    R.drawable.placeholder_promo_product
                )
                b.textView.text = item.title
                // The adapter position is kept for the click's analytics event.
                b.root.setOnClickListener { onPromotedProductClick(this@ASearchV2Screen, item, itemPosition) }
            }
        )
    }

    private fun onPromotedProductClick(screen: ASearchV2Screen, item: ApiPromoItem, itemPosition: Int) {
        screen.logEvent(
            "product tap",
            "source_block" to "adv block",
            "product_id" to item.productId,
            "product_position" to itemPosition
        )
        // Opens the product's details through productDetailsScreen, which adds the screen's kind.
        screen.navigateTo(screen.productDetailsScreen(item.productId), null)
    }

    // endregion

    //----------------------------------------
    // region Компоненент предпросмотра категорий
    //----------------------------------------

    private fun buildCategoryPresenter():
            CommonRecyclerViewAdapter.Presenter<ContentItem.Category, ItemSearchScreenV2ResultElementBinding> {
        return CommonRecyclerViewAdapter.Presenter<ContentItem.Category, ItemSearchScreenV2ResultElementBinding>(
            { it is ContentItem.Category },
            ItemSearchScreenV2ResultElementBinding::class.java,
            null
        ) { b: ItemSearchScreenV2ResultElementBinding, _, _, item: ContentItem.Category? ->
            item ?: return@Presenter
            // Hides the ad label, price and unavailable texts, which only product rows fill.
            b.firstText.isGone = true
            b.thirdText.isGone = true
            b.fourthText.isGone = true

            val category = item.category
            // The public title is shown, added to history and logged as the category.
            val label = category.category.publicTitle
            b.sixthText.text = label
            App.imageHelper.loadImageInfo(b.firstImage, category.imageInfo)
            // The short parent title is used when present, otherwise the full one.
            b.secondText.setTextOrHide(category.category.parentTitleShort ?: category.category.parentTitle, true)

            b.root.setOnClickListener { onCategoryClick(this@ASearchV2Screen, label, category) }
        }
    }

    /**
     * Unlike product and brand taps, this one opens the catalog through router.openTarget, not
     * navigateTo.
     */
    private fun onCategoryClick(screen: ASearchV2Screen, label: String, category: ApiAutocompleteCategory) {
        screen.hideKeyboardFromFragment()
        screen.logEvent(
            "category listing tap",
            "query" to screen.searchQuery,
            "category" to label
        )
        App.localData.addSearchHistory(label)
        // Reported as an autocomplete click with the current query, or "" when there is none, and
        // no product id.
        App.analytic.trackReport(
            ApiSearchEventType.AutocompleteClick,
            screen.searchQuery ?: "",
            null
        )
        screen.router.openTarget(TargetScreen.Catalog(category.category))
    }

    // endregion

    //----------------------------------------
    // region Компоненент предпросмотра брэнд
    //----------------------------------------

    private fun buildProducerPresenter():
            CommonRecyclerViewAdapter.Presenter<ContentItem.Brand, ItemSearchScreenV2ResultElementBinding> {
        return CommonRecyclerViewAdapter.Presenter<ContentItem.Brand, ItemSearchScreenV2ResultElementBinding>(
            { it is ContentItem.Brand },
            ItemSearchScreenV2ResultElementBinding::class.java,
            null
        ) { b: ItemSearchScreenV2ResultElementBinding, _, _, item: ContentItem.Brand? ->
            item ?: return@Presenter
            // The same three product-only texts are hidden as for categories.
            b.firstText.isGone = true
            b.thirdText.isGone = true
            b.fourthText.isGone = true

            val brand = item.brand
            b.sixthText.text = brand.title
            // Brands load a thumbnail and use the brand placeholder for both drawable arguments.
            App.imageHelper.loadImageInfo(
                b.firstImage,
                brand.imageInfo,
                ImageHelper.ImageSize.Thumbnail,
                R.drawable.placeholder_brand,
                R.drawable.placeholder_brand
            )
            // The second line always shows the fixed producer label.
            b.secondText.setText(R.string.search_producer_label)

            b.root.setOnClickListener { onBrandClick(this@ASearchV2Screen, brand) }
        }
    }

    private fun onBrandClick(screen: ASearchV2Screen, brand: ApiPropertyValue) {
        screen.hideKeyboardFromFragment()
        screen.logEvent(
            "producer listing tap",
            "producer" to brand.title
        )
        App.localData.addSearchHistory(brand.title)
        App.analytic.trackReport(
            ApiSearchEventType.AutocompleteClick,
            screen.searchQuery ?: "",
            null
        )
        // The list is filtered to the user's city and the brand's property value id.
        val baseFilter = ApiProductSearch(
            cityId = App.localData.cityId,
            propertyValueIds = listOf(brand.propertyValueId)
        )
        // Open, so a subclass can send brand taps to another list screen.
        val targetScreen = screen.promotedProductListScreen(brand.title, baseFilter)
        screen.navigateTo(targetScreen, null)
    }

    // endregion

    //----------------------------------------
    // region Компоненент предпросмотра продукта
    //----------------------------------------

    private fun buildProductPresenter():
            CommonRecyclerViewAdapter.Presenter<ContentItem.Product, ItemSearchScreenV2ResultElementBinding> {
        return CommonRecyclerViewAdapter.Presenter<ContentItem.Product, ItemSearchScreenV2ResultElementBinding>(
            { it is ContentItem.Product },
            ItemSearchScreenV2ResultElementBinding::class.java,
            null
        ) { b: ItemSearchScreenV2ResultElementBinding, _, _, item: ContentItem.Product? ->
            item ?: return@Presenter
            val product = item.product
            b.sixthText.text = product.title
            // The first text acts as the ad label and is shown only for ads.
            b.firstText.isVisible = product.isAds

            val legalInfo = product.legalInfo
            // Resets the listener and clickability left over from a recycled row; a later
            // setOnClickListener makes the label clickable again, so only products with legal info
            // react to taps.
            b.firstText.setOnClickListener(null)
            b.firstText.isClickable = false
            if (legalInfo != null) {
                b.firstText.setOnClickListener { onLegalInfoClick(this@ASearchV2Screen, legalInfo, product) }
            }

            App.imageHelper.loadImageInfo(
                b.firstImage,
                product.productImage,
                ImageHelper.ImageSize.Thumbnail
            )
            b.secondText.setTextOrHide(product.description, true)
            // Example: a product with no pickup price but an available delivery price counts as
            // available only while App.localData.isDeliveryAvailable is true; otherwise it is
            // dimmed and shows the unavailable text.
            val isAvailable = product.price.isAvailable() ||
                    (App.localData.isDeliveryAvailable && product.deliveryPrice.isAvailable())
            b.firstImage.alpha = if (isAvailable) 1.0f else 0.3f
            b.thirdText.isVisible = isAvailable
            b.fourthText.isVisible = isAvailable.not()
            if (isAvailable) {
                // The price text is set only for available rows; unavailable rows hide this view.
                b.thirdText.setTextFromProvider {
                    productPriceText(this, product)
                }
            }

            b.fifthText.apply {
                // Analogs show only when the whole result set is unavailable (see
                // buildSuggestionItems) and this product has at least one strict analog; a hidden
                // view keeps any old listener but cannot be tapped.
                if (!item.shouldShowAnalogs || product.strictAnalogsCount <= 0) {
                    visibility = View.GONE
                } else {
                    setOnClickListener { onAnalogsClick(this@ASearchV2Screen, product) }
                    visibility = View.VISIBLE
                }
            }

            // A tap on the row opens the product through onProductClick.
            b.root.setOnClickListener { onProductClick(this@ASearchV2Screen, product) }
        }
    }

    private fun onLegalInfoClick(
        screen: ASearchV2Screen, legalInfo: ApiProductLegalInfo, product: ProductSuggestion
    ) {
        // Shows the product's legal info in a popup with its product id.
        screen.showLegalInfoPopup(legalInfo, false, "product_id" to product.productId)
    }

    private fun productPriceText(context: Context, product: ProductSuggestion): CharSequence {
        // Example: price is PriceInfo.NotAvailable, so the delivery price is formatted; any other
        // price type, including other unavailable ones, is formatted as it is.
        return if (product.price !is PriceInfo.NotAvailable) {
            Format.formatPrice(context, product.price)
        } else {
            Format.formatPrice(context, product.deliveryPrice)
        }
    }

    private fun onAnalogsClick(screen: ASearchV2Screen, product: ProductSuggestion) {
        screen.logEvent("view analogs", "product_id" to product.productId)
        // Переходим на страницу с аналогами продукта
        screen.navigateTo(TargetScreen.AnalogsProductList(screen.kind, product.productId), null)
    }

    private fun onProductClick(screen: ASearchV2Screen, product: ProductSuggestion) {
        screen.hideKeyboardFromFragment()
        // The product title, not the typed query, goes into search history.
        App.localData.addSearchHistory(product.title)
        // Reported as an autocomplete click with the current query, or "" when there is none, and
        // this product's id.
        App.analytic.trackReport(
            ApiSearchEventType.AutocompleteClick,
            screen.searchQuery ?: "",
            product.productId
        )
        screen.logEvent(
            "Product tap",
            "query" to screen.searchQuery,
            "product_id" to product.productId,
            "media-listing-priority" to product.isAds,
            "favorite_pharmacies" to product.isInFavoritePharmacy
        )
        // Переходим на страницу с информацией о продукте
        screen.navigateTo(screen.productDetailsScreen(product.productId), null)
    }

    // endregion

    //----------------------------------------
    // region Компоненты для рекомендуемых списков
    //----------------------------------------

    /**
     * @param elements список с предпочтительным поиском
     * @return адаптер для отображения рекомендуемого поиска
     */
    private fun buildPromotedAdapter(elements: List<SuggestedElement>): ListRecyclerViewAdapter<SuggestedElement> {
        // Each element goes to the presenter for its type: hint, single product or product list.
        return ListRecyclerViewAdapter(
            elements,
            buildSearchHintPresenter(),
            buildPromoProductPresenter(),
            buildPromoProductListPresenter()
        )
    }

    private fun buildSearchHintPresenter():
            CommonRecyclerViewAdapter.Presenter<SuggestedElement.SearchHint, ItemSearchPromoterCatalogV2Binding> {
        return CommonRecyclerViewAdapter.Presenter<SuggestedElement.SearchHint, ItemSearchPromoterCatalogV2Binding>(
            { it is SuggestedElement.SearchHint },
            ItemSearchPromoterCatalogV2Binding::class.java,
            null
        ) { b: ItemSearchPromoterCatalogV2Binding, _, _, item: SuggestedElement.SearchHint? ->
            item ?: return@Presenter
            b.name.text = item.title
            b.root.setOnClickListener { onSearchHintClick(item, this@ASearchV2Screen) }
            // Hints get their own background; product and list chips share bg_search_promoted.
            b.root.setBackgroundResource(R.drawable.bg_search_hint)
        }
    }

    private fun onSearchHintClick(item: SuggestedElement.SearchHint, screen: ASearchV2Screen) {
        val query = item.query
        screen.logEvent("search hints tap", "query" to query, "position" to item.position)
        App.localData.addSearchHistory(query)
        // Navigates straight to results, skipping openSearchResults, so no "Search tap" event is
        // logged and the view model is not asked to search.
        screen.navigateTo(TargetScreen.SearchResults(screen.kind, query), null)
    }

    private fun buildPromoProductPresenter():
            CommonRecyclerViewAdapter.Presenter<SuggestedElement.Product, ItemSearchPromoterCatalogV2Binding> {
        return CommonRecyclerViewAdapter.Presenter<SuggestedElement.Product, ItemSearchPromoterCatalogV2Binding>(
            { it is SuggestedElement.Product },
            ItemSearchPromoterCatalogV2Binding::class.java,
            null
        ) { b: ItemSearchPromoterCatalogV2Binding, _, _, item: SuggestedElement.Product? ->
            item ?: return@Presenter
            b.name.text = item.title
            b.root.setOnClickListener { onPromoProductClick(this@ASearchV2Screen, item) }
            b.root.setBackgroundResource(R.drawable.bg_search_promoted)
        }
    }

    private fun onPromoProductClick(screen: ASearchV2Screen, item: SuggestedElement.Product) {
        // The chip title is added to history before the product opens.
        App.localData.addSearchHistory(item.title)
        screen.navigateTo(TargetScreen.ProductDetails(screen.kind, item.productId), null)
    }

    private fun buildPromoProductListPresenter():
            CommonRecyclerViewAdapter.Presenter<SuggestedElement.ProductList, ItemSearchPromoterCatalogV2Binding> {
        return CommonRecyclerViewAdapter.Presenter<SuggestedElement.ProductList, ItemSearchPromoterCatalogV2Binding>(
            { it is SuggestedElement.ProductList },
            ItemSearchPromoterCatalogV2Binding::class.java,
            null
        ) { b: ItemSearchPromoterCatalogV2Binding, _, _, item: SuggestedElement.ProductList? ->
            item ?: return@Presenter
            b.name.text = item.title
            b.root.setOnClickListener { onPromoProductListClick(this@ASearchV2Screen, item) }
            b.root.setBackgroundResource(R.drawable.bg_search_promoted)
        }
    }

    private fun onPromoProductListClick(screen: ASearchV2Screen, item: SuggestedElement.ProductList) {
        // Opens a promoted list from the chip's title and its stored search filter.
        App.localData.addSearchHistory(item.title)
        screen.navigateTo(
            TargetScreen.PromotedProductList(
                screen.kind, item.title, item.search
            ), null
        )
    }

    // endregion

    /**
     * Установить начальный поисковый запрос
     * @param initialQuery поисковый запрос
     */
    fun setInitialQuery(initialQuery: String?): ASearchV2Screen =
        apply { searchQuery = initialQuery }

    /** A search for another query (a link's) counts as another screen. */
    override fun isSameScreen(other: BaseScreenFragment<*>): Boolean =
        super.isSameScreen(other) && (other as ASearchV2Screen).searchQuery.let { it == null || it == searchQuery }

    /**
     * Выполнить заданный запрос
     * @param query поисковый запрос
     */
    private fun submitQuery(query: String) {
        // The keyboard is hidden even when a blank query ends the call.
        hideKeyboardFromFragment()
        if (query.isBlank()) {
            return
        }
        // Drops a debounced search still waiting, so an explicit submit is not followed by a
        // second search of the typed text.
        cancelPending("EnteringText")
        // The query is added to history and reported as a search before it is run.
        App.localData.addSearchHistory(query)
        App.analytic.trackReport(ApiSearchEventType.Search, query, null)
        viewModel.search(query)
        // The search runs here and the results screen opens for the same query.
        openSearchResults(query)
    }

    /**
     * Сбросить поиск
     */
    private fun resetSearch() {
        this.logEvent("reset search")
        // The resulting Initial state clears the field, which in turn disables the back callback.
        viewModel.loadInitialData()
    }

    /**
     * Открыть результаты поиска
     * @param query поисковый запрос
     */
    private fun openSearchResults(query: String) {
        // Each opening of results is logged as "Search tap" before navigating with the screen's
        // kind.
        logEvent("Search tap")
        navigateTo(TargetScreen.SearchResults(kind, query), null)
    }

    private fun showEmptyState(
        binding: ScreenSearchV2Binding,
        state: ScreenState.Empty
    ) {
        // Only the scroll view is shown; the list's rows are left as they were.
        binding.scrollView.isVisible = true
        binding.loadingBinding.root.isVisible = false

        // Rebound on every empty state, so the help link always carries the latest query.
        binding.messageText.setOnClickListener { onEmptyHelpClick(this@ASearchV2Screen, state) }
    }

    private fun onEmptyHelpClick(screen: ASearchV2Screen, state: ScreenState.Empty) {
        // Opens chat with the query that found nothing.
        screen.navigateTo(TargetScreen.Chat(TargetScreen.Chat.Params.Search(state.query)), null)
    }

    private fun productDetailsScreen(productId: Long): TargetScreen.ProductDetails {
        // Builds the product details target with this screen's kind.
        return TargetScreen.ProductDetails(kind, productId)
    }

    protected open fun promotedProductListScreen(
        title: String,
        baseFilter: ApiProductSearch,
    ): TargetScreen =
        TargetScreen.PromotedProductList(kind, title, baseFilter)

    /**
     * Every row in the main list is one of these types, and buildMainAdapter has a presenter for
     * each of them.
     */
    private sealed interface ContentItem {
        data class SuggestionsBlock(
            @StringRes val titleResId: Int,
            val suggestions: List<SuggestedElement>
        ) : ContentItem

        data class HistoryBlock(
            val history: List<String>
        ) : ContentItem

        // last marks the final history row, so it can get its own background.
        data class HistoryItem(
            val history: String,
            val last: Boolean
        ) : ContentItem

        data class PromoBlock(val products: List<ApiPromoItem>) : ContentItem

        data class Category(val category: ApiAutocompleteCategory) : ContentItem

        data class Brand(val brand: ApiPropertyValue) : ContentItem

        // shouldShowAnalogs defaults to false; only the found products get the computed value.
        data class Product(
            val product: ProductSuggestion,
            val shouldShowAnalogs: Boolean = false
        ) : ContentItem
    }
}
