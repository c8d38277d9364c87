/*
 * Builds a home screen with a list of blocks, a row of entry-point headers, a query input and a
 * web view. l1 loads the configured URL, attaches the three advert controllers to blocksAdapter
 * and adds the query watcher; g1 undoes each step, so the two calls must alternate. Order-counter
 * changes reload the content, while reminder changes rewrite only the matching entry point's
 * badge. FakeViewModel holds the list data in LiveData and StateFlow and republishes headers
 * whenever its active index changes.
 */
package ru.talvira.app.screens

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.talvira.api.model.ApiOrderCounters
import ru.talvira.app.App
import ru.talvira.app.BaseViewModel
import ru.talvira.app.R
import ru.talvira.app.api.RPC
import ru.talvira.app.database.AppDatabase
import ru.talvira.app.databinding.ScreenHomeV2Binding
import ru.talvira.app.logic.navigation.NavigationHelper
import ru.talvira.app.logic.navigation.TargetScreen
import ru.talvira.app.storage.AppFeatures
import ru.talvira.app.storage.LocalCachedData
import ru.talvira.app.storage.LocalData
import ru.talvira.app.utils.adapters.AListRecyclerViewAdapter
import ru.talvira.app.utils.adapters.ListHolderRecyclerViewAdapter
import ru.talvira.app.utils.hideKeyboard
import ru.talvira.app.utils.image.ImageHelper
import ru.talvira.app.widgets.AdvertsBlockInListController
import ru.talvira.app.widgets.AdvertsGroupBlockInListController

