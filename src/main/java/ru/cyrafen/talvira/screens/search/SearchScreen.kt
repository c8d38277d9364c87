/*
 * Runs a search tab that switches between two states on one RecyclerView. At rest, searchList
 * shows a catalog grid from mainGridAdapter on a two-column GridLayoutManager. In input mode,
 * typing runs paged searches into searchAdapter on a linear layout, and empty input shows the
 * saved search history instead. setInputMode toggles between the two states and keeps the shared
 * fields inputMode, query and searchState in step. onResume attaches the text watcher, the
 * keyboard listener and the suggestion loading, and onPause detaches them, so text changes trigger
 * searches only while the screen is resumed.
 */
package ru.cyrafen.talvira.screens.search

import android.annotation.SuppressLint
import android.content.Context
import android.net.ConnectivityManager
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.appsflyer.AppsFlyerLib
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import ru.cyrafen.talvira.App
import ru.cyrafen.talvira.R
import ru.cyrafen.talvira.model.BotMenuItem
import ru.cyrafen.talvira.model.MainPageItem
import ru.cyrafen.talvira.model.MedicalKitShort
import ru.cyrafen.talvira.model.SearchItem
import ru.cyrafen.talvira.screens.ScreenGroup
import ru.cyrafen.talvira.screens.catalog.CatalogScreen
import ru.cyrafen.talvira.screens.catalog.SearchResultsScreen
import ru.cyrafen.talvira.screens.product.ProductScreen
import ru.cyrafen.talvira.screens.product.ScanScreen
import ru.cyrafen.talvira.screens.template.AppScreen
import ru.cyrafen.talvira.ui.StartLinearSnapHelper
import ru.cyrafen.talvira.utils.asyncUI
import ru.cyrafen.talvira.utils.get
import ru.cyrafen.talvira.utils.hideKeyboard
import ru.cyrafen.talvira.utils.inflate
import ru.cyrafen.talvira.utils.makeGone
import ru.cyrafen.talvira.utils.makeVisible
import ru.cyrafen.talvira.utils.ofIntDp
import ru.cyrafen.talvira.utils.setElevation
import ru.cyrafen.talvira.utils.showKeyboard
import ru.cyrafen.talvira.utils.so
import ru.cyrafen.talvira.utils.adapters.CommonRecyclerViewAdapter
import ru.cyrafen.talvira.utils.adapters.KeyboardLayoutListener
import ru.cyrafen.talvira.utils.adapters.MultiTypeRecyclerViewAdapter
import ru.cyrafen.talvira.utils.adapters.PaginationRecyclerViewAdapter
import ru.cyrafen.talvira.utils.adapters.SimpleRecyclerViewAdapter

class SearchScreen : AppScreen(title = "Search", group = ScreenGroup.Search) {

    override val botMenuItem = BotMenuItem.Search

    override var needAnimation: Boolean = false

    internal lateinit var searchInput: EditText
    internal lateinit var search: View
    private lateinit var back: View
    private lateinit var mic: View
    private lateinit var close: View
    private lateinit var searchMainView: View
    private lateinit var barcodeBtn: View
    private lateinit var searchHistoryTitle: View
    internal lateinit var searchList: RecyclerView
    private lateinit var searchHistoryList: RecyclerView

    private var gridLayoutManager: GridLayoutManager? = null

    private lateinit var topQueriesAdapter: CommonRecyclerViewAdapter<SuggestedItem>

    private lateinit var searchHeaderContainer: View

    /**
     * Set through with() before createView; when true, createView focuses the input and enters
     * input mode, and performSearch skips its screen-view analytics.
     */
    private var searchState = false
    /**
     * True while the back/close controls replace the search/mic icons; setInputMode returns early
     * when asked for the current state, and onBackPressed consumes back only while it is true.
     */
    private var inputMode = false

    internal lateinit var toolbarSearch: View

    internal lateinit var toolbarSearchTitle: View

