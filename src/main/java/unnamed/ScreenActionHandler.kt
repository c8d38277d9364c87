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
            // 22: LoyaltyCardBarcodeScreen's code state observer; its body is in that screen (setupBinding).
            // 23: the loyalty card's image observer (another version's details screen); LoyaltyCardDetailsScreen draws its code itself.
            // 24: LoyaltyCardDetailsScreen's remove-status observer; its body is in that screen (setupBinding).
            // 25: LoyaltyCardListScreen's card list observer; its body is in that screen (setupBinding).
            // 26: LoyaltyCardTypeListScreen's type list observer; its body is in that screen (setupBinding).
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
