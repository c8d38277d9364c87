/*
 * Shows the delivery-option step of checkout. It fetches express and standard options for the cart
 * and address in parallel, merges them per partner, filters and sorts them, and lets the user
 * commit a time slot before the cart is checked on the server. reloadData starts two loadListAsync
 * requests whose results land in loadedOptions on the main thread. updateContent then rebuilds the
 * visible list, trims stale selections and feeds the adapter, whose row presenters read
 * selectedTimeSlot and selectedTimeSlotIds. onProceedClick sends the committed slot to
 * checkDeliveryCart and passes the verified cart to the subclass's buildDeliveryTarget.
 */
package ru.talvira.app.screens.cart

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.core.widget.ImageViewCompat
import androidx.core.widget.NestedScrollView
import com.google.gson.reflect.TypeToken
import java.time.LocalDate
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext
import ru.talvira.api.model.ApiDeliveryOption
import ru.talvira.api.model.ApiDeliveryTimeSlotOption
import ru.talvira.api.util.gson
import ru.talvira.app.App
import ru.talvira.app.R
import ru.talvira.app.databinding.BlockOrderProductListCollapsibleBinding
import ru.talvira.app.databinding.ItemDeliveryOptionBinding
import ru.talvira.app.databinding.ItemDeliveryTimelineSelectorOptionBinding
import ru.talvira.app.databinding.ItemDeliveryTimelineSelectorTitleBinding
import ru.talvira.app.databinding.ScreenProceedDeliveryStep2Binding
import ru.talvira.app.logic.navigation.BackReason
import ru.talvira.app.logic.navigation.TargetScreen
import ru.talvira.app.model.local.PriceInfo
import ru.talvira.app.model.storable.DeliveryFilter
import ru.talvira.app.model.storable.DeliveryOption
import ru.talvira.app.model.storable.mergeWith
import ru.talvira.app.screens.Screen
import ru.talvira.app.screens.ScreenGroup
import ru.talvira.app.screens.catalog.showBottomSheetSelector
import ru.talvira.app.ui.ExternalImage
import ru.talvira.app.utils.NullSafeProxy
import ru.talvira.app.utils.adapters.CommonRecyclerViewAdapter
import ru.talvira.app.utils.adapters.ListRecyclerViewAdapter
import ru.talvira.app.utils.adapters.SimpleDataChangeTracker
import ru.talvira.app.utils.russianLocale
import ru.talvira.app.utils.applyBottomMargin
import ru.talvira.app.utils.applyBottomPadding
import ru.talvira.app.utils.applyPaddingExceptBottom
import ru.talvira.app.utils.formatDeliveryDate
import ru.talvira.app.utils.getEnum
import ru.talvira.app.utils.getObjectFromBundle
import ru.talvira.app.utils.hideKeyboardFromFragment
import ru.talvira.app.utils.putEnum
import ru.talvira.app.utils.putObjectToBundle
import ru.talvira.app.utils.scrollToCenter
import ru.talvira.app.utils.setTextFromContext
import ru.talvira.app.utils.setTextFromProvider
import ru.talvira.app.utils.takeIfPositive
import ru.talvira.app.utils.toDayText
import ru.talvira.app.utils.recyclerview.addSpaceDivider
import unnamed.dpToPx
import unnamed.launchTask

/**
 * totalSteps is only used to format the subtitle. Subclasses choose the next screen by
 * implementing buildDeliveryTarget.
 */
