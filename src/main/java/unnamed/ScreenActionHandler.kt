package unnamed

import android.content.Context
import android.location.Location
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs
import ru.talvira.app.logic.navigation.TargetScreen
import ru.talvira.app.model.commons.CartContextState
import ru.talvira.app.model.local.Text
import ru.talvira.app.model.storable.DeliveryFilterElement
import ru.talvira.app.model.storable.PaymentType
import ru.talvira.app.screens.AppScreen
import ru.talvira.app.screens.begin.GeoLocationSuggestionScreen
import ru.talvira.app.screens.loyalty_cards.LoyaltyCardBarcodeScreen
import ru.talvira.app.screens.loyalty_cards.LoyaltyCardDetailsScreen
import ru.talvira.app.screens.loyalty_cards.LoyaltyCardListScreen
import ru.talvira.app.screens.loyalty_cards.LoyaltyCardTypeListScreen
import ru.talvira.app.screens.product_list.CustomProductListScreen
import ru.talvira.app.ui.EditTextWrapper

/**
 * Single-argument callback that runs one of several small handlers, chosen by [kind],
 * against the [captured] object.
 */
class ScreenActionHandler(
    @JvmField val captured: Any?,
    @JvmField val kind: Int,
) : (Any?) -> Any? {
    /**
     * Binds the barcode views for handler 22.
     */
    constructor(mode: LoyaltyCardBarcodeViews, screen: LoyaltyCardBarcodeScreen) : this(mode, 22)
    /**
     * Keeps the button kind for handler 28, which logs its lowercased name.
     */
    constructor(canAct: CartController?, kind: ButtonKind?) : this(kind, 28)

    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                (captured as CustomProductListScreen).headerBinding.headerText.setTextOrHide(p1 as String?, true)
                Unit
            }
            1 -> {
                val screen = captured as CheckoutScreen
                val checkout = TargetScreen.DeliveryCheckout(screen.deliveryOption, screen.deliveryAddress, screen.deliveryParams, screen.cartInfo)
                (screen.dispatcher as EventDispatcher).dispatch(CheckoutCallWithData(checkout, SignInHistoryAction.ClearSignInHistory))
                Unit
            }
            2 -> {
                (captured as DeliveryOptionViews).headerText.setTextOrHideText(p1 as Text?, true)
                Unit
            }
            3 -> {
                DeliveryFilterElement.paymentTypeTitle(captured as PaymentType, p1 as Context)
            }
            4 -> {
                val wrapped = captured as EditTextWrapper

                val et = p1 as EditText
                // The cursor position is read before the transformation changes and restored
                // afterwards. selectionEnd is negative when there is no selection, so nothing is
                // restored then.
                val selection = et.selectionEnd
                val isPw = et.transformationMethod is PasswordTransformationMethod
                // The suffix icon is active while the text is shown unmasked
                wrapped.suffixIconView.isActivated = isPw
                // Masked text becomes plain and plain text becomes masked.
                et.transformationMethod = if (isPw) null else PasswordTransformationMethod.getInstance()
                if (selection >= 0) et.setSelection(selection)
                Unit
            }
            5 -> {
                val adapter = (captured as CartListViewModel).adapter.value
                adapter.items = p1 as List<Nothing>
                adapter.refresh()
                Unit
            }
            6 -> {
                val app = captured as AppCache
                app.pathToMediaUrl("stubs/android/v1/${(p1 as MediaStub).path}")
            }
            7 -> {
                val sel = captured as SortScreenContext
                val option = p1 as ReviewsSource
                val screen = sel.screen
                val title = screen.getString(option.titleRes)
                screen.logEvent("sort", Pair("sort", title))
                AppServices.settings().saveSort(SortEventParams.ProductList, option)
                val state = sel.sortState as SortState
                // The choice is logged and saved on every pick, but listeners run only when the
                // selection actually changes.
                if (state.selected != option) {
                    state.selected = option
                    state.onChanged.invoke()
                }
                Unit
            }
            8 -> {
                val views = captured as ProductListRefreshViews
                val state = p1 as ProductListLoadState?
                views.refreshLayout.isRefreshing = false
                views.loadingBinding.root.visibility = if (state is ProductListLoading) View.VISIBLE else View.GONE
                // hasItems is null for any state other than loaded, so the empty view and the
                // results both stay hidden then.
                val hasItems = (state as? ProductListLoaded)?.hasItems
                views.emptyView.visibility = if (hasItems == false) View.VISIBLE else View.GONE
                views.resultsView.visibility = if (hasItems == true) View.VISIBLE else View.GONE
                Unit
            }
            9 -> {
                val views = captured as PagedListViews
                val state = p1 as PagedListState?
                val refresh = views.refreshLayout
                val action = views.actionView
                refresh.isRefreshing = false
                views.loadingBinding.root.visibility = if (state is PagedListLoading) View.VISIBLE else View.GONE
                views.errorView.visibility = if (state is PagedListError) View.VISIBLE else View.GONE
                // The action view is shown and enabled only for a loaded state that asks for it.
                val showAction = state is PagedListLoaded && state.showAction
                action.visibility = if (showAction) View.VISIBLE else View.GONE
                action.isEnabled = showAction
                Unit
            }
            10 -> {
                val defaults = captured as SessionDataDefaults
                val error = p1 as CorruptedDataException
                io.sentry.android.core.SentryLogcatAdapter.w("FirebaseSessions", "CorruptionException in session data DataStore", error)
                // A corrupted session store is logged and replaced with fresh session data instead
                // of failing the read.
                StoredSessionData(defaults.sessionGenerator.createSession(null), null, null)
            }
            11 -> {
                val resolver = captured as RequestResolver
                val request = p1 as ResolveRequest
                // The request is resolved again with its first field cleared and all other fields
                // kept.
                resolver.resolve(ResolveRequest(null, request.spec, request.mode, request.variant, request.key)).value
            }
            12 -> {
                val screen = captured as GeoLocationSuggestionScreen

                val location = p1 as Location
                screen.post("REQUEST_TIMED_OUT_20")
                screen.post("REQUEST_TIMED_OUT_10")
                screen.post("REQUEST_TIMED_OUT_5")
                // The region for the location is looked up and offered (SuspendLambdaSwitch case 9).
                launchTask(screen.launchScope()) { screen.selectSuggestion(screen.resolveLocation(location)) }
                Unit
            }
            13 -> {
                val cleaner = captured as DailyKeyCleaner
                val prefs = p1 as MutablePrefs
                val counterKey = DailyKeyCleaner.counterKey

                // The loop walks a snapshot, so removing or replacing entries in the live values
                // does not disturb it.
                val snapshot = prefs.snapshot()
                val values = prefs.values
                var kept = 0L
                // Keeps only day sets that contain today's stamp, reduced to that stamp
                for (entry in snapshot.entries) {
                    // Only set-valued entries are day sets. Other preferences, including the
                    // counter, are left alone here.
                    if (entry.value !is Set<*>) continue
                    val key = entry.key as PrefKey
                    val days = entry.value as Set<*>
                    val today = cleaner.dayStamp(System.currentTimeMillis())
                    // Sets without today's stamp are dropped entirely. Those that have it are cut
                    // down to that single stamp.
                    if (!days.contains(today)) {
                        prefs.ensureMutable()
                        values.remove(key)
                        continue
                    }
                    prefs.put(key, java.util.Set.of(today))
                    kept += 1L
                }
                // The counter holds the number of day sets kept, so three sets with two containing
                // today store 2. When none are kept, the key is removed rather than set to zero.
                if (kept == 0L) {
                    prefs.ensureMutable()
                    values.remove(counterKey)
                } else {
                    prefs.put(counterKey, kept)
                }
                null
            }
            14 -> {
                val views = captured as CartContextViews
                val state = p1 as CartContextState
                views.titleText.text = state.baseContextTitle
                views.descriptionText.setTextOrGone(state.buildText(CartTextFormatter))
                Unit
            }
            15 -> {
                val list = p1 as List<*>
                (captured as RecyclerView).clipToOutline = list.firstOrNull() !is ProductListHeader
                Unit
            }
            16 -> {
                val d = captured as ProductItemMatcher
                val item = p1 as ProductListEvent
                // Matches only selection events for this matcher's item id.
                item is ProductListItemSelected && item.itemId == d.itemId
            }
            17 -> {
                DisposeAction(captured as DeferredSource, 1)
            }
            18 -> {
                DisposeAction(captured as DeferredProvider, 3)
            }
            19 -> {
                // Consumes a drag delta, applying it to the current layout when possible
                val state = captured as DragScrollState
                // The incoming delta is negated here, and every return negates it back, so the
                // caller gets the consumed amount in its own sign.
                var requested = -(p1 as Float)
                // When the content cannot move any further in the requested direction, nothing is
                // consumed and the handler returns zero without touching the pending scroll.
                if (((requested < 0f) && !state.canScrollBackward()) || ((requested > 0f) && !state.canScrollForward())) {
                    requested = 0f
                    return (-requested)
                }
                // Anything within half a pixel counts as zero. A larger leftover on entry means an
                // earlier drag did not settle, which is reported but not treated as fatal.
                if (!(abs(state.pendingScroll) <= 0.5f)) {
                    StateChecks.reportIllegalState("entered drag with non-zero pending scroll")
                }
                state.dragEntered = true
                state.pendingScroll += requested
                // Only whole pixels are applied to the layout. For example, a pending 2.7 rounds
                // to 3 and a pending 0.4 is kept until later deltas add to it.
                if (abs(state.pendingScroll) > 0.5f) {
                    val pending = state.pendingScroll
                    val pixelsToConsume = Math.round(pending)
                    val item1 = ((state.layoutHolder as ObservableValue).value as LayoutSnapshot)
                        .withScrollOffset(pixelsToConsume, !state.lookaheadEnabled)
                    var item2: LayoutSnapshot? = null
                    // The shifted layout is used only if the secondary layout, when there is one,
                    // also accepts the same offset. Otherwise a full remeasure is forced.
                    if (item1 != null) {
                        val secondary = state.secondaryLayout
                        if (secondary != null) {
                            val shiftedSecondary = secondary.withScrollOffset(pixelsToConsume, true)
                            if (shiftedSecondary != null) {
                                state.secondaryLayout = shiftedSecondary
                                item2 = item1
                            }
                        } else {
                            item2 = item1
                        }
                    }
                    if (item2 != null) {
                        state.applyLayout(item2, state.lookaheadEnabled, true)
                        state.scrollTrigger.value = Unit
                        // The scrolled amount is the part of the pending value that applying the
                        // layout used up.
                        state.notifyScrolled(pending - state.pendingScroll, item2)
                    } else {
                        state.remeasureHandle?.forceRemeasure()
                        state.notifyScrolled(pending - state.pendingScroll, state.currentLayout())
                    }
                }
                // If at most half a pixel is left over, the whole request counts as consumed.
                if (abs(state.pendingScroll) <= 0.5f) return (-requested)
                val f = state.pendingScroll
                // Any larger remainder was not consumed. It is taken off the result and pending is
                // reset, so a request of 10 with 4 left over returns 6.
                requested -= f
                state.pendingScroll = 0.0f
                return (-requested)
            }
            20 -> {
                val p = captured as OptionalPredicate?
                if (p != null) p.test(p1) else true
            }
            21 ->
                (captured as ErrorDescriptor).result
            22 -> {
                val mode = captured as LoyaltyCardBarcodeViews
                val title = mode.titleText
                // Only the two barcode states are drawn. Any other value, including null, is
                // reported and the handler returns null instead of Unit.
                when (val state = p1 as BarcodeState?) {
                    is BarcodeReady -> {
                        val code = mode.readyCodeText
                        val image = mode.readyBarcodeImage
                        title.text = state.cardTitle
                        LoyaltyCardBarcodeScreen.setBarcodeImage(image, state.bitmap)
                        image.visibility = View.VISIBLE
                        code.text = state.cardCode
                        code.visibility = View.VISIBLE
                    }
                    is BarcodeLoaded -> {
                        val card = mode.loadedCodeText
                        val img = mode.loadedBarcodeImage
                        title.text = state.cardTitle
                        LoyaltyCardBarcodeScreen.setBarcodeImage(img, state.bitmap)
                        img.visibility = View.VISIBLE
                        card.text = state.cardCode
                        card.visibility = View.VISIBLE
                    }
                    else -> {
                        ErrorReporter.unexpectedBranch()
                        return null
                    }
                }
                Unit
            }
            23 -> {
                val views = captured as LoyaltyCardDetailViews
                val img = p1 as CardImageState?

                views.frontImage.visibility = View.VISIBLE.takeIf { img is CardImageReady } ?: View.GONE
                views.backImage.visibility = View.VISIBLE.takeIf { img is CardBackImageReady } ?: View.GONE
                when (img) {
                    is CardImageReady -> {
                        img.bitmap.takeIf { it != null }?.let { views.frontImage.setImageBitmap(it) }
                            ?: views.frontImage.setImageResource(2131232032)
                    }
                    is CardBackImageReady -> {
                        img.bitmap.takeIf { it != null }?.let { views.backImage.setImageBitmap(it) }
                            ?: views.backImage.setImageResource(2131232032)
                    }
                    else -> {
                        ErrorReporter.unexpectedBranch()
                        return null
                    }
                }
                Unit
            }
            24 -> {
                val screen = captured as LoyaltyCardDetailsScreen
                when (p1 as CardDetailAction?) {
                    CardDetailActionShow -> screen.goBack()
                    CardDetailActionError -> ScreenToaster.showToast(screen, 2131952450, arrayOf<Any>(), null, 12)
                    // Removing a card first drops the matching screens from the stack, then pops
                    // this one.
                    CardDetailActionRemove -> { screen.router.removeScreens(ScreenPredicate(21)); AppScreen.popScreen(screen, MessageKind.Flow, null, 2) }
                    else -> {
                        ErrorReporter.unexpectedBranch()
                        return null
                    }
                }
                Unit
            }
            25 -> {
                val screen = captured as LoyaltyCardListScreen
                when (val state = p1 as CardListState?) {
                    is CardListLoading -> screen.setLoadingVisible(true)
                    is CardListLoaded -> {
                        screen.setLoadingVisible(false)
                        val adapter = screen.cardAdapter.value
                        adapter.items = state.items
                        adapter.refresh()
                    }
                    is CardListAddCard -> { screen.setLoadingVisible(false); screen.navigateTo(TargetScreen.LoyaltyCardTypeList, true) }
                    is CardListError -> { screen.setLoadingVisible(false); screen.goBack() }
                    else -> {
                        ErrorReporter.unexpectedBranch()
                        return null
                    }
                }
                Unit
            }
            26 -> {
                val screen = captured as LoyaltyCardTypeListScreen
                when (val state = p1 as CardListState?) {
                    is CardListLoading -> screen.setEmptyStateVisible(true)
                    is CardListLoaded -> {
                        screen.setEmptyStateVisible(false)
                        val emptyView = (screen.binding() as LoyaltyCardTypeListViews).emptyView
                        val items = state.items
                        // The empty view follows the loaded list, so an empty list shows it even
                        // after the empty state was hidden.
                        emptyView.visibility = if (items.isEmpty()) View.VISIBLE else View.GONE
                        val adapter = screen.typeAdapter.value
                        adapter.items = items
                        adapter.refresh()
                    }
                    is CardListAddCard -> { screen.setSearchMode(true); screen.setEmptyStateVisible(false) }
                    is CardListError -> { screen.setEmptyStateVisible(false); screen.goBack() }
                    else -> {
                        ErrorReporter.unexpectedBranch()
                        return null
                    }
                }
                Unit
            }
            27 -> {
                (p1 as View)
                (captured as ClickAction).invoke() ; true
            }
            28 -> {
                val btn = captured as ButtonKind
                val params = (p1 as AppScreen).fallbackParams
                AppServices.eventLogger().logScreenNavigation(params, ButtonClickEvent, Pair("button", btn.name.lowercase()))
                Unit
            }
            else -> {
                (p1 as View)
                (captured as ClickAction).invoke() ; true
            }
        }
    }
}
