/*
 * Serves as one click listener for several screens. actionKind chooses the branch, and target,
 * payload and intArg are cast to whatever that branch needs. Kind 0 applies a fixed maximum price
 * on the map. Kind 2 shows a confirm dialog for an order. Kind 3 either returns or refines an
 * address suggestion. Kind 4 opens a quick-order product sheet. Any other kind opens a review
 * media gallery.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.google.android.material.slider.Slider
import ru.talvira.api.model.ApiPromoItem
import ru.talvira.api.model.ApiSuggestAddressDelivery
import ru.talvira.app.logic.navigation.TargetScreen
import ru.talvira.app.model.local.ProductModel
import ru.talvira.app.model.local.Text
import ru.talvira.app.screens.order.AnOrderDetailScreen
import ru.talvira.app.screens.pharmacies.AMapScreen
import ru.talvira.app.screens.pharmacies.QuickOrderMapV2Screen
import ru.talvira.app.utils.EventActionParams

class TapActionListener : View.OnClickListener {
    /**
     * A value without a branch of its own, such as 1, falls to the review-gallery branch, so it
     * needs a ReviewHolder target and a ReviewMedia payload.
     */
    val actionKind: Int
    val target: Any?
    val intArg: Int
    val payload: Any?

    constructor(target: Any?, intArg: Int, kind: Int, payload: Any?) {
        this.actionKind = kind
        this.target = target
        this.payload = payload
        this.intArg = intArg
    }

    /**
     * This sets the same fields as the other constructor, but takes a Fragment target and puts
     * payload before kind.
     */
    constructor(f: Fragment, intArg: Int, payload: Any?, kind: Int) {
        this.actionKind = kind
        this.target = f
        this.intArg = intArg
        this.payload = payload
    }

    override fun onClick(v: View) {
        when (actionKind) {
            0 -> {
                val screen = target as AMapScreen
                val binding = payload as PriceFilterBinding
                screen.logEvent("min price tap", Pair("source", "price filter"))
                val tracker = AppServices.analytics()
                tracker.launchEvent(ScreenAnalyticsTask(tracker, AnalyticsScreen.Map, null, 0))
                val maxPrice = screen.filters.maxPrice
                // A null maximum always applies. For example, with maxPrice 500, tapping 500 does
                // nothing, while tapping 300 sets maxPrice to 300 and clears minPrice.
                if (maxPrice == null || maxPrice != intArg) {
                    val label: TextView = binding.priceLabel
                    val context: Context = label.context
                    ViewUtils.applyText(label, Converters.toText(UiUtils.formatPrice(context, intArg, 2131952826), null), false)
                    screen.filters = screen.filters.copy(maxPrice = intArg, minPrice = null)
                    screen.applyFilters(false)
                    // The slider starts over from its lowest value once a fixed price is picked
                    val slider: Slider = binding.priceSlider
                    slider.value = slider.valueFrom
                }
            }
            // 1: promoted product tap of the search screen of another version (ASearchScreen, out of the build; ASearchV2Screen has it inline)
            2 -> {
                val screen = target as AnOrderDetailScreen
                val order = payload as OrderInfo
                val title = Text.fromRes(2131952313)
                val button = Text.fromRes(2131952314)
                // The callback receives the order, the screen and intArg together.
                Dialogs.showConfirm(screen, title, null, button, ButtonStyle.accent, OrderSupportCallback(order, screen, intArg), 50)
            }
            3 -> {
                val sheet = target as AddressSearchSheet
                val delivery = payload as ApiSuggestAddressDelivery
                sheet.screenLogger.trackScreen("SearchAddress")
                val viewModel = sheet.viewModel()
                val tracker = AppServices.analytics()
                val eventParams: EventActionParams = viewModel.eventParams
                // intArg goes into the analytics task, which is logged before the address is
                // picked or refined.
                tracker.launchEvent(AddressSearchAnalyticsTask(tracker, eventParams, intArg, null))
                // A blank number, including one made only of whitespace, counts as missing.
                if (!delivery.number.isBlank()) {
                    // A complete address with a house number is returned to the caller
                    ViewUtils.hideKeyboard(sheet)
                    val bundle = Bundle()
                    BundleUtils.putSerialized("Address", bundle, delivery)
                    // The address is stored under "Address" in a result keyed "SelectedAddress",
                    // and the result is set before the sheet is dismissed.
                    FragmentResults.setResult(sheet, "SelectedAddress", bundle)
                    sheet.dismiss()
                } else {
                    // Otherwise the suggestion is put into the input to search further
                    val fullTitle = delivery.fullTitle
                    val input: EditText = (sheet.sheetBinding() as AddressSearchBinding).addressInput
                    input.setText(fullTitle)
                    // The cursor is placed at the end, so further typing appends to the
                    // suggestion.
                    input.setSelection(fullTitle.length)
                    // The search runs with the same text that was just put into the input.
                    sheet.viewModel().search(fullTitle)
                }
            }
            4 -> {
                val screen = target as QuickOrderMapV2Screen
                val product = payload as ProductModel
                val sheet: BaseSheet = QuickOrderProductSheet()
                // The sheet receives the screen's quick-order params, the product and intArg.
                sheet.setup(screen.quickOrderParams, product, intArg)
                SheetUtils.show(sheet, screen)
            }
            else -> {
                val holder = target as ReviewHolder
                val media = payload as ReviewMedia
                val listener = holder.listener
                // The holder must be a ProductReviewHolder for this cast to succeed, and intArg is
                // passed to the gallery together with the media.
                val gallery = TargetScreen.ProductReviewGallery((holder as ProductReviewHolder).productSource, media, intArg)
                (listener as ReviewScreenListener).screen.navigate(gallery, null)
            }
        }
    }
}
