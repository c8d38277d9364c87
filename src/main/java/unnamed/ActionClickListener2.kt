/*
 * Routes taps from map, location, banner, announce, cart, chat and checkout controls to screen and
 * dialog actions through a single View.OnClickListener. Each instance holds three untyped slots
 * and an integer kind. onClick switches on the kind and casts the slots to the types that branch
 * expects, so the objects given at construction must match the kind or the cast throws when the
 * user taps. Many branches send an analytics event along with the state change. Branches that were
 * started from a sheet or dialog close it once the action is applied.
 */
package unnamed

import android.app.Dialog
import android.net.Uri
import android.view.View
import android.webkit.MimeTypeMap
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import ru.talvira.api.model.ApiBanner
import ru.talvira.api.model.ApiCity
import ru.talvira.api.model.ApiDeliveryTimeSlotOption
import ru.talvira.api.model.ApiGeoObject
import ru.talvira.api.model.ApiGeoObjectAutocompleteParentItem
import ru.talvira.api.model.ApiMapFilters
import ru.talvira.api.model.ApiPaymentType
import ru.talvira.api.model.ApiPharmacy
import ru.talvira.api.model.ApiProductLegalInfo
import ru.talvira.api.model.ApiProductSearch
import ru.talvira.api.model.ApiPropertyValue
import ru.talvira.api.model.ApiValue
import ru.talvira.app.logic.navigation.TargetAction
import ru.talvira.app.logic.navigation.TargetScreen
import ru.talvira.app.model.local.CartEntry
import ru.talvira.app.model.local.Text
import ru.talvira.app.screens.AppScreen
import ru.talvira.app.screens.cart.CartScreen
import ru.talvira.app.screens.chat.ChatScreen
import ru.talvira.app.screens.delivery.DeliveryCheckoutScreen
import ru.talvira.app.screens.menu.ASelectLocationScreen
import ru.talvira.app.screens.order.AnOrderDetailScreen
import ru.talvira.app.screens.pharmacies.AMapScreen
import ru.talvira.app.screens.pharmacies.AMapV2Screen
import ru.talvira.app.screens.pharmacies.APharmacySelectorScreen
import ru.talvira.app.screens.reminder.AReminderScreen
import ru.talvira.app.utils.ScreenParams

/**
 * owner, value and callback have no fixed meaning. Each kind reads them in its own order: for kind
 * 3 owner is the tab, while for kind 5 owner is the screen and value the TextView. Callers must
 * fill them in the layout that their kind's branch casts to.
 */
