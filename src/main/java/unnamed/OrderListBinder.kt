/*
 * Binds three row kinds for an order list screen, chosen by viewType: 0 fills an order card, 1
 * wires a list page to its presenter, and any other value fills one product line. The card branch
 * builds a nested adapter whose renderer is a new binder with viewType 2, so product rows come
 * back through the default branch. The untyped arguments are cast per branch, and every branch
 * returns Unit.
 */
package unnamed

import ru.talvira.api.model.ApiProductOrderList
import ru.talvira.app.screens.order.OrderListScreen

class OrderListBinder(val screen: OrderListScreen, val viewType: Int) : BindCallback {

    /**
     * Arguments that do not match the branch's expected types fail with ClassCastException.
     */
    override fun invoke(view: Any?, adapterHolder: Any?, index: Any?, value: Any?): Any {
        when(viewType) {
            0 -> {
                val kx = view as OrderHolder
                val holder = adapterHolder as ListHolder
                val position = index as Int
                val item = value as OrderItem

                val order = item.order
                val id = AppUtils.zoneIdOf(order.timezone)
                val status = order.status
                kx.containerView.setOnClickListener(ClickAction(16, screen, order))
                // Null parts are dropped before the rest are joined with single spaces. These
                // include a missing pickup title, and the discount label when discount is 0 or
                // less.
                kx.titleText.text = listOfNotNull(
                    screen.getString(R.string.order_list_order),
                    order.extendedPickupTitle,
                    screen.getString(
                        R.string.order_list_title_num,
                        order.displayOrderId.trim()
                    ),
                    if (order.discount > 0.0f) screen.getString(R.string.order_list_title_discount) else null
                ).joinToString(" ")

                val pharmacyText = kx.pharmacyText
                val providerTitle = pharmacyText.context.run {
                    // Delivery orders show the provider title, or the pharmacy title if that is
                    // null. Other orders show the pharmacy inside a formatted string.
                    if (OrderKind.Delivery.matches(order)) order.deliveryProviderTitle ?: order.pharmacyTitle
                    else getString(R.string.order_list_pharmacy, order.pharmacyTitle)
                }
                TextViews.bindText(pharmacyText, providerTitle, false)
                kx.statusText.text = order.status.name
                TextViews.applyTextColor(
                    kx.statusText,
                    when {
                        // Conditions are checked in order and the first match wins. An order that
                        // is both cancelled and price-changed therefore gets the first colour, not
                        // the error colour.
                        status.isAssemblyExpired || status.isExpiring || status.isCartCountChanged ||
                                status.isCartPriceChanged -> 2131100793
                        status.isCancelled -> R.color.error
                        OrderKind.Delivery.matches(order) -> when (OrderStages.deliveryStage(order)) {
                            PaymentStage.PAID -> 2131100793
                            else -> 2131100785
                        }
                        else -> R.color.text_primary
                    }
                )
                // The updated cart total is shown when present; otherwise the original total is
                // shown.
                kx.amountText.text = NumberFormatter.formatPrice(order.updatedCartAmountTotal ?: order.amountTotal, false)

                kx.productList.run {
                    // Layout is unsuppressed while the adapter is replaced and suppressed again
                    // afterwards. Items use updatedCount when it is set, so an updated count of 0
                    // hides a product even if its original count was 2.
                    suppressLayout(false)
                    val products = order.products.filter { (it.updatedCount ?: it.count) > 0 }
                    adapter = CompositeAdapter(
                        ListDataSource(products),
                        arrayOf<ItemRenderer>(
                            RenderRule(
                                ProductsBlockView.instance,
                                RowTextBinding::class.java,
                                ItemDelegate(4),
                                OrderListBinder(screen, 2)
                            )
                        )
                    )
                    // Holders are reused, so spacing is added only when no decoration exists yet.
                    if (itemDecorationCount == 0) {
                        RecyclerViewUtils.addSpacing(this, DensityMath.spacing(AppUtils.dp(4)), 6)
                    }
                    suppressLayout(true)
                }
                // The creation time is formatted in the order's own zone from zoneIdOf, under a
                // delivery or payment label.
                val orderDate = order.createdAt.format(Formats.dateTimeFormatter.withZone(id))
                kx.dateText.text = screen.getString(
                    if (OrderKind.Delivery.matches(order)) {
                        R.string.order_list_delivery_date
                    } else {
                        R.string.order_list_payment_date
                    },
                    orderDate
                )

                return Unit
            }
            1 -> {
                val mv = view as OrderListPageBinding
                val holder = adapterHolder as ListHolder
                val position = index as Int
                val presenter = value as PresenterHolder

                val refreshLayout = mv.refreshLayout
                presenter.refreshLayout = refreshLayout
                refreshLayout.setOnRefreshListener(ActionDispatcher3(
                    presenter, 24
                ))

                mv.list.run {
                    // Setup runs only when the adapter differs, so rebinding the same page does
                    // not reattach the adapter or restore state again.
                    if (adapter != presenter.adapter()) {

                        adapter = presenter.adapter()
                        n()
                        presenter.attach(this)

                        if (itemDecorationCount == 0) {
                            RecyclerViewUtils.addSpacing(this, DensityMath.spacing(AppUtils.dp(16)), 6)
                        }

                        // The saved layout state is cleared after it is restored, so a later
                        // adapter change does not apply it again.
                        layoutManager?.r0(presenter.savedState)
                        presenter.savedState = null
                    }

                    // Swipe handling is attached only for PresenterHolderSub presenters, on every
                    // bind, since onPause detaches it.
                    if (presenter is PresenterHolderSub) {
                        val viewModel = screen.viewModel()
                        screen.swipeHelper.attach(this, ActionDispatcherFive(
                            viewModel, screen, this, presenter, 5
                        ))
                    }
                }

                return Unit

            }
            else -> {
                val uf = view as RowTextBinding
                val h = adapterHolder as ListHolder
                val position = index as Int
                val product = value as ApiProductOrderList
                uf.titleText.text = product.title
                // The updated count and price take precedence. The count is shown only above 1, so
                // count 3 uses the count-and-price string and count 1 shows the price alone.
                val count = product.updatedCount ?: product.count
                val price = product.updatedPrice ?: product.price

                uf.priceText.text = if (count > 1) screen.getString(
                    R.string.product_count_price, count, NumberFormatter.formatPrice(price, false)
                ) else NumberFormatter.formatPrice(price, false)
                return Unit
            }
        }
    }
}