    /**
     * Column count of the grid; the span lookup below gives full width to the first two positions.
     */
    internal val SEARCH_COLUMNS = 2
    /**
     * View types for mainGridAdapter: a (null, null) pair is HEADER_ITEM, (title, null) is
     * TITLE_ITEM, and anything with an item is GRID_ITEM.
     */
    internal val HEADER_ITEM = 1
    internal val TITLE_ITEM = 2
    private val GRID_ITEM = 3
    var currentPositionGrid = 0
    internal lateinit var searchAdapter: PaginationRecyclerViewAdapter<String, SearchItem, Unit, ArrayList<SearchItem>>
    internal lateinit var medicalKitAdapter: SimpleRecyclerViewAdapter<MedicalKitShort>
    internal lateinit var mainGridAdapter: MultiTypeRecyclerViewAdapter<Pair<String?, MainPageItem?>>
    /**
     * Carries only the delayed placeholder task; close, onPause and leaving input mode all clear
     * it so the placeholder cannot appear after the search is gone.
     */
    internal val searchHandler = Handler()
    internal val snapHelper = StartLinearSnapHelper()
    /**
     * Text of the last search started; performSearch compares against it to skip repeating the
     * same search, and resets it to empty when history is shown.
     */
    private var query: String = ""
    internal lateinit var refreshLayout: SwipeRefreshLayout
    /**
     * Kept so onPause removes exactly the watcher added in onResume; otherwise each resume would
     * stack another watcher and run searches several times.
     */
    private var searchWatcher: TextWatcher? = null

    // Shows the search placeholder if results are still loading
    private val showSearchProgressTask = Runnable {
        // Posted with a 1000 ms delay by performSearch, so the placeholder appears only when a
        // page is still loading after that time.
        if (searchAdapter.loading) {
            view?.findViewById<View>(R.id.search_placeholder)?.apply(::makeVisible)
        }
    }

    /**
     * Returns this for chaining; it has effect only if called before createView, which reads
     * searchState.
     */
    fun with(searchMode: Boolean): SearchScreen {
        searchState = searchMode
        return this
    }

    /**
     * Restores the bottom menu shadow to the screen's own setting once the keyboard closes.
     */
    private fun onKeyboardHidden() {
        mainUI?.setMenuShadowNeed(needBottomShadow)
    }

    private fun onKeyboardShown() {
        mainUI?.setMenuShadowNeed(false)
    }

    /**
     * Registered on the global layout in onResume and removed in onPause; it hides the menu shadow
     * while the keyboard is up.
     */
    private val keyboardLayoutListener = KeyboardLayoutListener(this) { visible ->
        if (visible) onKeyboardShown()
        else onKeyboardHidden()
    }

