/*
 * Shows the account menu: a profile header and a list of menu rows, switching between loading,
 * signed-out and signed-in layouts. MenuViewModel combines local login data with several RPC
 * results into a ScreenState in LiveData. The screen observes that state and sends each value to a
 * show method, which gives the row list to one shared adapter. The adapter picks a presenter for
 * each Item subtype, and row taps come back through navigateTo. onResume, pull-to-refresh and
 * onReloadRequested start a full reload, while local data flows patch the current state in place
 * without one.
 */
package ru.talvira.app.screens.menu

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.widget.ImageViewCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.android.material.appbar.AppBarLayout
import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.Job
import ru.talvira.api.model.ApiDiscountCounters
import ru.talvira.api.model.ApiNewRepliesCounters
import ru.talvira.api.model.ApiProfile
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import ru.talvira.app.App
import ru.talvira.app.BaseViewModel
import ru.talvira.app.R
import ru.talvira.app.api.RPC
import ru.talvira.app.api.totalInApp
import ru.talvira.app.databinding.ItemMenuV2LabelBinding
import ru.talvira.app.databinding.ItemMenuV2RegionBinding
import ru.talvira.app.databinding.ItemMenuV2SimpleBinding
import ru.talvira.app.databinding.ItemMenuV2SwitcherBinding
import ru.talvira.app.databinding.ItemMenuV2TitleBinding
import ru.talvira.app.databinding.ScreenMenuV2Binding
import ru.talvira.app.logic.PermissionsHelper
import ru.talvira.app.logic.navigation.TargetScreen
import ru.talvira.app.model.commons.CartContextState
import ru.talvira.app.model.local.BotMenuItem
import ru.talvira.app.screens.AppScreen
import ru.talvira.app.screens.Screen
import ru.talvira.app.screens.ScreenGroup
import ru.talvira.app.storage.AppFeatures
import ru.talvira.app.storage.LocalData
import ru.talvira.app.ui.OutlinePresets
import ru.talvira.app.utils.Event
import ru.talvira.app.utils.Format
import ru.talvira.app.utils.adapters.CommonRecyclerViewAdapter
import ru.talvira.app.utils.adapters.ListRecyclerViewAdapter
import ru.talvira.app.utils.applyPaddingExceptBottom
import ru.talvira.app.utils.collectIn
import ru.talvira.app.utils.dp
import ru.talvira.app.utils.nonZeroOrNull
import ru.talvira.app.utils.openAppSettings
import ru.talvira.app.utils.setTextFromProvider
import ru.talvira.app.utils.setTextOrHide

/**
 * The companion object holds the click, bind, inset and state handlers as plain functions, and
 * each one takes the screen or binding as an explicit argument.
 */
class MenuV2Screen :AppScreen<ScreenMenuV2Binding>(ScreenMenuV2Binding::class.java, Screen.Menu, false, group = ScreenGroup.Menu) {

    override val botMenuItem: BotMenuItem? = BotMenuItem.Menu
    /**
     * Lazy, so requireContext() is only called on first use in setupBinding or onResume, when the
     * screen has a context. It is a plain instance, not taken from a ViewModelProvider, so its
     * state lives only as long as this screen object.
     */
    private val viewModel by lazy { MenuViewModel(App.localData, App.rpc, App.features, PermissionsHelper(requireContext())) }
    /**
     * One presenter exists per Item subtype, and stable ids come from titleResId, so rows must not
     * share a title resource within one list. RegionItem uses a fixed id of 1 because
     * addSettingsItems adds exactly one region row to each list. The same adapter is attached to
     * both recyclerView and listView below.
     */
    private val adapter = ListRecyclerViewAdapter<Item>(
        CommonRecyclerViewAdapter.presenterOf<CounterItem, ItemMenuV2LabelBinding>({ titleResId.toLong() }) { adapter, position, itemData ->
            onCounterItemBind(this@MenuV2Screen, this, adapter, position, itemData)
        },
        CommonRecyclerViewAdapter.presenterOf<SimpleItem, ItemMenuV2SimpleBinding>({ titleResId.toLong() }) { adapter, position, itemData ->
            onSimpleItemBind(this@MenuV2Screen, this, adapter, position, itemData)
        },
        CommonRecyclerViewAdapter.presenterOf<SwitcherItem, ItemMenuV2SwitcherBinding>({ titleResId.toLong() }) { adapter, position, itemData ->
            onSwitcherBind(this@MenuV2Screen, this, adapter, position, itemData)
        },
        CommonRecyclerViewAdapter.presenterOf<TitleItem, ItemMenuV2TitleBinding>({ titleResId.toLong() }) { adapter, position, itemData ->
            onTitleBind(this, adapter, position, itemData)
        },
        CommonRecyclerViewAdapter.presenterOf<RegionItem, ItemMenuV2RegionBinding>({ 1L }) { adapter, position, itemData ->
            onRegionBind(this@MenuV2Screen, this, adapter, position, itemData)
        }
    )