abstract class ADeliveryConfirmStep2Screen(
    private val totalSteps: Int
) : ADeliveryConfirmStepScreen<ScreenProceedDeliveryStep2Binding>(
    ScreenProceedDeliveryStep2Binding::class.java, Screen.DeliveryConfirmStep2
) {

    /**
     * True while option requests are running. updateContent then appends a 0L skeleton row, and
     * the data tracker swaps the count label for searching text. It is volatile so that a read on
     * another thread sees the latest write.
     */
    @Volatile
    private var searchMode = false

    /**
     * The slot the user committed to, and the only one onProceedClick sends. When updateContent
     * runs with updateSelection, it is replaced by the loaded slot with the same deliveryTypeId,
     * or cleared if none matches.
     */
    private var selectedTimeSlot: ApiDeliveryTimeSlotOption? = null
    /**
     * Merged options from both requests, one entry per partnerId. It is saved in the bundle as
     * JSON, so a restored screen redraws it and onResume skips reloading.
     */
    private var loadedOptions: List<DeliveryOption> = listOf()

    /**
     * Built once with the screen. prepareView attaches it to optionList again each time the view
     * is prepared.
     */
    private val adapter = buildAdapter()

    /**
     * Saved and restored under "SortType". Sort implements Comparator, so it can be passed
     * straight to sortedWith.
     */
    private var sortType = Sort.ByPriceAsc
    /**
     * Read and written through NullSafeProxy over App.localData::deliveryFilter, not through the
     * bundle.
     */
    private var filter by NullSafeProxy(App.localData::deliveryFilter, DeliveryFilter.DEFAULT)

    // partner id -> delivery type id chosen for that partner
    private val selectedTimeSlotIds = HashMap<Long, Long>()

    /**
     * The TypeToken keeps the list's element type for Gson. A missing key leaves the current
     * value, and the sort falls back to ByPriceAsc.
     */
    override fun restoreState(bundle: Bundle) {
        super.restoreState(bundle)
        bundle.getString("LoadedOptions")?.let {
            loadedOptions = gson.fromJson(it, object : TypeToken<List<DeliveryOption>>() {}.type)
        }
        bundle.getObjectFromBundle("Variant", object : TypeToken<ApiDeliveryTimeSlotOption>() {})?.let { selectedTimeSlot = it }
        sortType = bundle.getEnum("SortType", Sort.ByPriceAsc)
    }

    /**
     * Writes the same three keys that restoreState reads, so the key strings must stay in sync.
     */
    override fun saveState() = super.saveState().apply {
        putEnum("SortType", sortType)
        putObjectToBundle("Variant", selectedTimeSlot)
        putString("LoadedOptions", gson.toJson(loadedOptions))
    }

    /**
     * Buttons are re-enabled because onProceedClick disables them during the check. With cached
     * options, updateSelection drops selections whose slots are no longer loaded.
     */
    override fun onResume() {
        super.onResume()
        setButtonsEnabled(true)
        if (loadedOptions.isEmpty()) {
            reloadData()
        } else {
            searchMode = false
            updateContent(updateSelection = true)
        }
    }

    override fun ScreenProceedDeliveryStep2Binding.prepareView() {
        toolbar.applyPaddingExceptBottom()
        buttonBottomBlock.applyBottomPadding()
        mainScrollView.applyBottomPadding()
        greyBlock.applyBottomMargin()
        anchorBlock.applyBottomMargin()
        productListBlock.root.applyBottomMargin()
        noDeliveryBlock.applyBottomPadding()

        ExternalImage.DeliveryNotAvailable.loadInto(noDeliveryImage)
        ExternalImage.DeliveryNotAvailable.loadInto(errorDeliveryImage)

        // Formatted through the context so the step count can be filled into the string resource.
        subTitle.setTextFromContext { ctx -> ctx.getString(R.string.delivery_step_subtitle, totalSteps) }

        refreshLayout.setOnRefreshListener {
            reloadData()
        }

        sortFilterBlock.sortLabel.apply {
            setText(sortType.textResId)
            setOnClickListener { selectSortTypeDialog() }
        }
        sortFilterBlock.titleView.setOnClickListener {
            // The filters screen receives the options currently loaded, not a fresh request.
            navigateTo(TargetScreen.DeliveryFilters(loadedOptions), null)
        }

        // Runs on every adapter data change. Only DeliveryOption items are counted, so the 0L
        // skeleton row is excluded. For example, searching with 3 options gives the plural text
        // for 3 plus the searching suffix, and searching with none shows the searching text alone.
        adapter.addDataChangeTracker(SimpleDataChangeTracker {
            val searching = searchMode
            searchVariants.isVisible = searching
            val dataCount = adapter.getData().count { it is DeliveryOption }
            var text = optionsCount.context.resources.getQuantityString(
                R.plurals.delivery_options_count,
                dataCount,
                dataCount
            )
            if (searching && dataCount == 0) {
                text = getString(R.string.delivery_options_searching)
            } else if (searching) {
                text += getString(R.string.delivery_options_searching_suffix)
            }

            optionsCount.text = text
            // The options icon is hidden while searching and shown once results are final.
            optionsCount.setCompoundDrawablesRelativeWithIntrinsicBounds(
                when {
                    searching -> 0
                    else -> R.drawable.ic_delivery_options
                }, 0, 0, 0
            )
            updateButtonVisibility()
        })
        // Nested scrolling is off because the list sits inside mainScrollView, which does the
        // scrolling.
        optionList.apply {
            isNestedScrollingEnabled = false
            adapter = this@ADeliveryConfirmStep2Screen.adapter
            // The guard keeps repeated prepareView calls from stacking extra dividers on the same
            // RecyclerView.
            if (itemDecorationCount == 0) {
                addSpaceDivider(dpToPx(16))
            }
        }

        retryButton.setOnClickListener { reloadData() }
        // A quick order picks a store for its first cart item with that item's count; other orders
        // pick for the whole cart. Both cart-processing tabs are then removed from the router.
        choosePharmButton.setOnClickListener {
            if (isQuickOrder) {
                val item = cart.first().cartItem
                navigateTo(TargetScreen.MapStorePicking(item.productId, item.count), null)
            } else {
                navigateTo(TargetScreen.MapStorePickingCart, null)
            }
            router.removeTab(ScreenGroup.CartProcessing)
            router.removeTab(ScreenGroup.CartProcessingFast)
        }
        chooseAnotherAddress.setOnClickListener { closeScreen(BackReason.Flow) }

        // Clears the loading background so the block shows over the screen's own background.
        loadingBlock.loading.root.background = null
        loadingBlock.loadingText.setText(R.string.delivery_checking_parameters)
        showOptionButtons(R.string.delivery_proceed, this@ADeliveryConfirmStep2Screen::onProceedClick)
    }

    /**
     * Runs one delivery-option request, express or standard. On the main thread it merges its
     * results into loadedOptions and redraws, so the first response shows up before the second
     * arrives. It yields false when the call or its result is null.
     */
    private fun loadListAsync(express: Boolean): Deferred<Boolean> = launchScope().async {
        // A null call, or one without a result, makes this Deferred complete with false.
        val call = App.rpc.getDeliveryOptions(buildCartRequestItems(), currentDeliveryAddress, express)
        withContext(Dispatchers.Main) {
            val options = call?.result ?: return@withContext false
            // Existing options are keyed by partnerId in insertion order. Each incoming option is
            // merged into the entry for its partner, and the receiver is null for a new partner.
            // For example, express returning A,B and standard returning B,C gives A, B merged, C.
            val byPartner = loadedOptions.associateByTo(LinkedHashMap()) { it.partnerId }
            options.forEach { byPartner[it.partnerId] = byPartner[it.partnerId].mergeWith(it, App.localData.timeZone) }
            loadedOptions = byPartner.values.toList()
            // Redraws after each response with updateSelection, so a selection whose slot vanished
            // is dropped at once.
            updateContent(true)
            true
        }
    }

    /**
     * Clears options and per-partner picks before loading, so nothing from an earlier address or
     * cart survives the reload.
     */
    private fun reloadData() {
        binding.loadingBlock.root.isVisible = false
        binding.noDeliveryBlock.isVisible = false
        binding.optionListBlock.isVisible = true
        binding.errorBlock.isVisible = false
        searchMode = true
        loadedOptions = emptyList()
        selectedTimeSlotIds.clear()
        // While searching, the list holds only a single skeleton row.
        adapter.setData(listOf(0L))
        launchTask(launchScope()) {
            // Both requests start before either is joined, so they run at the same time.
            val expressDeferred = loadListAsync(true)
            val standardDeferred = loadListAsync(false)

            expressDeferred.join()
            standardDeferred.join()
            // The await calls return at once after the joins. The load counts as a success if
            // either request yields true.
            val success = expressDeferred.await() == true || standardDeferred.await() == true

            // With searchMode now false, the final updateContent drops the skeleton row. If no
            // request succeeded, the error block is shown; if requests succeeded but no option was
            // merged, the no-delivery block is shown.
            withContext(Dispatchers.Main) {
                searchMode = false
                binding.refreshLayout.isRefreshing = false
                when {
                    !success -> {
                        binding.optionListBlock.isVisible = false
                        binding.errorBlock.isVisible = true
                    }

                    loadedOptions.isEmpty() -> {
                        binding.optionListBlock.isVisible = false
                        showNoDelivery()
                    }

                    else -> updateContent(true)
                }
            }
        }
    }

    private fun updateContent(updateSelection: Boolean = false) {
        binding.loadingBlock.root.isVisible = false
        binding.noDeliveryBlock.isVisible = false
        binding.optionListBlock.isVisible = true
        binding.errorBlock.isVisible = false
        // Copied into a local so the delegate is read only once per redraw.
        val filter = filter
        // Options are filtered first and then ordered by the current Sort.
        val availableOptions = filter.filter(loadedOptions).sortedWith(sortType)

        // The skeleton row goes last, after real options that have already arrived.
        val items: List<Any> = if (searchMode) availableOptions + listOf(0L) else availableOptions

        // allTimeSlots covers every slot of the visible options; availableTimeSlots keeps only
        // those that also pass the slot filter.
        val allTimeSlots = availableOptions.flatMap { it.timeSlotsLocal }
        val availableTimeSlots = allTimeSlots.filter { filter.filter(it) }.map { it.slot }
        // selectedTimeSlot is matched against all slots of the visible options. Per-partner picks
        // are matched only against the slots that pass the filter.
        if (updateSelection) {
            selectedTimeSlot = selectedTimeSlot?.let { selected ->
                allTimeSlots.map { it.slot }
                    .find { selected.deliveryTypeId == it.deliveryTypeId }
            }
            selectedTimeSlotIds.values.removeIf { timeSlotId ->
                availableTimeSlots.none { it.deliveryTypeId == timeSlotId }
            }
        }
        adapter.setData(items)

        // The filter title is activated when any filter is set. The label text comes from
        // activeFilters after takeIfPositive.
        binding.sortFilterBlock.titleView.isActivated = filter.isSet()
        binding.sortFilterBlock.filterLabel.setTextFromProvider(true) {
            filter.activeFilters.takeIfPositive()?.toString()
        }

        // Sorting is offered only when there are at least two options and the visible slots differ
        // in both price and date. For example, two options whose slots share one price hide the
        // label. isInvisible keeps the label's space in the layout.
        val showSorting = availableOptions.size > 1 &&
            availableTimeSlots.mapTo(HashSet()) { it.deliveryPrice }.size > 1 &&
            availableTimeSlots.mapTo(HashSet()) { it.deliveryDate }.size > 1
        binding.sortFilterBlock.sortLabel.isInvisible = !showSorting
    }

    /**
     * One presenter draws DeliveryOption rows keyed by partnerId. The other draws Long skeleton
     * rows keyed by their value.
     */
    private fun buildAdapter(): ListRecyclerViewAdapter<Any> =
        ListRecyclerViewAdapter(
            CommonRecyclerViewAdapter.presenterOf<DeliveryOption, ItemDeliveryOptionBinding>({ partnerId }) { listAdapter, _, itemData ->
                val option = itemData.option
                // The row's slot is chosen in this order: the committed selection if it belongs to
                // this option, then this partner's pick from the selector, then the only slot if
                // there is exactly one, otherwise none.
                val timeSlots = option.timeSlots
                val selectedTypeId = selectedTimeSlot?.deliveryTypeId
                val variantSelected = timeSlots.find { it.deliveryTypeId == selectedTypeId }
                val preSelectedTypeId = selectedTimeSlotIds[itemData.partnerId]
                val preSelectedTimeslot = timeSlots.find { it.deliveryTypeId == preSelectedTypeId }
                val singleVariant = timeSlots.size == 1

                val variant = when {
                    variantSelected != null -> variantSelected
                    preSelectedTimeslot != null -> preSelectedTimeslot
                    singleVariant -> timeSlots.first()
                    else -> null
                }

                // Only the row that holds the committed slot is marked as selected.
                root.isSelected = variantSelected != null

                paymentInfo.setText(itemData.paymentType.textResId)
                paymentInfo.setCompoundDrawablesRelativeWithIntrinsicBounds(itemData.paymentType.iconResId, 0, 0, 0)
                App.imageHelper.loadImage(providerIcon, option.image)

                // The formatted date is lowercased, and then only its first character is
                // title-cased, using russianLocale. With no slot chosen, the text provider returns
                // null.
                optionDeadline.setTextFromContext(true) { ctx ->
                    variant?.let { opt ->
                        ctx.getString(
                            R.string.delivery_deadline_format,
                            this@ADeliveryConfirmStep2Screen.formatDeliveryDate(opt).orEmpty().lowercase(russianLocale)
                        ).replaceFirstChar { it.titlecase(russianLocale) }
                    }
                }

                optionDeadlineSelect.apply {
                    // The select/change link is hidden only when the row's one slot is shown
                    // automatically.
                    isGone = variant != null && singleVariant
                    text = when {
                        variantSelected != null -> getString(R.string.delivery_change_time)
                        preSelectedTimeslot != null -> getString(R.string.delivery_change_time)
                        else -> getString(R.string.delivery_select_time)
                    }

                    when {
                        // Only a row with a per-partner pick opens the selector from this link.
                        // Otherwise the link is made non-clickable, and a click on the row itself
                        // is handled by the root listener.
                        preSelectedTimeslot != null -> setOnClickListener {
                            showOptionSelector(itemData)
                        }

                        else -> isClickable = false
                    }
                }

                // Without a slot, the row shows the option's lowest price, marked inexact when its
                // prices differ. With a slot, it shows that slot's own total and exactness.
                optionPrice.setTextFromContext {
                    when {
                        variant == null -> formatPrice(it, itemData.priceTotal.minPrice, !itemData.allPricesTheSame)
                        else -> formatPrice(it, variant.priceTotal, variant.isInexactPrice)
                    }
                }

                // A single slot or an existing pick is committed directly. refreshAll redraws
                // every row, so the previously selected row loses its selected state. Otherwise
                // the time selector opens.
                root.setOnClickListener {
                    when {
                        singleVariant -> {
                            logEvent("choose pharmacy", "network" to option.title)
                            selectedTimeSlot = timeSlots.first()
                            listAdapter.refreshAll()
                        }

                        preSelectedTimeslot != null -> {
                            logEvent("choose pharmacy", "network" to option.title)
                            selectedTimeSlot = preSelectedTimeslot
                            listAdapter.refreshAll()
                        }

                        else -> showOptionSelector(itemData)
                    }
                }
            },
            CommonRecyclerViewAdapter.presenterOf<Long, ItemDeliveryOptionBinding>({ this }) { _, _, _ ->
                ImageViewCompat.setImageTintList(
                    checkIcon,
                    ContextCompat.getColorStateList(checkIcon.context, R.color.skeleton_tint)
                )
                // The blank strings only give the skeleton bars their width. Icons are cleared or
                // hidden so the placeholder shows no content.
                paymentInfo.apply {
                    text = " ".repeat(64)
                    setBackgroundResource(R.drawable.bg_skeleton)
                    setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                }
                optionDeadline.apply {
                    text = " ".repeat(20)
                    setBackgroundResource(R.drawable.bg_skeleton)
                }
                optionPrice.apply {
                    text = " ".repeat(15)
                    setBackgroundResource(R.drawable.bg_skeleton)
                }
                optionDeadlineSelect.isVisible = false
                providerIcon.isVisible = false
            },
        )

    /**
     * Slots are grouped by calendar day in App.localData.timeZone, with days in ascending order.
     * Each day's header comes before its slots, which are sorted by time. For example, one slot on
     * an earlier day and two on a later day give header, slot, header, slot, slot.
     */
    private fun showOptionSelector(element: DeliveryOption) {
        val option = element.option
        val timeSlots = option.timeSlots.groupBy {
            it.deliveryDate.withZoneSameInstant(App.localData.timeZone).toLocalDate()
        }.toSortedMap(naturalOrder())
        // Per-slot prices are shown only when the option's prices are not all the same. Otherwise
        // the price text is null.
        val inexactPrice = !element.allPricesTheSame
        val today = LocalDate.now(App.localData.timeZone)
        val allTimeslots: List<Any> = timeSlots.flatMap { (date, slots) ->
            listOf<Any>(date) + slots.sortedBy { it.deliveryDate }
        }

        // Both values are captured when the sheet opens, so the selection markers show the state
        // at that moment.
        val previouslySelectedTimeslot = selectedTimeSlot
        val previouslySelectedTimeslotId = selectedTimeSlotIds[option.partnerId]

        showBottomSheetList(R.string.delivery_time_selector_title) { pane ->
            ListRecyclerViewAdapter(
                allTimeslots,
                CommonRecyclerViewAdapter.presenterOf<LocalDate, ItemDeliveryTimelineSelectorTitleBinding>({ toEpochDay() }) { _, _, date ->
                    title.setTextFromContext { date.toDayText(it, today) }
                },
                CommonRecyclerViewAdapter.presenterOf<ApiDeliveryTimeSlotOption, ItemDeliveryTimelineSelectorOptionBinding>({ deliveryTypeId }) { _, _, variant ->
                    selector.isVisible =
                        previouslySelectedTimeslot?.deliveryTypeId == variant.deliveryTypeId ||
                            previouslySelectedTimeslotId == variant.deliveryTypeId
                    price.setTextFromContext {
                        if (inexactPrice) formatPrice(it, variant.priceTotal, variant.isInexactPrice) else null
                    }
                    timeline.setTextFromContext {
                        it.getString(R.string.delivery_time_range, variant.deliveryTimeFrom, variant.deliveryTimeTo)
                    }
                    // A pick commits the slot, redraws the main list, closes the sheet and records
                    // the slot as this partner's pick for later redraws.
                    root.setOnClickListener {
                        logEvent("choose pharmacy", "network" to option.title)
                        selectedTimeSlot = variant
                        this@ADeliveryConfirmStep2Screen.adapter.refreshAll()
                        pane.dismiss()
                        selectedTimeSlotIds[option.partnerId] = variant.deliveryTypeId
                    }
                }
            )
        }
    }

    /**
     * Changing the sort keeps the loaded options, so updateContent runs without revalidating
     * selections.
     */
    private fun selectSortTypeDialog() {
        showBottomSheetSelector(
            listOf(*Sort.values()),
            { this == sortType },
            { context -> context.getString(textResId) }
        ) {
            binding.sortFilterBlock.sortLabel.setText(textResId)
            sortType = this
            updateContent()
        }
    }

    /**
     * Delivery-only carts get the other-address button. Other carts get the pickup button and the
     * explanatory text.
     */
    private fun showNoDelivery() {
        binding.noDeliveryBlock.isVisible = true
        binding.choosePharmButton.isVisible = !isAnotherAddressAvailable
        binding.chooseAnotherAddress.isVisible = isAnotherAddressAvailable
        binding.noDeliveryText.isGone = isAnotherAddressAvailable
        ExternalImage.DeliveryNotAvailable.loadInto(binding.noDeliveryImage)

        cancelConfirmation()
    }

    override val primaryButton: View get() = binding.anchorBlock

    override val secondaryButton: View get() = binding.buttonBottomBlock

    override val leftOptionButton: TextView get() = binding.buttonProceed

    override val rightOptionButton: TextView get() = binding.buttonProceed2

    override val cartBlock: BlockOrderProductListCollapsibleBinding get() = binding.productListBlock

    override val scrollView: NestedScrollView get() = binding.mainScrollView

    override val backButton: View get() = binding.startToolbarButton.root

    override val closeButton: View get() = binding.endToolbarButton.root

    /** Only delivery-only carts have no pickup to fall back on: they are offered another address. */
    private val isAnotherAddressAvailable: Boolean get() = isDeliveryOnlyCart

    /**
     * Without a committed slot, a message is shown and the sort/filter block is scrolled into
     * view.
     */
    override fun onProceedClick() {
        val selected = selectedTimeSlot

        if (selected == null) {
            showMessage(R.string.delivery_time_not_selected)
            scrollView.scrollToCenter(binding.sortFilterBlock.root)
            return
        }
        hideKeyboardFromFragment()
        // The loading block appears only if the check takes longer than 500 ms. The
        // "CheckParameters" tag lets the task cancel it after a response.
        postDelayed("CheckParameters", 500L) {
            binding.loadingBlock.root.isVisible = true
            binding.optionListBlock.isVisible = false
        }
        // Buttons stay disabled for the whole check, and the finally block re-enables them on
        // every exit path.
        setButtonsEnabled(false)
        launchTask(launchScope()) { try {
            val call = App.rpc.checkDeliveryCart(
                buildCartRequestItems(),
                currentDeliveryAddress,
                selected.deliveryTypeId,
                selected.pharmacyId,
            )
            // If the task was cancelled while the request ran, it returns before touching the
            // screen. The finally block still runs.
            if (!isActive) {
                return@launchTask
            }
            mainHandler.value.cancelPending("CheckParameters")
            if (call == null) {
                showErrorNotification()
                closeScreen(BackReason.Error)
                return@launchTask
            }
            val error = call.error
            if (error != null) {
                // Error code 402 shows a specific message; any other error shows the generic
                // notification. Every failure closes the screen with BackReason.Error.
                if (error.code == 402) {
                    showMessage(R.string.delivery_check_failed)
                } else {
                    showErrorNotification()
                }
                closeScreen(BackReason.Error)
                return@launchTask
            }
            val result = call.result
            if (result == null) {
                showErrorNotification()
                closeScreen(BackReason.Error)
                return@launchTask
            }
            // Each cart entry's cartItem is replaced with the server's item for the same
            // productId. first throws if the result lacks one of the cart's products.
            val rightProducts = cart.map { element ->
                element.copy(cartItem = result.items.first { element.product.productId == it.productId })
            }
            val deliveryOption = result.deliveryOption

            logEvent("DeliveryThree tap")
            navigateTo(
                buildDeliveryTarget(
                    deliveryParams.copy(cart = rightProducts),
                    result.showRulesConfirmation,
                    deliveryOption
                ),
                null
            )
        } finally {
            setButtonsEnabled(true)
        } }
    }

    /**
     * Receives the cart as returned by the server, the rules-confirmation flag and the delivery
     * option from the check result.
     */
    abstract fun buildDeliveryTarget(
        params: TargetScreen.Delivery.Params,
        showRulesConfirmation: Boolean,
        option: ApiDeliveryOption
    ): TargetScreen.Delivery

    companion object

    /**
     * Each constant is its own Comparator over DeliveryOption, and textResId labels it in the sort
     * selector.
     */
    private enum class Sort(
        val textResId: Int
    ) : Comparator<DeliveryOption> {
        /***
         * по цене
         */
        ByPriceAsc(R.string.sort_by_price) {
            // Lower minimum price comes first. On equal prices, an exact price comes before an
            // inexact one, so an exact 200 is placed above an inexact 200.
            override fun compare(o1: DeliveryOption, o2: DeliveryOption): Int {
                val diff = o1.priceTotal.minPrice - o2.priceTotal.minPrice
                if (diff < 0F) return -1
                if (diff > 0F) return 1
                val inexact1 = o1.priceTotal is PriceInfo.Inexact
                val inexact2 = o2.priceTotal is PriceInfo.Inexact
                return when {
                    inexact1 == inexact2 -> 0
                    inexact1 -> 1
                    else -> -1
                }
            }
        },

        /***
         * по скорости
         */
        ByDurationAsc(R.string.sort_by_duration) {
            // The earlier minimum delivery date comes first. Ties fall back to the price order of
            // ByPriceAsc.
            override fun compare(o1: DeliveryOption, o2: DeliveryOption): Int {
                val c = o1.minDeliveryDate.compareTo(o2.minDeliveryDate)
                if (c != 0) return c
                return ByPriceAsc.compare(o1, o2)
            }
        };
    }
}
