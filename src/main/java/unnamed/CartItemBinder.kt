/*
 * Fills one cart list row from its element, with the kind of row fixed by viewType at
 * construction: 0 a regular product, 1 a preorder product, 2 a preorder day header, 3 the
 * empty-cart stub, 4 a horizontal shops list, 5 a delivery or pickup zone, and any other value a
 * cart section card. Each branch casts boundView and element to the classes for its kind, so a
 * mismatched pair fails with a ClassCastException. Click listeners are created on each bind and
 * capture the screen, item data and an int tag that selects the action they run.
 */
package unnamed

import android.view.View

import ru.talvira.app.screens.cart.CartScreen

class CartItemBinder(
    val screen: CartScreen,
    val viewType: Int
) : Function4<Any, Any, Int, Any, Unit> {
    /**
     * Texts, flags and listeners are reassigned on every call, and both arms of most conditions
     * write the same properties, so a view bound again shows the new element's checkbox state,
     * enabled flags and texts rather than the previous one's.
     */
    override fun invoke(boundView: Any, click: Any, position: Int, element: Any) {
        when (viewType) {
            0 -> with(boundView as adp_cart_item_product_in_cart_regular) {
                val cartItem = element as CartProductItem
                val product = cartItem.product
                val productId = product.productId
                // analyticsLazy holds a function that is applied to this item. The resulting event
                // goes to the favorite, minus, plus, amount and container handlers.
                val event = screen.analyticsLazy.value(cartItem)
                CartScreen.bindProductItem(title, cartItem)
                favorite.isSelected = cartItem.favorite
                val checkbox = title.checkbox
                checkbox.isSelected = cartItem.checked
                // The checkbox listener gets tag 0 when the item is already checked and 1 when it
                // is not, so the handler acts on the state captured at bind time.
                if (cartItem.checked) {
                    checkbox.setOnClickListener(CheckboxClickListener(checkbox, screen, productId, 0))
                } else {
                    checkbox.setOnClickListener(CheckboxClickListener(checkbox, screen, productId, 1))
                }
                screen.deliveryInfo.bind(favorite, event, product, cartItem.favorite)
                delete.setOnClickListener(PairClickListener(26, screen, cartItem))
                minus.setOnClickListener(QuadClickListener(screen, event, cartItem, product, 5))
                plus.setOnClickListener(TripleClickListener(screen, event, cartItem, 20))
                // Only plus depends on canAdd, and minus keeps whatever enabled state it had. For
                // example, with inCartAmount 3 and canAdd false, the field shows 3 and only plus
                // is disabled.
                plus.isEnabled = cartItem.canAdd
                amount.text = cartItem.inCartAmount.toString()
                amount.setOnClickListener(TripleClickListener(event, product, cartItem, 21))
                container.setOnClickListener(CartProductClickListener(screen, event, product, 0))
            }
            1 -> with(boundView as adp_cart_item_product_in_cart_preorder) {
                val cartItem = element as CartPreorderItem
                val product = cartItem.product
                val productId = product.productId
                val event = screen.analyticsLazy.value(cartItem)
                CartScreen.bindProductItem(header, cartItem)
                header.labels.setTextOrGone(cartItem.labels, true)
                // Preorder rows reuse the product header layout but hide its checkbox and unit,
                // which only regular rows fill.
                header.checkbox.visibility = View.GONE
                header.unit.visibility = View.GONE
                val enabled = cartItem.enabled
                // A disabled preorder draws its buttons at 60% opacity and uses the alternate text
                // appearances for the sale price and its unit. An enabled one uses full opacity.
                header.buttons.alpha = if (enabled) 1f else 0.6f
                header.price.setTextColorRes(2131100820)
                header.priceSale.setTextAppearance(if (enabled) 2132017351 else 2132017352)
                header.priceSaleUnit.setTextAppearance(if (enabled) 2132017386 else 2132017387)
                screen.deliveryInfo.bind(favorite, event, product, cartItem.favorite)
                delete.setOnClickListener(PairClickListener(28, screen, cartItem))
                val context = products.context
                // The products text is formatted from a string resource with cartItem.amount and
                // may contain HTML; tapping it uses tag 24.
                products.setTextOrHide(context.getString(2131953117, cartItem.amount), maybeHtml = true)
                products.setOnClickListener(TripleClickListener(event, product, cartItem, 24))
                // Each preorder state sets the action button's color, text and handler together. A
                // state outside these five throws NoWhenBranchMatchedException.
                when (val state = cartItem.state) {
                    PreorderUnavailable -> {
                        action.setTextColorRes(2131099673)
                        action.setText(2131952057)
                        action.setOnClickListener(CartScreenClickListener(screen, 6))
                    }
                    PreorderReady -> {
                        action.setTextColorRes(2131100785)
                        action.setText(2131952056)
                        action.setOnClickListener(CartScreenClickListener(screen, 7))
                    }
                    PreorderRequested -> {
                        action.setTextColorRes(2131100767)
                        action.setText(2131952058)
                        action.setOnClickListener(ProductIdClickListener(screen, productId, product, 2))
                    }
                    is PreorderWithOffer -> {
                        action.setTextColorRes(2131099673)
                        action.setText(2131952055)
                        // With an offer, the state object itself is captured together with the
                        // product and cart item.
                        action.setOnClickListener(QuadClickListener(screen, state, product, cartItem, 6))
                    }
                    PreorderNone -> {
                        // With shops available the handler is tagged 1, otherwise 2, and each case
                        // has its own text and color.
                        if (cartItem.hasShops) {
                            action.setText(2131952003)
                            action.setTextColorRes(2131100795)
                            action.setOnClickListener(CartProductClickListener(screen, event, product, 1))
                        }
                        else {
                            action.setText(2131953757)
                            action.setTextColorRes(2131100767)
                            action.setOnClickListener(CartProductClickListener(screen, event, product, 2))
                        }
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
                more.setOnClickListener(CartProductClickListener(screen, event, product, 3))
            }
            2 -> with(boundView as adp_cart_preorder_header) {
                val header = element as CartPreorderHeader
                // The day is matched by enum ordinal, so only the first three constants have a
                // label and any later ordinal throws.
                when (header.day.ordinal) {
                    0 -> date.setText(2131952086)
                    1 -> date.setText(2131952083)
                    2 -> date.setText(2131952085)
                    else -> throw NoWhenBranchMatchedException()
                }
                toCart.setOnClickListener(PairClickListener(27, header, screen))
            }
            3 -> with(boundView as adp_cart_empty_action) {
                // The empty-cart picture is loaded into image through the app service locator, and
                // the action button is tagged 5.
                StubRequest.EmptyCart.load(appServiceLocator(), image)
                action.setOnClickListener(CartScreenClickListener(screen, 5))
            }
            4 -> with(boundView as adp_cart_shops_list) {
                val shops = element as CartShopsList
                when (shops) {
                    DeliveryShops -> headerTitle.setText(2131953311)
                    PickupShops -> headerTitle.setText(2131952082)
                    else -> throw NoWhenBranchMatchedException()
                }
                // The same CartShopsList value picks both the header text and which of the
                // screen's two adapters backs the horizontal list.
                val adapter = when (shops) {
                    DeliveryShops -> screen.deliveryAdapter
                    PickupShops -> screen.pickupAdapter
                    else -> throw NoWhenBranchMatchedException()
                }
                // The adapter is assigned only when it changes, which avoids resetting the list
                // when the row is bound again. The spacing decoration is added only while none
                // exists, so repeated binds do not stack 8dp gaps.
                if (list.adapter != adapter) list.adapter = adapter
                if (list.itemDecorationCount == 0) list.applyHorizontalScrollOrientation(spacingOf(8.dp))
            }
            5 -> with(boundView as adp_cart_zone_in_section_cart) {
                val zone = element as CartZone
                val context = deliveryZone.context
                deliveryZone.setTextOrHide(context.getString(2131952012, zone.zoneTitle()), maybeHtml = false)
                // Old price, price and delivery price share one provider class over the same zone,
                // told apart by modes 0, 1 and 2.
                oldPrice.setFormattedText(false, ZoneTextProvider(zone, 0))
                price.setFormattedText(false, ZoneTextProvider(zone, 1))
                deliveryPrice.setFormattedText(false, ZoneTextProvider(zone, 2))
                // The analytics text depends only on the zone subtype and is captured by the offer
                // listener before the offer's text and style are set.
                val event = when (zone) {
                    is DeliveryZone -> "DeliveryOne tap"
                    is PickupZone -> "pickup tap"
                    else -> throw NoWhenBranchMatchedException()
                }
                offer.setOnClickListener(TripleClickListener(screen, event, zone, 23))
                when (zone) {
                    is DeliveryZone -> {
                        title.setText(2131952053)
                        action.setText(2131953768)
                        offer.setText(2131951925)
                        offer.setBackgroundResource(2131230969)
                        offer.setTextAppearance(2132017251)
                    }
                    is PickupZone -> {
                        title.setText(2131952054)
                        action.setText(2131953772)
                        offer.setText(2131952017)
                        offer.setBackgroundResource(2131230964)
                        offer.setTextAppearance(2132017245)
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            else -> with(boundView as adp_cart_section_cart) {
                val section = element as CartSection
                // Only PrimaryActionSection gets its own button background and text style; every
                // other section shares the second style.
                if (section == PrimaryActionSection) {
                    action.setBackgroundResource(2131230977)
                    action.setTextAppearance(2132017259)
                }
                else {
                    action.setBackgroundResource(2131230964)
                    action.setTextAppearance(2132017245)
                }
                // Only the primary and secondary sections enable the button and give it a handler,
                // tagged 2 and 3. The warning and notice sections disable it, and the two linked
                // ones route link taps in the message to screen::onUrlClick.
                when (section) {
                    LinkedWarningSection -> {
                        message.setTextResWithLinks(2131952088, screen::onUrlClick)
                        action.isEnabled = false
                        action.setText(2131952019)
                        action.isClickable = false
                    }
                    PrimaryActionSection -> {
                        message.setText(2131952011)
                        action.isEnabled = true
                        action.setText(2131952016)
                        action.setOnClickListener(CartScreenClickListener(screen, 2))
                    }
                    WarningSection -> {
                        message.setText(2131952090)
                        action.isEnabled = false
                        action.setText(2131952018)
                        action.isClickable = false
                    }
                    SecondaryActionSection -> {
                        message.setText(2131952094)
                        action.isEnabled = true
                        action.setText(2131952017)
                        action.setOnClickListener(CartScreenClickListener(screen, 3))
                    }
                    LinkedNoticeSection -> {
                        message.setTextResWithLinks(2131952092, screen::onUrlClick)
                        action.isEnabled = false
                        action.setText(2131952018)
                        action.isClickable = false
                    }
                    NoticeSection -> {
                        message.setText(2131952096)
                        action.isEnabled = false
                        action.setText(2131952020)
                        action.isClickable = false
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            }
        }
    }
}
