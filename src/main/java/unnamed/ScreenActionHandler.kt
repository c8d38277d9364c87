package unnamed

import android.content.Context
import android.location.Location
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.EditText
import ru.talvira.app.model.storable.PaymentType
import ru.talvira.app.screens.begin.GeoLocationSuggestionScreen
import ru.talvira.app.ui.EditTextWrapper
import ru.talvira.app.screens.ScreenGroup

/**
 * Single-argument callback that runs one of several small handlers, chosen by [kind],
 * against the [captured] object.
 */
class ScreenActionHandler(
    @JvmField val captured: Any?,
    @JvmField val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            // 0: another version's product_list/CustomProductListScreen header title (screens/product_list is the other version, out of the build).
            // 1: another version's courier checkout (CheckoutScreen exists nowhere; only the other version's classes build that target).
            // 2: another version's delivery option header (DeliveryOptionViews exists nowhere).
            3 -> {
                (p1 as Context).getString((captured as PaymentType).textResId)
            }
            4 -> {
                val wrapped = captured as EditTextWrapper

                val editText = p1 as EditText
                // The cursor position is read before the transformation changes and restored
                // afterwards. selectionEnd is negative when there is no selection, so nothing is
                // restored then.
                val selection = editText.selectionEnd
                val isMasked = editText.transformationMethod is PasswordTransformationMethod
                // The suffix icon is active while the text is shown unmasked
                wrapped.suffixIconView.isActivated = isMasked
                // Masked text becomes plain and plain text becomes masked.
                editText.transformationMethod = if (isMasked) null else PasswordTransformationMethod.getInstance()
                if (selection >= 0) editText.setSelection(selection)
                Unit
            }
            // 5: another version's cart list (CartListViewModel exists nowhere; nothing creates this kind).
            // 6: another version's media stub url (AppCache, MediaStub exist nowhere; nothing creates this kind).
            // 7: another version's product list sort choice (SortScreenContext, AppServices exist nowhere; ClickHandler4 case 18, of the same version, created this kind; cut).
            // 8: another version's product list load state (ProductListRefreshViews exists nowhere; screens/product_list is out of the build).
            // 9: another version's paged list load state (PagedListViews exists nowhere; nothing creates this kind).
            // 10: Firebase Sessions code (a corrupted session DataStore replaced with fresh data), merged in by R8; the library provides it.
            // 11: Compose UI text code (the font family resolver retrying without the family), merged in by R8; the library provides it.
            12 -> {
                val screen = captured as GeoLocationSuggestionScreen

                val location = p1 as Location
                screen.cancelPending("REQUEST_TIMED_OUT_20")
                screen.cancelPending("REQUEST_TIMED_OUT_10")
                screen.cancelPending("REQUEST_TIMED_OUT_5")
                // The region for the location is looked up and offered (SuspendLambdaSwitch case 9).
                launchTask(screen.launchScope()) { screen.selectSuggestion(screen.resolveLocation(location)) }
                Unit
            }
            // 13: Firebase heartbeat code (the daily heartbeat storage cleanup), merged in by R8; the library provides it.
            // 14: another version's cart context header (CartContextViews, CartTextFormatter exist nowhere; nothing creates this kind).
            // 15: another version's product list outline (ProductListHeader exists nowhere; screens/product_list is out of the build).
            // 16: another version's product list item matcher (ProductItemMatcher, ProductListEvent exist nowhere; nothing creates this kind).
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
                (captured as Function0<*>).invoke() ; true
            }
            // 28: another version's button tap log (AppServices, ButtonClickEvent exist nowhere; nothing creates this kind, nor calls the (CartController, ScreenGroup) constructor it had).
            else -> {
                (p1 as View)
                (captured as Function0<*>).invoke() ; true
            }
        }
    }
}
