/*
 * Binds a pickup pin to a map list row, with variant choosing the layout: 0 expects
 * ReminderBinding and any other value expects CatalogLayoutBinding. Both branches set the price
 * and colour it by stock, then hand the delivery row, item count, expandable goods list and action
 * panel to the screen's bind helpers. The listener returned by bindGoods is installed on the row
 * through ExpandClickListener and also passed to bindActions, so row taps and the panel share one
 * handler. The non-zero variant adds an availability line, a network logo and the pickup network
 * id in the payment parameters.
 */
package unnamed

import android.view.View
import ru.talvira.app.R
import ru.talvira.app.logic.navigation.ActionParams
import ru.talvira.app.screens.pharmacies.AMapScreen

class MapPinBinder(
    val screen: AMapScreen,
    val itemList: List<*>,
    val variant: Int
) : ItemBinder {

    /**
     * Arguments arrive untyped and are cast per variant, so passing the other variant's binding
     * throws ClassCastException; the result is always Unit.
     */
    override fun invoke(
        bindingArg: Any?,
        adapterArg: Any?,
        positionArg: Any?,
        pinArg: Any?
    ): Any {
        when (variant) {
            0 -> {
                val binding = bindingArg as ReminderBinding
                val adapter = adapterArg as PresenterAdapter
                val position = positionArg as Int
                val pin = pinArg as PickupPharm

                // PinAction gets 1 here and 0 in the other variant, and reaches bindPrice wrapped
                // in CallbackAdapter.
                val pinAction = PinAction(screen, pin, 1)
                val pharmacy = pin.pharmacy
                // This variant passes null as the network id.
                val params = screen.paymentParams(pin.cartItems, pharmacy.id, pin.allInStock, null)
                val onClickListener = ActionParams("proceed from pin", params)
                val priceText = binding.priceText
                val selectionMarker = binding.selectionMarker

                priceText.text = PriceFormatter.format(pin.price, false)
                val allInStock = pin.allInStock
                // Blue marks a pin with everything in stock, dark one without.
                if (allInStock) {
                    priceText.setTextColor(priceText.context.getColor(R.color.blue500))
                } else {
                    priceText.setTextColor(priceText.context.getColor(R.color.dark))
                }

                screen.bindPrice(
                    binding.deliveryRow,
                    pin.priceLabel,
                    pin.price,
                    pin.discount,
                    pin.deliveryText,
                    pin.position,
                    adapter,
                    CallbackAdapter(pinAction, 6)
                )
                // The count is the sum over cart items, e.g. counts 2 and 3 give 5; this variant
                // passes false as the last flag and the other variant passes true.
                screen.bindItemCount(binding.countText, allInStock, pin.cartItems.sumOf { cartItem -> cartItem.count }, false)

                val onClickListener2 = screen.bindGoods(
                    pin.allInStock,
                    pharmacy,
                    null,
                    binding.goodsContainer,
                    binding.goodsList,
                    binding.expandIcon,
                    pin.position,
                    pin.cartItems,
                    itemList,
                    adapter,
                    position,
                    EmptyCallback(6)
                )
                binding.root.setOnClickListener(ExpandClickListener(onClickListener2, 2))
                screen.bindActions(binding.actionPanel, pin.title, pin.subtitle, pin.workTime, pin.distance, onClickListener, onClickListener2)
                // The marker shows only for the pin whose position equals the screen's
                // selectedPosition; every other row hides it with GONE.
                selectionMarker.visibility = if (screen.selectedPosition != pin.position) View.GONE else View.VISIBLE
                selectionMarker.setOnClickListener(ScreenClickListener(screen, 10))
            }
            else -> {
                val binding = bindingArg as CatalogLayoutBinding
                val adapter = adapterArg as PresenterAdapter
                val position = positionArg as Int
                val pin = pinArg as PickupPharm

                val pinAction = PinAction(screen, pin, 0)
                val allInStock = pin.allInStock
                val pharmacy = pin.pharmacy
                // A missing pickupPrice or network yields a null network id, matching variant 0.
                val params = screen.paymentParams(
                    pin.cartItems,
                    pharmacy.id,
                    pin.allInStock,
                    pin.pickupPrice?.network?.id
                )
                val onClickListener = ActionParams("proceed from pin", params)
                val availabilityText = binding.availabilityText
                val selectionMarker = binding.selectionMarker
                val context = availabilityText.context

                TextHelper.setText(
                    availabilityText,
                    context.getString(R.string.availability_with_medicine_count, pin.availableCount),
                    false
                )
                val priceText = binding.priceText
                priceText.text = PriceFormatter.format(pin.price, false)
                if (allInStock) {
                    priceText.setTextColor(priceText.context.getColor(R.color.blue500))
                } else {
                    priceText.setTextColor(priceText.context.getColor(R.color.dark))
                }

                screen.bindPrice(
                    binding.deliveryRow,
                    pin.priceLabel,
                    pin.price,
                    pin.discount,
                    pin.deliveryText,
                    pin.position,
                    adapter,
                    CallbackAdapter(pinAction, 5)
                )
                val logoUrl = pin.logoUrl
                // The logo container is visible only for a non-null, non-blank URL; the image load
                // below is issued either way.
                binding.logoContainer.visibility = if (logoUrl != null && !logoUrl.isBlank()) View.VISIBLE else View.GONE
                AppServices.images().load(binding.logoImage, pin.logoUrl, 0, 0, ImageOptions.standard())
                screen.bindItemCount(binding.countText, allInStock, pin.cartItems.sumOf { cartItem -> cartItem.count }, true)

                // Unlike variant 0, the goods go into goodsFlow and receive the pickup network.
                val onClickListener2 = screen.bindGoods(
                    pin.allInStock,
                    pharmacy,
                    pin.pickupPrice?.network,
                    binding.goodsFlow,
                    binding.goodsList,
                    binding.expandIcon,
                    pin.position,
                    pin.cartItems,
                    itemList,
                    adapter,
                    position,
                    EmptyCallback(6)
                )
                binding.root.setOnClickListener(ExpandClickListener(onClickListener2, 1))
                screen.bindActions(binding.actionPanel, pin.title, pin.subtitle, pin.workTime, pin.distance, onClickListener, onClickListener2)
                // Same marker rule as variant 0, written with the comparison reversed.
                selectionMarker.visibility = if (screen.selectedPosition == pin.position) View.VISIBLE else View.GONE
                selectionMarker.setOnClickListener(ScreenClickListener(screen, 8))
            }
        }
        return Unit
    }
}
