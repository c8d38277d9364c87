/*
 * Drives the screen where the user picks a delivery option for a cart and address. The constructor
 * wires screen arguments from the saved Bundle and mutable values from the view-model state
 * through delegates. It then subscribes to address updates and runs `updateAddress`, which stores
 * the address, sets the subtitle and calls `reload`. `reload` shows placeholders, clears the
 * option list and partner ids under `optionsLock`, and launches `DeliveryFilterUpdater`.
 * `applyOptions` snapshots that state under the read lock and turns it into sorted rows.
 * `proceedWithOption` requests a delivery cart for the picked slot and navigates onward.
 */
package unnamed

import android.os.Bundle
import java.util.concurrent.locks.ReentrantReadWriteLock
import kotlin.concurrent.read
import kotlin.concurrent.write
import ru.talvira.api.model.ApiDeliveryAddress
import ru.talvira.api.model.ApiDeliveryCart
import ru.talvira.api.model.ApiDeliveryTimeSlotOption
import ru.talvira.app.logic.navigation.TargetScreen
import ru.talvira.app.model.local.DeliveryDate
import ru.talvira.app.model.local.PriceInfo
import ru.talvira.app.model.local.Text
import ru.talvira.app.model.storable.DeliveryFilter
import ru.talvira.app.model.storable.DeliveryOption
import ru.talvira.app.model.storable.DeliveryTimeSlotLocal
import ru.talvira.app.utils.EventActionParams
import ru.talvira.app.utils.ScreenParams

/**
 * `savedState` backs the read-only screen arguments (time slot, params, address) through
 * `ParamsDelegate`. `viewModel` backs the values this screen writes (chosen slot, actual address)
 * through `BundleProperty`.
 */