class ActionClickListener2(
    private val owner: Any?,
    private val `value`: Any?,
    private val callback: Any?,
    private val kind: Int,
) : View.OnClickListener {
    /**
     * Packs arguments for kind 3. The tab goes into owner, the network into value and the lambda
     * into callback.
     */
    constructor(
      screen: AMapV2Screen,
      tab: MapTab,
      network: MapElement,
      function0: Function0<Unit>) : this(tab, network, function0, 3)

    /**
     * Packs arguments for kind 5 and swaps their order, so the screen lands in owner and the
     * TextView in value, as that branch casts them.
     */
    constructor(
      view: TextView,
      screen: AMapScreen,
      function1: Function1<*, *>) : this(screen, view, function1, 5)

    /**
     * Dispatches on kind. The parameter is the tapped view and may be null. Only kinds 5, 21 and
     * 24 read it, and kinds 21 and 24 force it non-null with !!.
     */
    public override fun onClick(it: View?) {
        when (kind) {
            0 -> {
                val screen = owner as AMapScreen
                val updateFilter = value as MapFiltersProvider
                val endLoading = callback as SheetController
                // The counter task is cancelled first. Then the new filters are pulled from the
                // provider, stored on the screen and logged, and the panel and sheet are closed,
                // in that order.
                screen.cancelTask("UpdateFilterCounters")
                val filters = updateFilter.invoke() as ApiMapFilters
                screen.mapFilters = filters
                screen.trackEvent("filter", "filter" to filters)
                screen.showFilterPanel(false)
                endLoading.close()
            }

            1 -> {
                val screen = owner as AMapScreen
                val pharmacy = value as ApiPharmacy
                val img = callback as ImageView
                // The favourite flag is flipped from the pharmacy's current value, so a favourite
                // becomes non-favourite and the reverse. The image and the screen go into the
                // update callback.
                screen.setPharmacyFavorite(
                    pharmacy.id, pharmacy.formatTitle(), !pharmacy.isFavorite, IndexedCallback(1),
                    updateData = PairCallback(3, img, screen)
                )
            }

            2 -> {
                val screen = owner as AMapScreen
                val id = value as String
                val endLoading = callback as SheetController
                // Logs the close with the id as source, plus the screen's current filter params
                // spread as extra pairs. The filters themselves are not changed here.
                screen.trackEvent(
                    "close network list filter",
                    "source" to id,
                    *AMapScreen.filterParams(screen.mapFilters)
                )
                endLoading.close()
            }

            3 -> {
                val tab = owner as MapTab
                val network = value as MapElement
                val updateFilter = callback as Function0<Unit>
                // Logs the tab key and network before it runs the filter lambda.
                AppServices.analytics().trackMapClick(tab.key, network)
                updateFilter()
            }

            4 -> {
                val screen = owner as AMapV2Screen
                val state = value as MapState
                val viewModel = callback as TutorialStep
                // Forwards the map state to the screen as a tutorial-sourced action, then closes
                // the tutorial step.
                screen.onMapAction(MapSource.Tutorial, state)
                viewModel.onClose()
            }

            5 -> {
                val view = value as TextView
                val screen: TaskHost = owner as AMapScreen
                val place = callback as Function1<*, *>
                // The text view is disabled before both tasks are launched. The tapped view passed
                // to SelectPharmacyTask may be null.
                view.isEnabled = false
                screen.launchTask(
                    SelectPharmacyTask(place, it, null, 0),
                    EnableViewTask(view, null, 0)
                )
            }

            6 -> {
                val screen: APharmacySelectorScreen = owner as AMapScreen
                val sheetFilter = value as PharmacyOption
                val viewModel: DialogHandle = callback as SheetDialog
                // The chosen option is removed from the list and stored as selected before the
                // sheet is hidden.
                screen.options.remove(sheetFilter)
                screen.selectedOption = sheetFilter
                viewModel.hide()
            }

            7 -> {
                val screen = owner as AReminderScreen
                val conditions = value as ValueHolder<*>
                val dialog = callback as Dialog
                // A null condition is accepted. In that case takeCondition is cleared and the
                // event carries a null conditions value.
                val condition = conditions.value as ApiValue?
                screen.takeCondition = condition
                val value = condition?.value
                screen.trackEvent("choose take in conditions", "conditions" to value)
                dialog.dismiss()
            }

            // 8: producer tap of the search screen of another version (ASearchScreen, out of the build; ASearchV2Screen has it inline)

            // 9: legal info tap of the search screen of another version (ASearchScreen, out of the build; ASearchV2Screen has it inline)

            // 10: product suggestion tap of the search screen of another version (ASearchScreen, out of the build; ASearchV2Screen has it inline)

            11 -> {
                // Kinds 11 to 14 differ only in where the region, city and geo object id come
                // from, and all of them end in selectLocation.
                val screen = owner as ASelectLocationScreen
                val city = value as ApiCity
                val suggestion = callback as LocationSuggestion
                screen.trackEvent(
                    "choose location",
                    "region" to city.title,
                    "city" to suggestion.cityName,
                    "query" to suggestion.query,
                )
                screen.selectLocation(suggestion.geoObjectId, city)
            }

            12 -> {
                val screen = owner as ASelectLocationScreen
                val suggestion = value as RegionSuggestion
                val parent = callback as ApiGeoObjectAutocompleteParentItem
                screen.trackEvent(
                    "choose location",
                    "region" to suggestion.region.title,
                    "query" to suggestion.query,
                )
                // Both the id and the city come from the parent item, not from the suggestion.
                screen.selectLocation(parent.geoObjectId, parent.city)
            }

            13 -> {
                val screen = owner as ASelectLocationScreen
                val city = value as ApiCity
                val city1 = callback as ApiGeoObject
                screen.trackEvent(
                    "choose location",
                    "region" to city.title,
                    "city" to city1.title,
                )
                screen.selectLocation(city1.geoObjectId, city)
            }

            14 -> {
                val screen = owner as ASelectLocationScreen
                val city = value as ApiCity
                val item = callback as QueryItem
                screen.trackEvent(
                    "choose location",
                    "region" to city.title,
                    "query" to item.query,
                )
                // A plain query item carries no geo object id, so null is passed with the city.
                screen.selectLocation(null, city)
            }

            15 -> {
                val screen = owner as AppScreen
                val banner = value as ApiBanner
                val bannerItem = callback as BannerItem
                val analytics = AppServices.analytics()
                // The click event is sent with the banner item's placement before the banner url
                // is opened.
                analytics.sendEvent(
                    BannerEventTask(bannerItem.placement, banner, "click", analytics, null)
                )
                screen.openUrl(banner.url)
            }

            16 -> {
                val screen = owner as AnOrderDetailScreen
                val pharmacy = value as ApiPharmacy
                val viewModel = callback as PharmacyMenu
                (AppServices.preferences() as PreferencesStorage).onPharmacyChanged()
                screen.setPharmacyFavorite(
                    pharmacy.id, pharmacy.formatTitle(), true,
                    updateData = PairCallback(24, screen, pharmacy)
                )
                viewModel.close()
                screen.refreshOrder()
            }

            17 -> {
                val info = owner as ApiProductLegalInfo
                val field = value as AnnounceDialog
                val dialog = LegalInfoDialog()
                // The announce dialog's screen params must be ScreenParams.General or this cast
                // throws. The legal dialog is then shown with the announce dialog as its host.
                val value = field.screenParams as ScreenParams.General
                dialog.setup(info, value, false)
                DialogUtils.show(dialog, field)
            }

            18 -> {
                val field = owner as AnnounceDialog
                val content = value as AnnounceContent
                val url = callback as String
                val analytics = AppServices.analytics()
                analytics.sendEvent(
                    BannerEventTask(BannerPlacement.AnnounceBanner, content.banner, "click", analytics, null)
                )
                // closeReason is assigned before dismiss(), so it is already set when the dialog
                // closes.
                field.closeReason = CloseReason.ImageClicked
                field.appViewModel.navigator().execute(
                    TargetAction.OpenUri(url)
                )
                field.dismiss()
            }

            19 -> {
                val field = owner as AnnounceDialog
                val button = value as AnnounceButton
                val id = callback as String

                // closeReason is set even when the button has no link. Without a link no event is
                // sent and no navigation happens, but the dialog is still dismissed.
                field.closeReason = CloseReason.ButtonClicked
                val url = button.link
                if (url != null) {
                    val analytics = AppServices.analytics()
                    analytics.runEvent(
                        AnnounceClickTask(analytics, field.announceId(), url, id, null, 0)
                    )
                    field.appViewModel.navigator().execute(
                        TargetAction.OpenUri(url)
                    )
                }
                field.dismiss()
            }

            20 -> {
                val screen: AppScreen = owner as CartScreen
                val viewProduct = value as ProductCard
                val card = callback as CartItemState
                // Opens the product card with the list name and position taken from the cart item
                // state.
                screen.appViewModel().openProductCard(viewProduct, card.listName, card.position)
            }

            21 -> {
                val viewProduct = owner as ProductCard
                val card = value as CartEntry
                val viewData = callback as CartItemState
                // If onClick receives a null view, the !! throws. The popup is anchored to the
                // tapped view and seeded with the item's counter.
                CounterPopup.show(it!!, viewProduct, card, viewData.counter)
            }

            22 -> {
                val screen: AppScreen = owner as CartScreen
                val id = value as String
                val button = callback as CartButton
                // Kinds 22 and 23 log the same event id. They differ only in the source value
                // (bottom or summary_block) and in which object supplies the navigation action.
                screen.trackEvent(
                    id,
                    "source" to "bottom",
                )
                screen.navigator().execute((button as CheckoutButton).action())
            }

            23 -> {
                val screen: AppScreen = owner as CartScreen
                val id = value as String
                val summary = callback as CartSummary
                screen.trackEvent(
                    id,
                    "source" to "summary_block",
                )
                screen.appViewModel().navigator().execute(summary.action())
            }

            24 -> {
                val viewProduct = owner as ProductCard
                val card = value as CartEntry
                val viewData = callback as CartGroupItem
                CounterPopup.show(it!!, viewProduct, card, viewData.counter)
            }

            25 -> {
                val url = owner as String
                val screen: AppScreen = value as ChatScreen
                val name = callback as String

                // If the url has no dot, the whole url becomes the extension. Whenever MimeTypeMap
                // finds no type, application/zip is used instead.
                val extension = url.substringAfterLast('.', url)
                val guessedMimeType = MimeTypeMap.getSingleton()
                    .getMimeTypeFromExtension(extension) ?: "application/zip"
                // A parse failure becomes null, which skips the content branch.
                val uri = runCatching { Uri.parse(url) }.getOrNull()

                // The checks run in order. A content URI opens as a file even if its extension
                // looks like an image. Otherwise an image type opens in the viewer, and anything
                // else asks for confirmation. For example, scan.jpg gives jpg, which maps to
                // image/jpeg and goes to openImage. report.pdf maps to application/pdf and goes to
                // the dialog.
                when {
                    uri?.scheme == "content" -> {
                        screen.openFile(uri, false)
                    }

                    // The prefix test is case-sensitive because ignoreCase is false.
                    guessedMimeType.startsWith("image", false) -> {
                        screen.openImage(url, false)
                    }

                    else -> {
                        // The file name is placed into the message text. It is also handed,
                        // together with the url, to the confirm callback.
                        ConfirmDialogs.show(
                            screen,
                            Text.fromResource(2131952125),
                            Text.fromResource(2131952124, name),
                            onConfirm = TripleCallback(screen, url, name, 11)
                        )
                    }
                }
            }

            26 -> {
                val field = owner as DeliverySlotDialog
                val option = value as ApiDeliveryTimeSlotOption
                val viewModel: DialogHandle = callback as SheetDialog

                // The event carries the title of the dialog's current delivery option.
                val option1 = field.deliveryOption.option
                field.trackEvent(
                    "choose pharmacy",
                    "network" to option1.title
                )

                val v: EventViewModel = field.viewModel
                val analytics = AppServices.analytics()
                analytics.runEvent(
                    SlotEventTask(1, analytics, v.eventParams, null)
                )

                // The chosen slot is stored and the slot sheet is hidden before the confirm button
                // is made visible.
                field.selectedSlot = option
                viewModel.hide()

                (field.binding() as DeliverySlotBinding).confirmButton.visibility = View.VISIBLE
            }

            27 -> {
                val field = owner as ChangeFastDeliveryAddressDialog
                val product = value as AddressItem
                val container: View = callback as ConstraintLayout

                val v = field.viewModel
                val selectedId = product.id

                // Rebuilds the address list so that only items whose id equals the tapped one are
                // checked. For example, with three addresses and the tapped one at index 1, the
                // list becomes unchecked, checked, unchecked, and one event is sent with index 1.
                // A single address sends no event. Items that share the id are all checked. A null
                // list is left unchanged.
                val f = v.addresses
                val list = f.current() as List<*>?
                if (list != null) {
                    f.update(list.mapIndexed { index, item ->
                        val option = item as AddressItem
                        val checked = option.id == selectedId
                        if (checked && list.size > 1) {
                            val analytics = AppServices.analytics()
                            analytics.runEvent(
                                AddressEventTask(index, analytics, v.eventParams, null)
                            )
                        }
                        AddressItem(option.id, option.address, checked)
                    })
                }

                // The follow-up action is posted on the container 100 ms later, and it is posted
                // even when the list was null.
                container.postDelayed(DelayedAction(5, field, product), 100L)
            }

            28 -> {
                val holder = owner as CartPreviewHolder
                val screen = value as DeliveryCheckoutScreen
                val products = callback as List<TargetScreen.Delivery.DeliveryProduct>
                // A positive arrow rotation means the list is collapsed. For example, 90 shows the
                // list and flips the rotation to -90, so the next tap hides it and restores 90. A
                // rotation of zero never expands and stays zero.
                val expand = holder.arrow.rotation > 0

                holder.productList.visibility = if (expand) View.VISIBLE else View.GONE
                holder.arrow.rotation = -holder.arrow.rotation

                // The event name follows the new state, and the event lists every product id in
                // the cart.
                val id = if (expand) "see cart" else "hide cart"
                screen.trackEvent(id,
                    "product" to products.map { it.productId }
                )
                screen.showLoading(false)
            }

            else -> {
                // Every kind not matched above reaches this branch. It stores the payment type on
                // the screen and hides the sheet.
                val screen = owner as DeliveryCheckoutScreen
                val type = value as ApiPaymentType
                val field: DialogHandle = callback as SheetDialog

                screen.paymentType = type
                field.hide()
            }
        }
    }
}
