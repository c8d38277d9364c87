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
                (p1 as Context).getString((captured as PaymentType).textResId)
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
            // 10: Firebase Sessions code (a corrupted session DataStore replaced with fresh data), merged in by R8; the library provides it.
            // 11: Compose UI text code (the font family resolver retrying without the family), merged in by R8; the library provides it.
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
            // 13: Firebase heartbeat code (the daily heartbeat storage cleanup), merged in by R8; the library provides it.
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
            // 17: a reactive-stream library's code (disposing a deferred source), merged in by R8; the library provides it.
            // 18: a reactive-stream library's code (disposing a deferred provider), merged in by R8; the library provides it.
            // 19: Compose foundation code (a list state consuming a scroll delta), merged in by R8; the library provides it.
            // 20: Compose runtime-saveable code (the canBeSaved check), merged in by R8; the library provides it.
            // 21: AndroidX fragment code (a transition descriptor's result), merged in by R8; the library provides it.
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
                        ErrorReporter.report()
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
                        ErrorReporter.report()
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
                        ErrorReporter.report()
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
                        ErrorReporter.report()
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
                        ErrorReporter.report()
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