    /**
     * Inflates the layout, wires every control and adapter, starts the first catalog load with the
     * progress view showing, and enters input mode at once when searchState is set.
     */
    override fun createView(): View {
        val root = requireActivity().inflate(R.layout.screen_search)
        searchInput = root?.findViewById<EditText>(R.id.search)!!
        search = root.get(R.id.input_search)
        back = root.get(R.id.input_back)
        mic = root.get(R.id.input_mic)
        close = root.get(R.id.input_close)
        barcodeBtn = root.get(R.id.barcode_scanner_btn)
        searchHeaderContainer = root.get(R.id.search_header_container)
        toolbarSearchTitle = root.get(R.id.toolbar).apply {
            setElevation(R.dimen.elevationDefault)
        }
        toolbarSearch = root.get(R.id.search_toolbar).apply {
            setElevation(R.dimen.elevationDefault)
        }
        refreshLayout = root.get(R.id.refresh) as SwipeRefreshLayout
        // The IME search key hides the keyboard and, for non-blank text, saves it to history and
        // opens the full results; it returns true for blank text as well, so the key is always
        // consumed.
        searchInput.setOnEditorActionListener { _, actionId, _ ->
            when (actionId) {
                EditorInfo.IME_ACTION_SEARCH -> {
                    requireActivity().hideKeyboard()
                    if (searchInput.text.toString().isNotBlank()) {
                        query = searchInput.text.toString()
                        App.data.addSearchHistory(query)
                        goTo(SearchResultsScreen().with(query))
                    }
                    true
                }
                else -> false
            }
        }
        // When offline at creation, shows an error and disables the input; isEnabled receives the
        // false value just checked.
        isOnline().apply {
            if (!this) {
                snackBar(R.string.data_error)
                searchInput.isEnabled = this
            }
        }
        // Pull to refresh forces a reload even when grid data exists; the spinner stops in the
        // callback once the new data is set.
        refreshLayout.setOnRefreshListener {
            requestMainData(true) { refreshLayout.isRefreshing = false }
        }
        val handler = Handler()
        // Gaining focus enters input mode and swaps the progress view for the list; losing focus
        // does nothing here, leaving the exit to back or resetScreen.
        searchInput.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                setInputMode(hasFocus, root)
                updateData(root, false)
            }
        }
        back.setOnClickListener {
            resetScreen()
            requireActivity().hideKeyboard()
        }
        mic.setOnClickListener { searchInput.promptSpeechInput() }
        // Cancels the pending placeholder and empties the results before clearing the text; the
        // cleared text reaches the watcher, whose performSearch then shows the history branch.
        close.setOnClickListener {
            searchHandler.removeCallbacksAndMessages(null)
            searchAdapter.apply {
                items = emptyList()
                data = emptyList()
                headersEnabled = false
                footersEnabled = false
                flush()
                notifyDataSetChanged()
            }
            searchInput.setText("")
        }
        barcodeBtn.setOnClickListener {
            // Scanning needs a connection; when offline the tap is ignored without a message.
            if (!isOnline()) return@setOnClickListener
            goTo(ScanScreen())
        }
        searchMainView = root.get(R.id.search_main_view)
        searchHistoryTitle = root.get(R.id.search_history_title)
        searchList = root.get(R.id.search_list) as RecyclerView
        searchHistoryList = root.get(R.id.search_history_list) as RecyclerView
        ViewCompat.setNestedScrollingEnabled(searchMainView, false)
        // Touching any of the lists hides the soft keyboard.
        searchMainView.setOnTouchListener { _, _ ->
            requireActivity().hideKeyboard().so(false)
        }
        searchHistoryList.setOnTouchListener { _, _ ->
            requireActivity().hideKeyboard().so(false)
        }
        with(searchList) {
            itemAnimator = null
            setOnTouchListener { _, _ ->
                requireActivity().hideKeyboard().so(false)
            }
        }
        medicalKitAdapter = SimpleRecyclerViewAdapter(
            emptyList(),
            R.layout.item_medical_kit,
            { item: MedicalKitShort -> item }
        ) { _, _, _, _ -> }
        topQueriesAdapter = buildTopQueriesAdapter()
        // Suggestion chips are laid out in centered, wrapping rows.
        root?.findViewById<RecyclerView>(R.id.search_placeholder_list)?.apply {
            setOnTouchListener { _, _ ->
                requireActivity().hideKeyboard().so(false)
            }
            ViewCompat.setNestedScrollingEnabled(this, false)
            adapter = topQueriesAdapter
            layoutManager = FlexboxLayoutManager(activity).apply {
                justifyContent = JustifyContent.CENTER
                flexWrap = FlexWrap.WRAP
                flexDirection = FlexDirection.ROW
                alignItems = AlignItems.STRETCH
            }
        }
        // The header row opens the full results for the current query, and each result row opens
        // its product.
        searchAdapter = PaginationRecyclerViewAdapter(
            R.layout.item_no_search_result,
            R.layout.search_list_item,
            R.layout.list_loading_footer,
            { header: String -> header },
            { item: SearchItem -> item },
            { Unit },
            { headerHolder, _, _ ->
                headerHolder.itemView.setOnClickListener {
                    clearSearchList()
                    goTo(SearchResultsScreen().with(query))
                }
            },
            { holder, item, _ ->
                holder.itemView.setOnClickListener {
                    goTo(ProductScreen().with(item.id))
                }
            },
            null
        )
        // Initial header and footer rows; the page callback in performSearch replaces the header
        // and sets both enabled flags.
        searchAdapter.headers = listOf("No results")
        searchAdapter.footers = listOf(Unit)
        // Positions 0 and 1 take both columns and later positions one each; e.g. with 2 columns,
        // items at positions 2 and 3 sit side by side on one row.
        gridLayoutManager = GridLayoutManager(activity, SEARCH_COLUMNS).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int =
                    if (position < 2) gridLayoutManager!!.spanCount
                    else 1
            }
        }
        searchList.layoutManager = gridLayoutManager
        mainGridAdapter = MultiTypeRecyclerViewAdapter(
            arrayListOf(),
            {
                when {
                    it.first == null && it.second == null -> HEADER_ITEM
                    it.first != null && it.second == null -> TITLE_ITEM
                    else -> GRID_ITEM
                }
            },
            {
                when (it) {
                    HEADER_ITEM -> R.layout.item_medical_kit_list_block
                    TITLE_ITEM -> R.layout.item_main_catalog_category
                    else -> R.layout.main_page_item
                }
            },
            { Unit }
        ) { view, pair, _, _, _ ->
            view.setOnClickListener {
                // tradeId takes precedence over productId; an item with neither, or a header or
                // title row, does nothing on click.
                pair.second?.also {
                    when {
                        it.tradeId != null ->
                            goTo(CatalogScreen().with(query).with(it.tradeId!!, false))
                        it.productId != null ->
                            goTo(ProductScreen().with(it.productId!!), false)
                    }
                }
            }
        }
        // The progress view shows until the first catalog load calls back.
        updateData(root, true)
        requestMainData { updateData(root, false) }
        // The focus and keyboard request is delayed 100 ms, while setInputMode runs immediately
        // and, with empty input, shows the search history.
        if (searchState) {
            App.firebaseAnalytics.setCurrentScreen(requireActivity(), "Поиск")
            Handler().postDelayed({
                searchInput.requestFocus()
                activity?.apply {
                    showKeyboard(currentFocus)
                }
            }, 100)
            setInputMode(searchState, root)
        }
        return root
    }

    /**
     * Each presenter is picked by the item's subtype, and its click opens the result list, the
     * product or the catalog matching that subtype.
     */
    private fun buildTopQueriesAdapter(): CommonRecyclerViewAdapter<SuggestedItem> =
        CommonRecyclerViewAdapter(
            emptyList(),
            CommonRecyclerViewAdapter.Presenter(
                { it is TopQuery },
                R.layout.item_search_promoter_top_query
            ) { view, item, _, _ ->
                view.setOnClickListener {
                    goTo(SearchResultsScreen().with(item.title))
                }
            },
            CommonRecyclerViewAdapter.Presenter(
                { it is SuggestedProduct },
                R.layout.item_search_promoter_product
            ) { view, item, _, _ ->
                view.setOnClickListener {
                    goTo(ProductScreen().with((item as SuggestedProduct).productId))
                }
            },
            CommonRecyclerViewAdapter.Presenter(
                { it is SuggestedCatalog },
                R.layout.item_search_promoter_catalog
            ) { view, item, _, _ ->
                view.setOnClickListener {
                    goTo(CatalogScreen().with((item as SuggestedCatalog).tradeId, false))
                }
            }
        )

    override fun onResume() {
        super.onResume()
        view?.viewTreeObserver?.addOnGlobalLayoutListener(keyboardLayoutListener)
        mainUI?.checkInternet()
        searchWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                performSearch(view)
            }
        }.also { searchInput.addTextChangedListener(it) }
        // Promoted entries come first and are not capped; popular queries only fill up to 10 in
        // total. E.g. 4 promoted and 20 popular give 4 + 6 = 10 chips, and 12 promoted give 12
        // with no popular ones. Promoted entries with neither id are dropped.
        asyncUI {
            val popular = App.data.getPopularSearchRequests().await()
            val promoted = App.data.getPromotedQueries().await()
            val suggestedItems = arrayListOf<SuggestedItem>()
            promoted?.forEach {
                when {
                    it.tradeId != null -> suggestedItems.add(
                        SuggestedCatalog(it.title, it.tradeId!!)
                    )
                    it.productId != null -> suggestedItems.add(
                        SuggestedProduct(it.title, it.productId!!)
                    )
                }
            }
            popular?.forEach {
                if (suggestedItems.count() < 10) {
                    suggestedItems.add(TopQuery(it))
                }
            }
            topQueriesAdapter.data = suggestedItems
            topQueriesAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Undoes what onResume added and cancels the pending placeholder task.
     */
    override fun onPause() {
        super.onPause()
        view?.viewTreeObserver?.removeOnGlobalLayoutListener(keyboardLayoutListener)
        searchWatcher?.let { searchInput.removeTextChangedListener(it) }
        searchHandler.removeCallbacksAndMessages(null)
    }

    /**
     * Restores the grid layout that performSearch swaps out. It loads when there is no grid data
     * yet or when forced, and otherwise only reattaches the existing adapter. The callback runs
     * only on the load path, and it runs even when the request fails.
     */
    private fun requestMainData(force: Boolean = false, callback: () -> Unit) {
        searchList.layoutManager = gridLayoutManager
        if (!force) animateToolbar(true)
        App.firebaseAnalytics.setCurrentScreen(activity, "Главная")
        if (mainGridAdapter.data.isEmpty() || force) {
            val dataList = arrayListOf<Pair<String?, MainPageItem?>>()
            // Two fixed leading rows, a header block and the useful-for-you title, which the span
            // lookup renders full width.
            dataList.add(null to null)
            dataList.add(getString(R.string.useful_for_you) to null)
            asyncUI {
                val catalogPageResult = App.data.getMainPageCatalog().await()
                if (catalogPageResult.isSuccessful) {
                    // A block with items [a, b, c] adds (TITLE, a), then (null, null) in place of
                    // a, then (null, b) and (null, c); blocks with no items add nothing.
                    catalogPageResult.body?.forEach { block ->
                        if (block.items.any()) {
                            dataList.add(block.title?.toUpperCase() to block.items.first())
                        }
                        block.items.forEachIndexed { index, item ->
                            dataList.add(if (index == 0) null to null else null to item)
                        }
                    }
                    // Runs only for a successful response; on failure the grid gets just the two
                    // fixed rows.
                    mainUI?.configureCart(true)
                }
                searchList.adapter = mainGridAdapter
                mainGridAdapter.setDataAndNotify(dataList)
                callback()
            }
        } else {
            searchList.adapter = mainGridAdapter
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setInputMode(active: Boolean, view: View?) {
        // Repeated focus events with the same state are ignored, so the search or the main data is
        // not requested again.
        if (active == inputMode) return
        if (active) {
            makeGone(search)
            makeGone(mic)
            makeVisible(back)
            makeVisible(close)
            // Runs after hiding the search icon, because performSearch returns early while that
            // icon is visible.
            performSearch(view)
        } else {
            makeGone(back)
            // Leaving input mode cancels the placeholder, hides the history and results panels and
            // reattaches the catalog grid.
            searchHandler.removeCallbacks(showSearchProgressTask)
            view?.findViewById<View>(R.id.search_placeholder)?.apply(::makeGone)
            makeGone(searchMainView)
            makeGone(close)
            makeVisible(search)
            makeVisible(mic)
            requestMainData {}
        }
        inputMode = active
    }

    /**
     * Deferred through post so that both heights are read after the pending layout. Hiding slides
     * the toolbar by t, the title height minus its own height, and showing slides it back to 0. It
     * animates only from the opposite end; e.g. with heights 56 and 48, t is 8 and a hide happens
     * only while translationY is 0.
     */
    private fun animateToolbar(show: Boolean) {
        toolbarSearch.post {
            val t = toolbarSearchTitle.height - toolbarSearch.height
            if ((show && (toolbarSearch.translationY == t.toFloat())) ||
                (!show && (toolbarSearch.translationY == 0F))
            ) {
                toolbarSearch.animate()
                    .translationY(if (!show) t.toFloat() else 0F)
                    .setDuration(50)
                    .start()
            }
        }
    }

    /**
     * Resets the result state without notifying the RecyclerView; the close handler notifies on
     * its own.
     */
    private fun clearSearchList() {
        searchAdapter.items = emptyList()
        searchAdapter.headersEnabled = false
        searchAdapter.footersEnabled = false
        searchAdapter.flush()
    }

    /**
     * Returns at once outside input mode, where the search icon is visible, so text changes made
     * while leaving input mode start no search.
     */
    internal fun performSearch(view: View?) {
        if (search.isVisible) {
            return
        }
        if (!searchState) {
            App.firebaseAnalytics.setCurrentScreen(activity, "Поиск")
            activity?.let {
                AppsFlyerLib.getInstance().trackEvent(it, "Нажатие поиск на главной", emptyMap())
            }
        }
        animateToolbar(false)
        val search = searchInput.text.toString()
        if (search.isNotEmpty()) {
            makeGone(searchMainView)
            // The same text as the running query does nothing, which avoids refetching on repeated
            // watcher events.
            val sq = query == search
            if (sq) {
                return
            }
            query = search
            searchAdapter.reset()
            // sq is always false past the early return, so header and footer start disabled and
            // pagination starts with false.
            searchAdapter.headersEnabled = sq
            searchAdapter.footersEnabled = sq
            searchAdapter.flush()
            searchList.adapter = searchAdapter
            // The results use a plain linear list; requestMainData puts the grid back when input
            // mode ends.
            searchList.layoutManager = LinearLayoutManager(activity)
            searchHandler.removeCallbacks(showSearchProgressTask)
            searchHandler.postDelayed(showSearchProgressTask, 1000)
            // The page loader reads query each time it runs, so later pages follow the current
            // query.
            searchAdapter.setPagination(sq, { page: Int ->
                App.data.search(query, page)
            }, { it }, { adapter: PaginationRecyclerViewAdapter<String, SearchItem, Unit, ArrayList<SearchItem>>,
                         data: ArrayList<SearchItem>? ->
                searchHandler.removeCallbacks(showSearchProgressTask)
                view?.findViewById<View>(R.id.search_placeholder)?.apply(::makeGone)
                // Each page is appended to the items already shown.
                data?.let { adapter.items = adapter.items + it }
                adapter.headers = listOf()
                val no = adapter.items.isEmpty()
                // The first true branch wins. Zero items show an enabled No results header and
                // hide the keyboard. One item saves the query to history and keeps the header
                // disabled, because no is false. Two or more save the query and enable a Show all
                // results header.
                when (true) {
                    no -> {
                        adapter.headers = listOf("No results")
                        adapter.headersEnabled = adapter.items.isEmpty()
                        activity?.hideKeyboard()
                    }
                    adapter.items.size == 1 -> {
                        App.data.addSearchHistory(query)
                        adapter.headers = listOf("No results")
                        adapter.headersEnabled = no
                    }
                    adapter.items.size > 1 -> {
                        App.data.addSearchHistory(query)
                        adapter.headers = listOf("Show all results")
                        adapter.headersEnabled = true
                    }
                }
                // A full page of 30 enables the loading footer for the next page; e.g. 12 results
                // leave it off.
                adapter.footersEnabled = data?.size == 30
            })
            searchAdapter.loadPage()
            activity?.let {
                AppsFlyerLib.getInstance().trackEvent(it, "Просмотр поисковой выдачи", emptyMap())
            }
        } else {
            // Resetting query means retyping the earlier text counts as a new search.
            query = search
            val searchHistory = App.data.getSearchHistory()
            if (searchHistory != null && searchHistory.isNotEmpty()) {
                searchHeaderContainer.setPadding(0, 0, 0, 0)
                val historyListAdapter = SimpleRecyclerViewAdapter(
                    searchHistory,
                    R.layout.search_product_history_list_item,
                    null
                ) { holder, item, _, _ ->
                    holder.itemView.findViewById<TextView>(R.id.history).setOnClickListener {
                        // Filling the input with a history entry triggers the watcher, which runs
                        // a search for it; the selection puts the cursor at the end.
                        searchInput.setText(item)
                        searchInput.setSelection(item.length)
                    }
                }
                searchHistoryList.adapter = historyListAdapter
                makeVisible(searchHistoryTitle)
                makeVisible(searchHistoryList)
            } else {
                // Without history, the header gets 46 dp of top padding instead of a list.
                searchHeaderContainer.setPadding(0, 46.ofIntDp(), 0, 0)
                makeGone(searchHistoryTitle)
                makeGone(searchHistoryList)
            }
            makeVisible(searchMainView)
        }
    }

    /**
     * In input mode, back leaves input mode and is consumed; otherwise the base class decides.
     */
    override fun onBackPressed(): Boolean =
        if (inputMode) {
            resetScreen()
            activity?.hideKeyboard()
            true
        } else {
            super.onBackPressed()
        }

    /**
     * A missing active network counts as offline.
     */
    internal fun isOnline(): Boolean {
        (requireActivity().getSystemService(Context.CONNECTIVITY_SERVICE)
                as ConnectivityManager).activeNetworkInfo?.let {
            return it.isConnectedOrConnecting
        }
        return false
    }

    /**
     * flag true shows the progress view and hides the list; false does the reverse.
     */
    private fun updateData(view: View, flag: Boolean) {
        val progress = view.get(R.id.progress)
        val searchList = view.get(R.id.search_list)
        if (flag) {
            progress.visibility = View.VISIBLE
            searchList.visibility = View.GONE
        } else {
            progress.visibility = View.GONE
            searchList.visibility = View.VISIBLE
        }
    }

    /**
     * setInputMode(false) runs before the text is cleared, so the watcher's performSearch sees the
     * search icon visible and returns without showing history.
     */
    fun resetScreen() {
        clearSearchList()
        setInputMode(false, view)
        searchInput.text.clear()
        query = ""
        searchInput.clearFocus()
    }

    /**
     * Suggestion entries; buildTopQueriesAdapter picks the layout and the click target from the
     * subtype.
     */
    abstract class SuggestedItem(val title: String)

    class TopQuery(title: String) : SuggestedItem(title)

    class SuggestedCatalog(title: String, val tradeId: Long) : SuggestedItem(title)

    class SuggestedProduct(title: String, val productId: Long) : SuggestedItem(title)
}