class DeliveryOptionsViewModel(savedState: Bundle, viewModel: ViewModel5) :
    BaseScreen2(ScreenParams.Simple(ScreenId.DeliveryChooseOption)) {

    @JvmField
    val messenger: MessageSender

    @JvmField
    val accountLazy: SynchronizedLazy

    /**
     * The current delivery filter, held in the data store's `deliveryFilters` with
     * `DeliveryFilter.DEFAULT` as fallback. It is read and written only through `propertyRefs[0]`.
     */
    @JvmField
    val filterState: StateProperty<DeliveryFilter>

    /**
     * Starts as popularity order. `applyOptions` overwrites it on every call and reuses it when
     * bit 2 of its mask is set.
     */
    @Volatile
    @JvmField
    var sortOrder: FilterOptionsHolder

    @JvmField
    val paramsDelegate: ParamsDelegate

    @JvmField
    val addressDelegate: ParamsDelegate

    /**
     * Address chosen after the screen opened. When set, `address()` prefers it over the address
     * passed in with the screen.
     */
    @JvmField
    val actualAddressDelegate: BundleProperty

    /**
     * -1 means no cheapest partner is known. It is reset in `reload` and read together with
     * `options` under `optionsLock`.
     */
    @Volatile
    @JvmField
    var cheapPartnerId: Long

    @Volatile
    @JvmField
    var fastPartnerId: Long

    @JvmField
    val scopeLazy: SynchronizedLazy

    @JvmField
    val loadingState: MutableState2<Any>

    @JvmField
    val subtitle: MutableState2<Text>

    @JvmField
    val filterInfo: MutableState2<FilterInfoState>

    /**
     * Replaced as a whole list rather than edited in place. It must change only under the write
     * lock of `optionsLock`, together with the two partner ids.
     */
    @Volatile
    @JvmField
    var options: List<DeliveryOption>

    @JvmField
    val optionsLock: ReentrantReadWriteLock

    /**
     * Rows shown in the list: placeholders while loading, then a header followed by one
     * `DeliveryOptionItem` per option.
     */
    @JvmField
    val items: MutableState2<List<Any>>

    init {
        messenger = MessageSender(15)
        accountLazy = LazyFactory2.createSynchronizedLazy(AccountProvider(this, 2))
        val bundleSource = BundleSource(savedState)
        val stateSource = StateSource(viewModel)
        val data = AppServices.data()
        filterState = StateProperty(data::deliveryFilters, DeliveryFilter.DEFAULT)
        sortOrder = FilterOptionsHolder.ByPopularityDesc
        val timeSlotDelegate: ValueSource = ParamsDelegate(bundleSource, TimeSlotKey(), 1)
        val chosenTimeSlotDelegate: ValueStore = BundleProperty(stateSource, ChosenTimeSlotKey(), viewModel)
        paramsDelegate = ParamsDelegate(bundleSource, DeliveryParamsKey(), 0)
        addressDelegate = ParamsDelegate(bundleSource, DeliveryAddressKey(), 0)
        actualAddressDelegate = BundleProperty(stateSource, ActualAddressKey(), viewModel)
        cheapPartnerId = -1L
        fastPartnerId = -1L
        scopeLazy = LazyFactory2.createSynchronizedLazy(ModuleFactory(this, 13))
        loadingState = MutableState2(DeliveryLoadingInitial)
        subtitle = MutableState2(Text.EMPTY)
        filterInfo = MutableState2()
        options = emptyList()
        optionsLock = ReentrantReadWriteLock()
        items = MutableState2()
        // Without a chosen slot yet, start from the slot passed in with the screen.
        if (chosenTimeSlotDelegate.load(this, propertyRefs[2]) as ApiDeliveryTimeSlotOption? == null) {
            val timeSlot = timeSlotDelegate.read(this, propertyRefs[1]) as ApiDeliveryTimeSlotOption?
            chosenTimeSlotDelegate.store(this, propertyRefs[2], timeSlot)
        }
        (AppServices.data() as DataStoreImpl).setDeliveryFilter(null)
        // Each address update from the data store is handed to `AddressChangeHandler`, collected
        // in this view model's scope.
        FlowObserver.collect(
            FlowUtils.buffer((AppServices.data() as DataStoreImpl).addressUpdates, -1),
            ViewModelScopes.of(this),
            AddressChangeHandler(this, 5)
        )
        // First load, tagged `SearchStage.Initial` so later steps can tell it from reloads caused
        // by filtering.
        updateAddress(address(), SearchStage.Initial)
    }

    /**
     * The actual address wins; otherwise it falls back to the screen argument. The cast to a
     * non-null type throws if neither is present.
     */
    fun address(): ApiDeliveryAddress {
        val address = actualAddressDelegate.load(this, propertyRefs[5]) as ApiDeliveryAddress?
        if (address == null) {
            return addressDelegate.read(this, propertyRefs[4]) as ApiDeliveryAddress
        }
        return address
    }

    fun deliveryParams(): TargetScreen.Delivery.Params {
        return paramsDelegate.read(this, propertyRefs[3]) as TargetScreen.Delivery.Params
    }

    /**
     * Shows three placeholder rows with ids 1, 2 and 3. It resets the list and partner ids in one
     * write-locked step, so `applyOptions` never sees new ids with an old list. It then launches
     * `DeliveryFilterUpdater` with the given stage through the lazily created
     * `DebouncedJobLauncher`.
     */
    fun reload(stage: SearchStage) {
        items.update((1L..3L).map { OptionPlaceholder(it) })
        optionsLock.write {
            cheapPartnerId = -1L
            fastPartnerId = -1L
            options = emptyList()
        }
        DebouncedJobLauncher.launch(
            scopeLazy.value as DebouncedJobLauncher,
            null,
            DeliveryFilterUpdater(this, stage, null),
            3
        )
    }

    /**
     * Persists the address and clears the stored filter, then records it as the actual address.
     * Because of that, `address()` returns it from now on, including during the reload this call
     * starts.
     */
    fun updateAddress(address: ApiDeliveryAddress, stage: SearchStage) {
        (AppServices.data() as DataStoreImpl).saveDeliveryAddress(address)
        (AppServices.data() as DataStoreImpl).setDeliveryFilter(null)
        actualAddressDelegate.store(this, propertyRefs[5], address)
        // Street and number are each formatted and joined with a comma. For example, street
        // "Lenina" and number "5" become "Lenina, 5".
        val shortAddress = ArrayUtils.asIterable(
            arrayOf(AppFormatUtils.format(address.street), AppFormatUtils.format(address.number))
        ).joinToString(", ")
        subtitle.update(Text.direct(shortAddress))
        reload(stage)
    }

    companion object {
        /**
         * The order fixes the index that each delegate call uses: 0 currentFilter, 1 timeSlot, 2
         * chosenTimeSlot, 3 deliveryParams, 4 deliveryAddress, 5 actualDeliveryAddress. Reordering
         * this list would make delegates read and write the wrong keys.
         */
        @JvmField
        val propertyRefs: Array<PropertyInfo> = arrayOf(
            ReflectiveProperty(
                DeliveryOptionsViewModel::class.java, "currentFilter",
                "getCurrentFilter()Lru/talvira/app/model/storable/DeliveryFilter;", 0
            ),
            PropertyReference3(
                DeliveryOptionsViewModel::class.java, "timeSlot",
                "getTimeSlot()Lru/talvira/api/model/ApiDeliveryTimeSlotOption;", 0
            ),
            ReflectiveProperty(
                DeliveryOptionsViewModel::class.java, "chosenTimeSlot",
                "getChosenTimeSlot()Lru/talvira/api/model/ApiDeliveryTimeSlotOption;", 0
            ),
            PropertyReference3(
                DeliveryOptionsViewModel::class.java, "deliveryParams",
                "getDeliveryParams()Lru/talvira/app/logic/navigation/TargetScreen\$Delivery\$Params;", 0
            ),
            PropertyReference3(
                DeliveryOptionsViewModel::class.java, "deliveryAddress",
                "getDeliveryAddress()Lru/talvira/api/model/ApiDeliveryAddress;", 0
            ),
            ReflectiveProperty(
                DeliveryOptionsViewModel::class.java, "actualDeliveryAddress",
                "getActualDeliveryAddress()Lru/talvira/api/model/ApiDeliveryAddress;", 0
            )
        )

        @JvmField
        val serializersModule: ViewModelFactory

        init {
            // Builds the factory that registers this class with `ListUtils2Holder` as its creator.
            val builder = ChainBuilder(1)
            builder.add(DeliveryOptionsViewModel::class, ListUtils2Holder(0))
            serializersModule = builder.build()
        }

        /**
         * Disables the option rows and shows progress. It then requests a delivery cart for the
         * request cart, the address and the slot's delivery type and pharmacy. It loads each
         * product of the cart, builds the checkout products, and navigates to checkout or to
         * authorization depending on whether the account check passes.
         */
        @JvmStatic
        suspend fun proceedWithOption(
            viewModel: DeliveryOptionsViewModel,
            address: ApiDeliveryAddress,
            option: ApiDeliveryTimeSlotOption
        ) {
            val loadingState = viewModel.loadingState
            val items = viewModel.items
            val messenger = viewModel.messenger

            // Option rows are disabled so no second option can be picked while the request runs.
            // Other row types pass through unchanged, and the state is updated only when something
            // changed.
            val shown = items.getCurrent()
            if (shown != null) {
                val updated = shown.mapNotNull {
                    if (it is DeliveryOptionItem) DeliveryOptionItem.withEnabled(it, false) else it
                }
                if (updated != shown) {
                    items.update(updated)
                }
            }
            loadingState.update(DeliveryLoadingProgress)
            val requestCart = viewModel.deliveryParams().requestCart
            val api = AppServices.rpc()
            val call = api.request(
                ErrorHandling.None,
                DeliveryCartRequest(api, requestCart, address, option.deliveryTypeId, option.pharmacyId, null)
            )
            // With no call result at all, the rows are re-enabled and the loading state is set to
            // failed, so the user can pick again.
            if (call == null) {
                messenger.show(2131952258, DelayMode.Nope)
                val current = items.getCurrent()
                if (current != null) {
                    val updated = current.mapNotNull {
                        if (it is DeliveryOptionItem) DeliveryOptionItem.withEnabled(it, true) else it
                    }
                    if (updated != current) {
                        items.update(updated)
                    }
                }
                loadingState.update(DeliveryLoadingFailed)
                return
            }
            val error = call.error
            if (error != null) {
                // An error code of 402 shows a different resource message from all other error
                // codes. Both paths re-enable the rows and set the failed state.
                if (error.code == 402) {
                    messenger.showText(Text.fromRes(2131953562), DelayMode.Instantly)
                } else {
                    messenger.show(2131952258, DelayMode.Instantly)
                }
                val current = items.getCurrent()
                if (current != null) {
                    val updated = current.mapNotNull {
                        if (it is DeliveryOptionItem) DeliveryOptionItem.withEnabled(it, true) else it
                    }
                    if (updated != current) {
                        items.update(updated)
                    }
                }
                loadingState.update(DeliveryLoadingFailed)
                return
            }
            // A successful call without a cart body only shows a message and returns at this
            // point.
            val cart = call.result as ApiDeliveryCart?
            if (cart == null) {
                messenger.showText(Text.fromRes(2131953562), DelayMode.Instantly)
                return
            }
            // Cart lines are indexed by product id; if an id repeats, `associateBy` keeps the last
            // line.
            val cartItems = cart.items.associateBy { it.productId }
            val productIds = requestCart.map { it.productId }
            // Products are loaded one after another. The first product that fails to load shows a
            // message and leaves the whole function through the non-local `return`.
            val products = productIds.map { productId ->
                val product = AppServices.rpc().loadProduct(productId)
                if (product == null) {
                    messenger.show(2131952258, DelayMode.Instantly)
                    return
                }
                Pair(productId, ProductMapper.toLocal(product))
            }.toMap()
            // Every request item needs both a cart line and a loaded product. Without either, the
            // function shows a message and returns before navigating.
            val deliveryProducts = requestCart.map { requestItem ->
                val productId = requestItem.productId
                val cartItem = cartItems[productId]
                val product = products[productId]
                if (cartItem == null || product == null) {
                    messenger.show(2131952258, DelayMode.Instantly)
                    return
                }
                val expirationDate = cartItem.expirationDate
                // A non-blank expiration date takes precedence over the low-quantity flag, and the
                // hint below follows the same order. A line with neither gets no warning and no
                // hint.
                val warning = if (expirationDate != null && !expirationDate.isBlank()) {
                    Text.fromRes(2131953286, expirationDate)
                } else if (cartItem.isLowQuantity) {
                    Text.fromRes(2131952687)
                } else {
                    null
                }
                val warningHint = if (expirationDate != null && !expirationDate.isBlank()) {
                    Text.fromRes(2131953287)
                } else if (cartItem.isLowQuantity) {
                    Text.fromRes(2131952689)
                } else {
                    null
                }
                TargetScreen.Delivery.DeliveryProduct(
                    productId,
                    product.image,
                    Text.direct(product.name),
                    Text.direct(product.caption),
                    Text.direct(product.note),
                    PriceInfo.fromValue(cartItem.price),
                    cartItem.count,
                    product.marked,
                    warning,
                    warningHint
                )
            }
            val deliveryOption = cart.deliveryOption
            val accountService = viewModel.accountLazy.value as AccountService
            // The account check runs in `WorkContext`, and its Boolean result picks the target
            // screen.
            val isAuthorized = CoroutineHelpers.withContext(WorkContext, AccountCheck(accountService, null, 8)) as Boolean
            val target: TargetScreen.Delivery = if (isAuthorized) {
                TargetScreen.DeliveryCheckout(deliveryOption, address, viewModel.deliveryParams(), deliveryProducts)
            } else {
                TargetScreen.DeliveryAuthorization(deliveryOption, address, viewModel.deliveryParams(), deliveryProducts)
            }
            // Navigation goes through the messenger as a command rather than being performed here.
            messenger.send(NavigationCommand(NavigateTo(target)))
        }

        /**
         * Bit 2 of `mask` makes it reuse the stored sort order, and bit 4 the stored filter. Any
         * argument whose bit is clear must be non-null or `!!` throws. For example, mask 6 ignores
         * both arguments, while mask 0 needs both.
         */
        @JvmStatic
        fun applyOptions(
            viewModel: DeliveryOptionsViewModel,
            stage: SearchStage,
            sortOrder: FilterOptionsHolder?,
            filter: DeliveryFilter?,
            mask: Int
        ) {
            val order = (if ((mask and 2) != 0) viewModel.sortOrder else sortOrder)!!
            val newFilter = if ((mask and 4) != 0) {
                viewModel.filterState.get(viewModel, propertyRefs[0]) as DeliveryFilter
            } else {
                filter!!
            }
            // Changes made at the filter stage are not reported to analytics.
            val trackEvent = stage != SearchStage.Filter
            viewModel.sortOrder = order
            viewModel.filterState.set(viewModel, propertyRefs[0], newFilter)
            val options: List<DeliveryOption>
            val fastPartnerId: Long
            val cheapPartnerId: Long
            // Copies the list and both ids under one read lock so they match each other even if
            // `reload` runs concurrently.
            viewModel.optionsLock.read {
                options = viewModel.options
                fastPartnerId = viewModel.fastPartnerId
                cheapPartnerId = viewModel.cheapPartnerId
            }
            // Stats are collected from all options, not the filtered ones, and only
            // `canBeFiltered` is used from them below.
            val stats = DeliveryFilter.collectStats((AppServices.data() as DataStoreImpl).zoneId(), options)
            val sorted: List<DeliveryOption> = when (order) {
                // Cheapest and fastest partners go first, the rest follow by price.
                FilterOptionsHolder.ByPopularityDesc -> buildList {
                    val filtered = newFilter.filter(options)
                    // Only the first option of the cheapest and of the fastest partner is pinned.
                    // Further options of those partners are left out by the `others` filter below.
                    val cheapest = filtered.firstOrNull { it.partnerId == cheapPartnerId }
                    if (cheapest != null) {
                        add(cheapest)
                    }
                    val fastest = filtered.firstOrNull { it.partnerId == fastPartnerId }
                    // When one partner is both cheapest and fastest, both lookups return the same
                    // object, so it is added only once.
                    if (fastest != null && fastest !== cheapest) {
                        add(fastest)
                    }
                    val others = filtered.filter { it.partnerId != fastPartnerId && it.partnerId != cheapPartnerId }
                    for (other in others.sortedWith(FilterOptionsHolder.ByPriceAsc)) {
                        add(other)
                    }
                }
                else -> newFilter.filter(options).sortedWith(order)
            }
            val rows = buildList<Any> {
                add(DeliveryOptionsHeader)
                // `index` counts from 0 over the options, not counting the header. A partner that
                // is both fast and cheap gets the Fast label.
                sorted.forEachIndexed { index, option ->
                    val partnerId = option.partnerId
                    add(
                        buildOptionItem(
                            index,
                            option,
                            if (partnerId == fastPartnerId) FastType.Fast
                            else if (partnerId == cheapPartnerId) FastType.Cheap
                            else FastType.None
                        )
                    )
                }
            }
            // The event gets the number of options shown after filtering, along with the order,
            // filter and stage.
            if (trackEvent) {
                val analytics = AppServices.analytics()
                val eventParams: EventActionParams = viewModel.eventParams
                analytics.submit(SortEventReport(order, newFilter, analytics, eventParams, sorted.size, stage, null))
            }
            // Rows are published before the filter info.
            viewModel.items.update(rows)
            viewModel.filterInfo.update(FilterInfoState(order, stats.canBeFiltered, newFilter))
        }

        @JvmStatic
        fun buildOptionItem(i: Int, deliveryOption: DeliveryOption, fastType: FastType): DeliveryOptionItem {
            // Slots are grouped by their local date in the data store's zone. The earliest group
            // by `DateComparator` gives the first slot. An option without time slots makes
            // `first()` throw.
            val slotsByDate = deliveryOption.option.timeSlots.groupBy {
                it.deliveryDate.withZoneSameInstant((AppServices.data() as DataStoreImpl).zoneId()).toLocalDate()
            }
            val firstSlot = slotsByDate.toSortedMap(DateComparator).values.first().first()
            val timeFrom = firstSlot.deliveryTimeFrom
            val timeTo = firstSlot.deliveryTimeTo
            // A range or exact time is used only when both times are non-empty. For example,
            // "10:00" to "14:00" becomes `TimeRange`, while a missing end time falls back to
            // `DateOnly`.
            val text = DateTextBuilder.format(
                if (timeFrom != null && timeFrom.length != 0 && timeTo != null && timeTo.length != 0) {
                    // When the start time equals the end time, it is shown as one exact time
                    // rather than a range.
                    if (timeFrom == timeTo) {
                        DeliveryDate.ExactTime(firstSlot.deliveryDateText, timeFrom)
                    } else {
                        DeliveryDate.TimeRange(firstSlot.deliveryDateText, timeFrom, timeTo)
                    }
                } else {
                    DeliveryDate.DateOnly(firstSlot.deliveryDateText)
                },
                false,
                false
            )
            // A slot and its price are attached only when exactly one local slot exists; otherwise
            // the slot is null and the option's total price is used.
            val local: DeliveryTimeSlotLocal? = if (deliveryOption.timeSlotsLocal.size == 1) {
                deliveryOption.timeSlotsLocal.first()
            } else {
                null
            }
            val price = local?.price ?: deliveryOption.priceTotal
            return DeliveryOptionItem(i, deliveryOption, text, local?.slot, price, fastType, true)
        }
    }
}