class HomeV2Screen : AHomeScreen<ScreenHomeV2Binding>(), IOrderCountsAware, IRemindersAware {
    /**
     * Koin's viewModel delegate resolves lazily, so the model is created on first use, which in
     * this class is onShown in n1.
     */
    private val fakeViewModel: FakeViewModel by viewModel()
    /**
     * Two of the three controllers share a type but are separate instances; all are attached in l1
     * and detached in g1.
     */
    private val mainAdvertsController: AdvertsBlockInListController = AdvertsBlockInListController(this)
    private val groupAdvertsController: AdvertsGroupBlockInListController = AdvertsGroupBlockInListController(this)
    private val secondAdvertsController: AdvertsBlockInListController = AdvertsBlockInListController(this)
    private val blocksAdapter: AListRecyclerViewAdapter<Block> = AListRecyclerViewAdapter()
    private val listHolderAdapter: ListHolderRecyclerViewAdapter<Any> = ListHolderRecyclerViewAdapter()
    private val entryPointsAdapter: ListHolderRecyclerViewAdapter<Header> = ListHolderRecyclerViewAdapter()
    private val queryTextChangeListener = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable?) {}
    }

    /**
     * onActiveRemindersChanged matches on name, so if two entry points share a name, both get the
     * new counter.
     */
    interface Header {
        val name: String
    }

    /**
     * Mirrors l1 step by step. If the watcher were not removed here, the next l1 would register it
     * a second time, because an EditText keeps every watcher added to it.
     */
    override fun g1() {
        super.g1()
        binding.webView.loadUrl("about:blank")
        binding.queryInput.removeTextChangedListener(queryTextChangeListener)
        mainAdvertsController.detach()
        groupAdvertsController.detach()
        secondAdvertsController.detach()
        hideKeyboard()
    }

    override fun onTabReselected() {
        binding.recyclerView.z1(0)
        // An empty blocksAdapter triggers onReload, while a filled one is only passed to z1(0).
        if (blocksAdapter.items.isEmpty()) {
            onReload()
        }
    }

    override fun l1() {
        super.l1()
        // A null webViewUrl keeps what the web view already shows, which after g1 is the blank
        // page.
        val url = homeConfig().webViewUrl
        if (url != null) {
            binding.webView.loadUrl(url)
        }
        // Advert blocks are re-attached to the list, so all of its items are refreshed
        mainAdvertsController.attach(blocksAdapter)
        groupAdvertsController.attach(blocksAdapter)
        secondAdvertsController.attach(blocksAdapter)
        blocksAdapter.y(0, blocksAdapter.items.size)
        binding.queryInput.addTextChangedListener(queryTextChangeListener)
    }

    override fun n1() {
        super.n1()
        fakeViewModel.onShown()
        // Sent on every n1 call, with M() and a fixed title string.
        analytics().trackScreen(M(), "\u0413\u043b\u0430\u0432\u043d\u0430\u044f")
    }

    override fun onOrderCountsChanged(ordersCount: ApiOrderCounters) {
        // The counter values are ignored, and any change causes a full reloadContent.
        reloadContent()
    }

    // Shows the number of active reminders on the reminders entry point
    override fun onActiveRemindersChanged(active: Int) {
        // Stays false when no EntryPointHeader is named "Reminder list", so the adapter is left
        // untouched. Example: [A, Reminder list "2"] with active 5 becomes [A, Reminder list "5"],
        // and changed is true.
        var changed = false
        val list = entryPointsAdapter.items.map { header ->
            if (header is EntryPointHeader && header.name == "Reminder list") {
                changed = true
                header.withCounter(active)
            } else {
                header
            }
        }
        if (changed) {
            entryPointsAdapter.updateItems(list)
        }
    }

    override fun openScreen(targetBuilder: TargetScreen, skipMe: Boolean?) {
        // Search on the host is turned off before navigation is delegated.
        screenHost().setSearchActive(false)
        super.openScreen(targetBuilder, skipMe)
    }

    private interface Block

    /**
     * type names which of the three advert groups the block stands for, and bottomPadding defaults
     * to 0.
     */
    private data class AdvertPagerBlockBlock(
        val type: Type,
        val backgroundResId: Int,
        val bottomPadding: Int = 0
    ) : Block {
        enum class Type {
            MainAdverts,
            GroupAdverts,
            SecondAdverts
        }
    }

    private data class BannerReferralBlock(val bonusesAmount: Int) : Block

    companion object

    data class EntryPointHeader(
        val id: Long,
        override val name: String,
        val eventParams: Map<String, Any>,
        val titleProvider: (Context) -> CharSequence,
        val iconResId: Int,
        val indicatorText: String?,
        val counterBackgroundResId: Int,
        val onClick: () -> Unit
    ) : Header {

        /**
         * Converts the counter through indicatorOf. For example, 5 gives "5", 0 gives null, and -2
         * gives "-2" because only zero is filtered.
         */
        constructor(
            name: String,
            eventParams: Map<String, Any> = emptyMap(),
            titleResId: Int,
            iconResId: Int,
            counter: Int,
            counterBackground: Int = R.drawable.counter_background,
            onClick: () -> Unit
        ) : this(name, eventParams, titleResId, iconResId, indicatorOf(counter), counterBackground, onClick)

        /**
         * The id is titleResId widened to Long, so titleResId 42 gives id 42L, and two entry
         * points with the same title resource share an id. The title is resolved from the Context
         * each time titleProvider is called.
         */
        constructor(
            name: String,
            eventParams: Map<String, Any> = emptyMap(),
            titleResId: Int,
            iconResId: Int,
            indicatorText: String? = null,
            counterBackground: Int = R.drawable.counter_background,
            onClick: () -> Unit
        ) : this(
            titleResId.toLong(),
            name,
            eventParams,
            { context -> context.getText(titleResId) },
            iconResId,
            indicatorText,
            counterBackground,
            onClick
        )

        /**
         * copy keeps every other field, onClick included, so only the badge text changes, and
         * withCounter(0) clears it.
         */
        fun withCounter(active: Int): EntryPointHeader = copy(indicatorText = indicatorOf(active))

        companion object {
            // A zero counter shows no indicator
            private fun indicatorOf(counter: Int): String? {
                if (counter == 0) {
                    return null
                }
                return counter.toString()
            }
        }
    }

    /**
     * Passes Screen.Home to BaseViewModel and gets its dependencies through the constructor.
     */
    private class FakeViewModel(
        private val data: LocalData,
        private val rpc: RPC,
        private val features: AppFeatures,
        private val cachableData: LocalCachedData,
        private val navigator: NavigationHelper,
    ) : BaseViewModel(Screen.Home) {

        @Volatile
        private var requestCounter = 0

        @Volatile
        private var hasPromotions = false

        private val discountCards: MutableLiveData<List<Any>> = MutableLiveData()
        private val blocks: MutableLiveData<List<Any>> = MutableLiveData(emptyList())
        private val groups: MutableLiveData<List<Any>> = MutableLiveData(emptyList())
        private val contentLiveData: MutableLiveData<List<Any>> = MutableLiveData(emptyList())
        private val banners: MutableLiveData<List<Any>> = MutableLiveData(emptyList())
        private val categories = MutableLiveData<List<Any>>(emptyList())
        private val canBeUsefulProducts = MutableLiveData<List<Any>>(emptyList())
        private val faq = MutableLiveData<List<Any>>(emptyList())
        private val discountCardList = MutableLiveData<List<Any>>(emptyList())
        private val promotions = MutableLiveData<List<Any>>(emptyList())

        private val headers = MutableStateFlow<List<Any>>(emptyList())
        /**
         * asLiveData collects headers only while items has active observers and hands the latest
         * list to each new observer.
         */
        val items: LiveData<List<Any>> = headers.asLiveData()

        private val cards = MutableLiveData<List<Any>>(emptyList())
        private val mainAdverts = MutableLiveData<List<Any>>(emptyList())
        private val groupAdverts = MutableLiveData<List<Any>>(emptyList())
        private val extras = MutableLiveData<List<Any>>(emptyList())

        val user = data.observeUser().asLiveData()

        private val activeIndex = MutableStateFlow(0)
        /**
         * With replay 1 a late subscriber still gets the last event. DROP_OLDEST means an emit
         * never suspends, so a new event replaces one that has not been read.
         */
        val events = MutableSharedFlow<Any>(
            replay = 1,
            onBufferOverflow = BufferOverflow.DROP_OLDEST
        )

        init {
            // A StateFlow emits its current value on collection, so publishHeadersOf runs once at
            // creation for index 0 and then once for each distinct new index. Setting an equal
            // index does not republish, and the collection ends with viewModelScope.
            activeIndex.onEach {
                publishHeadersOf()
            }.launchIn(viewModelScope)
        }

        /**
         * Both are read from App on each access rather than captured when the model is built.
         */
        private val database: AppDatabase get() = App.database
        private val imageHelper: ImageHelper get() = App.imageHelper
    }
}