    /**
     * The override only forwards to the binding extension below, so all view wiring stays in one
     * receiver block.
     */
    override fun setupBinding(binding: ScreenMenuV2Binding, inflater: LayoutInflater) = binding.setupBinding(inflater)

    /**
     * The extension and the override would compile to the same JVM signature
     * setupBinding(ScreenMenuV2Binding, LayoutInflater). The explicit JVM name keeps them apart.
     */
    @JvmName("setupBindingViews")
    private fun ScreenMenuV2Binding.setupBinding(inflater: LayoutInflater) {
        authorizedState.applyPaddingExceptBottom()
        unauthorizedState.applyPaddingExceptBottom()
        refreshLayout.setOnRefreshListener {
            onRefresh(this@MenuV2Screen)
        }
        subtitleText.setOnClickListener {
            onUnauthorizedAuthTap(this@MenuV2Screen, it)
        }
        secondLayout.setOnClickListener {
            onAuthorizationButtonTap(this@MenuV2Screen, it)
        }
        frameContainer.setOnClickListener {
            onProfileTap(this@MenuV2Screen, it)
        }
        authorizedBlock.setOnClickListener {
            onBonusesTap(this@MenuV2Screen, it)
        }
        menuLayout.setOnClickListener {
            onOrdersTap(this@MenuV2Screen, it)
        }
        // Neither insets listener consumes or changes the insets. Each one only resets a
        // translation in a toolbar constraint set from the current measured size of a header
        // layout.
        ViewCompat.setOnApplyWindowInsetsListener(unauthorizedAppBar) { _, insets ->
            applyAuthorizedInsets(this@setupBinding, insets)
        }
        ViewCompat.setOnApplyWindowInsetsListener(appBar) { _, insets ->
            applyUnauthorizedInsets(this@setupBinding, insets)
        }
        // Pull-to-refresh is allowed only while the app bar is fully expanded (see
        // onAppBarOffsetChanged).
        appBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
            onAppBarOffsetChanged(this@setupBinding, verticalOffset)
        })
        // Both lists share the adapter, and the adapter gets its data from whichever state is
        // being shown. Only the list inside the visible state container is seen.
        recyclerView.adapter = adapter
        recyclerView.outlineProvider = OutlinePresets.cardOutline()
        recyclerView.clipToOutline = true
        listView.adapter = adapter
        listView.outlineProvider = OutlinePresets.cardOutline()
        listView.clipToOutline = true
        loadingWidget.root.background = null
        // The screen is the lifecycle owner. The first value delivered is Loading, the initial
        // value of stateData, so the loader shows until the first reload finishes.
        viewModel.stateLiveData.observe(this@MenuV2Screen) { state -> onScreenStateChanged(this@MenuV2Screen, this@setupBinding, state) }
    }

    /**
     * Unlike onResume and pull-to-refresh, this path switches to the Loading state before
     * reloading.
     */
    fun onReloadRequested() {
        viewModel.refresh(true)
    }

    /**
     * Resets both lists and both motion toolbars, so whichever state is shown next starts at the
     * top with an expanded header.
     */
    fun resetScrollPosition() {
        binding.apply {
            recyclerView.scrollToPosition(0)
            collapsingToolbar.transitionToStart()
            listView.scrollToPosition(0)
            secondToolbar.transitionToStart()
        }
    }

    /**
     * The screen reloads without the loader each time it resumes, so the rows and counters show
     * data fetched after the last visit.
     */
    override fun onResume() {
        viewModel.refresh()
        router.removeTab(ScreenGroup.Orders)
        super.onResume()
    }

    /**
     * Scroll and toolbar state are reset on leaving, so a return visit starts at the top.
     */
    override fun onPause() {
        super.onPause()
        resetScrollPosition()
    }

    /**
     * Shows the signed-in layout, hides the other containers, stops the refresh spinner and binds
     * the header from the state.
     */
    private fun showAuthorizedState(binding: ScreenMenuV2Binding, state: ScreenState.Authorized) {
        binding.authorizedState.visibility = View.VISIBLE
        binding.unauthorizedState.visibility = View.INVISIBLE
        binding.loadingWidget.root.visibility = View.GONE
        binding.refreshLayout.isRefreshing = false
        adapter.setData(state.content)
        binding.titleText.text = state.userName
        // Zero orders hide the count: 0 becomes null through nonZeroOrNull and the view is hidden,
        // while 3 shows "3".
        binding.ordersCount.setTextOrHide(state.ordersAmount.nonZeroOrNull?.toString(), true)
        binding.apply {
            logoImage.setClipToOutline(true)
            // The logo outline is rebuilt from the order count on every update.
            logoImage.outlineProvider = OutlinePresets.badgeOutline(state.ordersAmount)
        }
        // This is null when the discount feature was off at load time or the counters request
        // returned null. In that case the bonus block is hidden and the card opens reminders
        // instead of sharing the promocode.
        val referralCounters = state.referralCounters
        if (referralCounters == null) {
            binding.authorizedBlock.visibility = View.GONE
            binding.arrowImage.setImageResource(R.drawable.n2)
            binding.priceText.setText(R.string.J7)
            binding.cardLayout.setOnClickListener { onReminderTap(this, it) }
        } else {
            binding.utekacoinAmount.setTextFromProvider {
                getString(R.string.m0, Format.formatMoney(referralCounters.balance))
            }
            binding.utekacoinHint.setTextFromProvider {
                // An expiringAmount of 0 uses a fixed string. Any other amount selects the plural
                // form by that amount and passes it as the first format argument, with expiringAt
                // as the second. For example, 5 picks the form for 5 and formats it with 5 and the
                // date.
                if (referralCounters.expiringAmount == 0) {
                    getString(R.string.Hd)
                } else {
                    resources.getQuantityString(
                        R.plurals.B,
                        referralCounters.expiringAmount,
                        referralCounters.expiringAmount,
                        referralCounters.expiringAt
                    )
                }
            }
            binding.authorizedBlock.visibility = View.VISIBLE
            binding.arrowImage.setImageResource(R.drawable.m2)
            binding.priceText.setText(R.string.Fd)
            binding.cardLayout.setOnClickListener { onSharePromocodeTap(this, it) }
        }
        // With no cards (only a confirmed empty list), the footer opens the list of card types
        // instead of the user's cards.
        if (state.hasLoyaltyCards) {
            binding.footerLayout.setOnClickListener { onLoyaltyCardListTap(this, it) }
        } else {
            binding.footerLayout.setOnClickListener { onLoyaltyCardTypeListTap(this, it) }
        }
        // Asks the app bar to dispatch insets again, so its insets listener recomputes the header
        // translation after this header update.
        binding.appBar.requestApplyInsets()
    }

    /**
     * Leaves the adapter data and the refresh spinner as they are. Only the containers switch.
     */
    private fun showLoadingState(binding: ScreenMenuV2Binding) {
        binding.authorizedState.visibility = View.INVISIBLE
        binding.unauthorizedState.visibility = View.INVISIBLE
        binding.loadingWidget.root.visibility = View.VISIBLE
    }

    /**
     * The header views are not touched here; only the row list and container visibility change.
     */
    private fun showUnauthorizedState(binding: ScreenMenuV2Binding, state: ScreenState.Unauthorized) {
        binding.unauthorizedState.visibility = View.VISIBLE
        binding.authorizedState.visibility = View.INVISIBLE
        binding.loadingWidget.root.visibility = View.GONE
        binding.refreshLayout.isRefreshing = false
        adapter.setData(state.content)
    }

    /**
     * Each target logs an event and then opens a screen. Logout goes to mainViewModel instead of
     * the router. AppSettings logs whether the user is signed out and does nothing if the screen
     * has no activity.
     */
    private fun navigateTo(targetScreen: NavigationTarget) {
        when (targetScreen) {
            NavigationTarget.FAQ -> {
                logEvent("FAQ tap")
                router.openTarget(TargetScreen.FAQ)
            }
            NavigationTarget.Chat -> {
                logEvent("Chat tap")
                router.openTarget(TargetScreen.Chat(TargetScreen.Chat.Source.Account))
            }
            NavigationTarget.Promotions -> {
                logEvent("Promotions tap")
                router.openTarget(TargetScreen.PromotionList)
            }
            NavigationTarget.Reviews -> {
                logEvent("My reviews tap")
                router.openTarget(TargetScreen.OwnReviewList())
            }
            NavigationTarget.Prescriptions -> {
                logEvent("Prescription list tap")
                router.openTarget(TargetScreen.PrescriptionList)
            }
            NavigationTarget.Reminders -> {
                logEvent("Reminder list tap")
                router.openTarget(TargetScreen.ReminderList())
            }
            NavigationTarget.OrderedProducts -> {
                logEvent("Ordered products tap")
                router.openTarget(TargetScreen.OrderedProducts)
            }
            NavigationTarget.Notifications -> {
                logEvent("Notifications tap")
                router.openTarget(TargetScreen.NotificationSettings)
            }
            NavigationTarget.Logout -> {
                logEvent("exit")
                mainViewModel.logout()
            }
            NavigationTarget.AppSettings -> {
                logEvent("detect location", "button" to !App.localData.isLoggedIn)
                activity?.openAppSettings()
            }
            NavigationTarget.About -> {
                logEvent("About tap")
                router.openTarget(TargetScreen.About)
            }
            NavigationTarget.Partners -> {
                logEvent("Partner list tap")
                router.openTarget(TargetScreen.PartnerList)
            }
        }
    }

    /**
     * topMargin is given to setMargins in pixels. The logout row passes 24.dp, and every other row
     * keeps 0.
     */
    private data class SimpleItem(
        val titleResId: Int,
        val iconResId: Int,
        val targetScreen: NavigationTarget,
        val iconStyle: IconStyle = IconStyle.Default,
        val topMargin: Int = 0
    ) :
        Item

    /**
     * The label is a lambda so it can be resolved with a Context at bind time. Data class equality
     * compares lambdas by reference, so two CounterItems built separately with the same amount are
     * not equal.
     */
    private data class CounterItem(
        val titleResId: Int,
        val iconResId: Int,
        val labelProvider: (Context) -> CharSequence?,
        val targetScreen: NavigationTarget,
        val backgroundResId: Int
    ) : Item {

        /**
         * Wraps a plain amount in a label provider. The reminders row overrides the default
         * counter background.
         */
        constructor(
            titleResId: Int,
            iconResId: Int,
            amount: Int?,
            targetScreen: NavigationTarget,
            backgroundResId: Int = R.drawable.O
        ) : this(titleResId, iconResId, { formatAmountLabel(amount) }, targetScreen, backgroundResId)

        /**
         * Replaces only the label, and keeps the title, icon, target and background. The replies
         * flow uses this to update the reviews row in place.
         */
        fun withActive(active: Int): CounterItem = copy(labelProvider = { formatAmountLabel(active) })

        companion object {
            // Zero and missing amounts show no label
            private fun formatAmountLabel(amount: Int?): String? {
                if (amount == null) return null
                if (amount == 0) return null
                return amount.toString()
            }
        }
    }

    /**
     * This is a plain class, so equality is by identity. Every rebuild or region change produces a
     * row that differs from the old one.
     */
    private class RegionItem(val titleResId: Int, val selection: String) : Item

    /**
     * checked is a snapshot of the location permission taken when the list was built. It changes
     * only when the list is rebuilt.
     */
    private data class SwitcherItem(
        val checked: Boolean,
        val titleResId: Int,
        val iconResId: Int,
        val targetScreen: NavigationTarget,
        val iconStyle: IconStyle = IconStyle.Default
    ) :
        Item

    private data class TitleItem(val titleResId: Int) : Item

    /**
     * Pairs the icon tint with the icon background tint. Simple rows and switcher rows both apply
     * it at bind time.
     */
    private enum class IconStyle(@ColorRes val iconColorRes: Int, @ColorRes val iconBackgroundColorRes: Int) {
        Default(R.color.E, R.color.y),
        Logout(R.color.D, R.color.F)
    }

    /**
     * Every value is handled in navigateTo's exhaustive when, so adding a value requires a branch
     * there.
     */
    private enum class NavigationTarget {
        FAQ,
        Chat,
        Promotions,
        Reviews,
        Prescriptions,
        Reminders,
        OrderedProducts,
        Notifications,
        Logout,
        AppSettings,
        About,
        Partners
    }

    /**
     * The adapter registers a presenter for all five implementations, so a new subtype needs a new
     * presenter.
     */
    sealed interface Item

    /**
     * Loading carries no content. The other two states each carry the complete row list the
     * adapter shows.
     */
    sealed interface ScreenState {
        object Loading : ScreenState
        data class Unauthorized(val content: List<Item>, val showError: Boolean = false) : ScreenState
        data class Authorized(
            val userName: String,
            val referralCounters: ApiDiscountCounters?,
            val ordersAmount: Int,
            val hasLoyaltyCards: Boolean,
            val content: List<Item>
        ) : ScreenState
    }

    /**
     * Loads the menu data and publishes ScreenState. It also listens to local data flows so that
     * single fields can change without a network reload.
     */
    private class MenuViewModel(
        private val localData: LocalData,
        private val rpc: RPC,
        private val features: AppFeatures,
        private val permissionsHelper: PermissionsHelper
    ) :
        BaseViewModel(Screen.Menu) {

        /**
         * The last data passed to updateState. The profile flow reads it so it can rebuild the
         * state with a new profile and keep the fetched counters.
         */
        @Volatile
        private var menuData: MenuData? = null
        /**
         * Gives each AuthorizedData a new id, so a reload never produces a value equal to the
         * previous one, even when every fetched field is the same.
         */
        private val idCounter = AtomicLong()
        private val stateData = MutableLiveData<ScreenState>(ScreenState.Loading)
        val stateLiveData: LiveData<ScreenState> get() = stateData
        /**
         * The load in progress, if any. reloadData cancels it before starting another load.
         */
        @Volatile
        private var reloadJob: Job? = null

        init {
            // A new profile rebuilds the whole signed-in state through updateState, which also
            // reapplies the order count from localData. This happens only when the last loaded
            // data was signed-in; a null profile is ignored.
            localData.userProfileFlow.collectIn(viewModelScope) { profile ->
                if (profile == null) return@collectIn
                (menuData as? MenuData.AuthorizedData)?.let { updateState(it.copy(userProfile = profile)) }
            }
            // This patches only ordersAmount on the current Authorized state; menuData is left
            // unchanged. The next updateState takes the count from localData.lastOrderStats again.
            localData.lastOrderStatsFlow.collectIn(viewModelScope) { counters ->
                if (counters == null) return@collectIn
                (stateData.value as? ScreenState.Authorized)?.let { stateData.value = it.copy(ordersAmount = counters.active) }
            }
            // A search context is reduced to its base context, so only a city or a region decides
            // the region row.
            localData.cartContextFlow.collectIn(viewModelScope) { userState ->
                val generalContext = when (userState) {
                    is CartContextState.GeneralContext -> userState
                    is CartContextState.SearchContext -> userState.baseContext
                }
                // These use the same label resources as buildRegionItem: g for a city and k for a
                // region.
                val regionItem = when (generalContext) {
                    is CartContextState.City -> RegionItem(R.string.g, generalContext.city.title)
                    is CartContextState.Region -> RegionItem(R.string.k, generalContext.region.title)
                }
                // Swaps only the region row and keeps every other row the same instance. The
                // Loading state has no rows and is left alone.
                fun Item.withRegionItem() = if (this is RegionItem) regionItem else this
                (stateData.value as? ScreenState.Unauthorized)?.let {
                    stateData.value = it.copy(content = it.content.map { item -> item.withRegionItem() })
                }
                (stateData.value as? ScreenState.Authorized)?.let {
                    stateData.value = it.copy(content = it.content.map { item -> item.withRegionItem() })
                }
            }
            // Only the signed-in state has the reviews counter, so a null value or any other state
            // is ignored.
            localData.lastRepliesCountersFlow.collectIn(viewModelScope) { replies ->
                if (replies == null) return@collectIn
                (stateData.value as? ScreenState.Authorized)?.let {
                    // The row is found by its title resource, R.string.o, which
                    // buildAuthorizedList uses only for the reviews counter. A total of 0 hides
                    // the label, as formatAmountLabel does.
                    fun Item.withRepliesCount() = if (this is CounterItem && titleResId == R.string.o) withActive(replies.totalInApp) else this
                    stateData.value = it.copy(content = it.content.map { item -> item.withRepliesCount() })
                }
            }
        }

        /**
         * Row order: promotions, reviews counter, optional prescriptions counter, reminders
         * counter, ordered products, chat, FAQ, settings section, notifications, footer section,
         * and logout last.
         */
        private fun buildAuthorizedList(hasPrescriptions: Boolean, prescriptionAmount: Int?, replies: ApiNewRepliesCounters?): MutableList<Item> {
            val list = ArrayList<Item>()
            list.add(SimpleItem(R.string.vb, R.drawable.q2, NavigationTarget.Promotions))
            list.add(CounterItem(R.string.o, R.drawable.N2, replies?.totalInApp, NavigationTarget.Reviews))
            // The prescriptions row is added only when the profile reports prescriptions.
            // prescriptionAmount is then the loaded count.
            if (hasPrescriptions) {
                list.add(CounterItem(R.string.j, R.drawable.l2, prescriptionAmount, NavigationTarget.Prescriptions))
            }
            // This counter takes its number from localData.lastActiveRemindersCount and uses its own
            // counter background.
            list.add(CounterItem(R.string.l, R.drawable.M2, localData.lastActiveRemindersCount, NavigationTarget.Reminders, R.drawable.s))
            list.add(SimpleItem(R.string.aa, R.drawable.B2, NavigationTarget.OrderedProducts))
            list.add(SimpleItem(R.string.f, R.drawable.K2, NavigationTarget.Chat))
            list.add(SimpleItem(R.string.Z4, R.drawable.L2, NavigationTarget.FAQ))
            addSettingsItems(list)
            list.add(SimpleItem(R.string.h, R.drawable.J2, NavigationTarget.Notifications))
            addFooterItems(list)
            // The logout row uses the Logout icon colors and a 24dp top gap to set it apart from
            // the footer.
            list.add(SimpleItem(R.string.q, R.drawable.V, NavigationTarget.Logout, IconStyle.Logout, 24.dp))
            return list
        }

        /**
         * The signed-out list has no counters and no logout row. FAQ comes first here with its own
         * title resource.
         */
        private fun buildUnauthorizedList(): MutableList<Item> {
            val list = ArrayList<Item>()
            list.add(SimpleItem(R.string.g6, R.drawable.L2, NavigationTarget.FAQ))
            list.add(SimpleItem(R.string.f, R.drawable.K2, NavigationTarget.Chat))
            list.add(SimpleItem(R.string.vb, R.drawable.q2, NavigationTarget.Promotions))
            addSettingsItems(list)
            addFooterItems(list)
            return list
        }

        /**
         * The settings section is a title, the region row and a location switch whose checked
         * state is read from permissionsHelper now, at build time.
         */
        private fun addSettingsItems(list: MutableList<Item>) {
            list.add(TitleItem(R.string.p))
            list.add(buildRegionItem())
            list.add(SwitcherItem(checked = permissionsHelper.hasLocationPermission(), R.string.V5, R.drawable.z1, NavigationTarget.AppSettings))
        }

        /**
         * The footer section is a title followed by the About and Partners rows. Both lists end
         * with it, except that the signed-in list adds logout after it.
         */
        private fun addFooterItems(list: MutableList<Item>) {
            list.add(TitleItem(R.string.e))
            list.add(SimpleItem(R.string.d, R.drawable.i2, NavigationTarget.About))
            list.add(SimpleItem(R.string.i, R.drawable.W, NavigationTarget.Partners))
        }

        /**
         * A selected geo object takes priority and is labelled as a city. Otherwise the selected
         * region's title is used, or an empty title when no region is stored.
         */
        private fun buildRegionItem(): RegionItem {
            val selectedGeoObject = localData.geoObject
            return if (selectedGeoObject == null)
                RegionItem(
                    R.string.k,
                    localData.selectedRegion?.title ?: ""
                )
            else RegionItem(
                R.string.g,
                selectedGeoObject.title
            )
        }

        /**
         * Stores the data first, so the profile flow sees it, and then maps it to a new
         * ScreenState with a newly built row list. The order count comes from localData at this
         * moment, or 0 if none is stored.
         */
        private fun updateState(state: MenuData) {
            this.menuData = state
            stateData.value = when (state) {
                MenuData.Unauthorized -> ScreenState.Unauthorized(buildUnauthorizedList())
                is MenuData.AuthorizedData -> ScreenState.Authorized(
                    state.userProfile.name,
                    state.referralCounters,
                    localData.lastOrderStats?.active ?: 0,
                    state.hasLoyaltyCards,
                    buildAuthorizedList(state.userProfile.hasPrescriptions, state.prescriptionCount, state.replies)
                )
            }
        }

        private fun clearReloadJob(error: Throwable?) {
            reloadJob = null
        }

        /**
         * refresh(true) shows the loader before reloading. refresh() keeps the current content on
         * screen until the new state arrives.
         */
        fun refresh(showLoader: Boolean = false) {
            if (showLoader) stateData.value = ScreenState.Loading
            reloadData()
        }

        /**
         * loadProfile can be swapped for another suspend source. By default it calls
         * rpc.loadProfile().
         */
        private fun reloadData(loadProfile: suspend () -> ApiProfile? = { rpc.loadProfile() }) {
            // Only one load runs at a time: starting a new one cancels the previous job first.
            reloadJob?.cancel()
            // The discount flag is read once, before the job starts, so a load uses the same value
            // from start to end.
            val withReferral = features.enableDiscount
            // When localData.isLoggedIn is false, the unauthorized state is built at once on
            // the calling thread, and no job is created.
            val job = if (localData.isLoggedIn) launch {
                // The loyalty cards and replies requests, and the discount request when enabled,
                // start concurrently before the profile is awaited. This lets them overlap with
                // the profile call.
                val loyaltyCardsRequest = scope.async { rpc.loadLoyaltyCards() }
                val repliesRequest = scope.async { rpc.loadNewRepliesCounters() }
                val referralCountersRequest = if (withReferral) scope.async { rpc.discountCounters() } else null
                val userProfile = loadProfile()
                // A null profile ends the load with the signed-out list and showError set to true.
                if (userProfile == null) {
                    stateData.value = ScreenState.Unauthorized(buildUnauthorizedList(),true)
                    return@launch
                }
                val hasPrescriptions = userProfile.hasPrescriptions
                // The prescription count is fetched only after the profile says prescriptions
                // exist, so this call runs after the profile call, not alongside it.
                val prescriptionCount = if (hasPrescriptions) rpc.loadPrescriptionCount() else null
                // A failed request (null) counts as having cards; only an empty list hides them
                val hasLoyaltyCards = loyaltyCardsRequest.await()?.isEmpty() != true
                // All concurrent results are awaited before one updateState call, so the screen
                // switches to the signed-in state only once.
                val discountCounters = referralCountersRequest?.await()
                val repliesCounters = repliesRequest.await()
                updateState(
                    MenuData.AuthorizedData(
                        idCounter.getAndIncrement(),
                        userProfile,
                        hasLoyaltyCards,
                        prescriptionCount,
                        repliesCounters,
                        discountCounters
                    )
                )
            } else {
                // The signed-out state needs no network, so it is built at once and no job is
                // kept.
                updateState(MenuData.Unauthorized)
                null
            }
            // The slot is cleared, while it still holds this job, whether the job completes,
            // fails or is cancelled. The error argument is not inspected.
            job?.invokeOnCompletion { if (reloadJob === job) clearReloadJob(it) }
            // If the job had already finished when the handler was registered, the check above
            // fails and a finished job stays in the slot. Calling cancel() on that job later does
            // nothing.
            reloadJob = job
        }

        /**
         * The loaded inputs for the screen, kept apart from ScreenState so that rows can be
         * rebuilt without fetching again.
         */
        private sealed interface MenuData {
            data object Unauthorized : MenuData
            data class AuthorizedData(
                val id: Long,
                val userProfile: ApiProfile,
                val hasLoyaltyCards: Boolean,
                val prescriptionCount: Int?,
                val replies: ApiNewRepliesCounters?,
                val referralCounters: ApiDiscountCounters?
            ) : MenuData
        }
    }

    companion object {

        private fun onAppBarOffsetChanged(binding: ScreenMenuV2Binding, verticalOffset: Int) {
            // The refresh gesture is enabled only when the offset is exactly 0. For example, an
            // offset of 0 (fully expanded) enables it, and -40 disables it.
            binding.refreshLayout.isEnabled = verticalOffset == 0
        }

        private fun onBonusesTap(screen: MenuV2Screen, v: View) {
            screen.logEvent("Bonuses tap")
            screen.router.openTarget(TargetScreen.ReferralTransactions)
        }

        private fun onRefresh(screen: MenuV2Screen) {
            screen.viewModel.refresh()
        }

        /**
         * Maps each state to its show method. The when is exhaustive over the sealed ScreenState.
         */
        private fun onScreenStateChanged(screen: MenuV2Screen, binding: ScreenMenuV2Binding, state: ScreenState) {
            when (state) {
                ScreenState.Loading -> screen.showLoadingState(binding)
                is ScreenState.Unauthorized -> screen.showUnauthorizedState(binding, state)
                is ScreenState.Authorized -> screen.showAuthorizedState(binding, state)
            }
        }

        private fun onReminderTap(screen: MenuV2Screen, v: View) {
            screen.logEvent("Reminder list tap")
            screen.router.openTarget(TargetScreen.ReminderList())
        }

        private fun onSwitcherRowClick(binding: ItemMenuV2SwitcherBinding, view: View) {
            // Toggling the switch fires its checked listener, so a tap on the row and a tap on the
            // switch both reach navigateTo(AppSettings).
            binding.switcher.toggle()
        }

        private fun onSharePromocodeTap(screen: MenuV2Screen, v: View) {
            screen.logEvent("Share promocode tap")
            screen.router.openTarget(TargetScreen.SharePersonalPromocode)
        }

        private fun onLoyaltyCardListTap(screen: MenuV2Screen, view: View) {
            screen.logEvent("Discount card list tap")
            screen.router.openTarget(TargetScreen.LoyaltyCardList)
        }

        private fun onProfileTap(screen: MenuV2Screen, v: View) {
            // The profile opens only when localData.isLoggedIn is true. The two authorization
            // handlers below use the opposite check.
            if (App.localData.isLoggedIn) {
                screen.logEvent("Profile tap")
                screen.router.openTarget(TargetScreen.Profile)
            }
        }

        private fun onOrdersTap(screen: MenuV2Screen, view: View) {
            screen.logEvent("Orders tap")
            screen.router.openTarget(TargetScreen.OrderList())
        }

        private fun onUnauthorizedAuthTap(screen: MenuV2Screen, v: View) {
            if (!App.localData.isLoggedIn) {
                screen.logEvent("Authorization tap")
                screen.router.openTarget(TargetScreen.MenuAuthorization)
            }
        }

        private fun onAuthorizationButtonTap(screen: MenuV2Screen, v: View) {
            if (!App.localData.isLoggedIn) {
                screen.logEvent("Authorization tap")
                screen.router.openTarget(TargetScreen.MenuAuthorization)
            }
        }

        private fun onLoyaltyCardTypeListTap(screen: MenuV2Screen, view: View) {
            screen.logEvent("Discount card list tap")
            screen.router.openTarget(TargetScreen.LoyaltyCardTypeList)
        }

        /**
         * The counter label is computed from the item's provider with the view's context. The
         * background is set on every bind because the reminders row uses a different one.
         */
        private fun onCounterItemBind(screen: MenuV2Screen, b: ItemMenuV2LabelBinding, adapter: CommonRecyclerViewAdapter<*>, pos: Int, item: CounterItem) {
            b.labelText.setText(item.titleResId)
            b.iconView.setImageResource(item.iconResId)
            b.counter.setTextFromProvider(true, item.labelProvider)
            b.counter.setBackgroundResource(item.backgroundResId)
            b.root.setOnClickListener { onCounterItemClick(screen, item, it) }
        }

        private fun onSimpleItemBind(screen: MenuV2Screen, b: ItemMenuV2SimpleBinding, adapter: CommonRecyclerViewAdapter<*>, pos: Int, item: SimpleItem) {
            b.apply {
                titleText.setText(item.titleResId)
                iconView.setImageResource(item.iconResId)
                ImageViewCompat.setImageTintList(iconView, ContextCompat.getColorStateList(iconView.context, item.iconStyle.iconColorRes))
                iconView.backgroundTintList = ContextCompat.getColorStateList(iconView.context, item.iconStyle.iconBackgroundColorRes)
            }
            b.root.setOnClickListener { onSimpleItemClick(screen, item, it) }
            // The margin is reset on every bind because rows are recycled. Without it, a view last
            // bound to the logout row would keep its 24dp top gap.
            b.root.layoutParams = (b.root.layoutParams as ViewGroup.MarginLayoutParams).apply { setMargins(0, item.topMargin, 0, 0) }
        }

        private fun onSwitcherBind(screen: MenuV2Screen, b: ItemMenuV2SwitcherBinding, adapter: CommonRecyclerViewAdapter<*>, pos: Int, item: SwitcherItem) {
            b.apply {
                titleText.setText(item.titleResId)
                iconView.setImageResource(item.iconResId)
                ImageViewCompat.setImageTintList(iconView, ContextCompat.getColorStateList(iconView.context, item.iconStyle.iconColorRes))
                iconView.backgroundTintList = ContextCompat.getColorStateList(iconView.context, item.iconStyle.iconBackgroundColorRes)
            }
            // The listener is removed before the stored state is applied, so binding does not fire
            // onSwitcherChanged and open settings. It is attached again afterwards.
            b.switcher.setOnCheckedChangeListener(null)
            b.switcher.isChecked = item.checked
            b.switcher.setOnCheckedChangeListener { _, checked -> onSwitcherChanged(screen, item, checked) }
            b.root.setOnClickListener { onSwitcherRowClick(b, it) }
        }

        private fun onTitleBind(b: ItemMenuV2TitleBinding, adapter: CommonRecyclerViewAdapter<*>, pos: Int, item: TitleItem) {
            b.titleText.setText(item.titleResId)
        }

        private fun applyUnauthorizedInsets(binding: ScreenMenuV2Binding, insets: WindowInsetsCompat): WindowInsetsCompat {
            // Sets the profile layout's translation in the constraint set to its measured height
            // plus its bottom margin. For example, a height of 120 and a margin of 16 give 136f.
            // If the constraint set is missing, nothing changes.
            binding.collapsingToolbar.getConstraintSet(R.id.D6)?.let { set ->
                set.setTranslationY(
                    binding.profileLayout.id,
                    (binding.profileLayout.measuredHeight + (binding.profileLayout.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin).toFloat()
                )
            }
            return insets
        }

        private fun applyAuthorizedInsets(binding: ScreenMenuV2Binding, insets: WindowInsetsCompat): WindowInsetsCompat {
            // Same calculation for secondLayout in the second toolbar's constraint set: measured
            // height plus bottom margin, as a float translation.
            binding.secondToolbar.getConstraintSet(R.id.D6)?.let { set ->
                set.setTranslationY(
                    binding.secondLayout.id,
                    (binding.secondLayout.measuredHeight + (binding.secondLayout.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin).toFloat()
                )
            }
            return insets
        }

        private fun onCounterItemClick(screen: MenuV2Screen, item: CounterItem, view: View) {
            screen.navigateTo(item.targetScreen)
        }

        private fun onSimpleItemClick(screen: MenuV2Screen, item: SimpleItem, view: View) {
            screen.navigateTo(item.targetScreen)
        }

        /**
         * Any change of the switch, on or off, opens app settings. The new checked value is not
         * used, and the shown state is updated on the next list rebuild.
         */
        private fun onSwitcherChanged(screen: MenuV2Screen, item: SwitcherItem, checked: Boolean) {
            screen.navigateTo(item.targetScreen)
        }

        private fun onRegionBind(screen: MenuV2Screen, b: ItemMenuV2RegionBinding, adapter: CommonRecyclerViewAdapter<*>, pos: Int, item: RegionItem) {
            b.titleView.setText(item.selection)
            b.selectionText.setText(item.titleResId)
            // A tap on the region row opens location selection in both signed-in and signed-out
            // states.
            b.root.setOnClickListener { onChangeRegionClick(screen, it) }
        }

        private fun onChangeRegionClick(screen: MenuV2Screen, v: View) {
            screen.logEvent("Change region tap")
            screen.router.openTarget(TargetScreen.AccountSelectLocation())
        }
    }
}
