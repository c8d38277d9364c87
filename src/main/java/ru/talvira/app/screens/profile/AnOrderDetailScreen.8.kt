package ru.talvira.app.screens.profile

import android.content.Context
import ru.talvira.api.model.ApiBanner
import ru.talvira.api.model.ApiDeliveryInfo
import ru.talvira.api.model.ApiOrder
import ru.talvira.api.model.ApiOrderCourierInfo
import ru.talvira.api.model.ApiProductOrder
import ru.talvira.api.model.OrderOnlinePaymentStatus
import ru.talvira.app.R
import ru.talvira.app.api.isAnyPickup
import ru.talvira.app.api.isAttentionRequired
import ru.talvira.app.api.isDelivery
import ru.talvira.app.api.isExtendedPickupType
import ru.talvira.app.api.isPickupType
import ru.talvira.app.api.orderOnlinePaymentStatus
import ru.talvira.app.api.orderZoneId
import ru.talvira.app.databinding.ScreenOrderDetailBinding
import ru.talvira.app.model.view.Item
import ru.talvira.app.utils.Format
import ru.talvira.app.utils.formatPhone
import ru.talvira.app.utils.getDeliveryText
import ru.talvira.app.utils.isNotificationsEnabledForFragment
import ru.talvira.app.utils.adapters.ListHolderRecyclerViewAdapter
import ru.talvira.app.utils.adapters.ListRecyclerViewAdapter
import ru.talvira.app.widgets.AdvertsBlockController

/**
 * Base screen for an order's details. It turns an ApiOrder into the list of items shown in
 * mainAdapter.
 */
abstract class AnOrderDetailScreen: AnOrderProcessingScreen<ScreenOrderDetailBinding>() {

    companion object

    /**
     * backgroundResId defaults to R.drawable.g, and only Repeat overrides it.
     */
    private enum class ButtonType(
        val titleResId: Int,
        val textColorRes: Int,
        val backgroundResId: Int = R.drawable.g
    ) {
        Cancel(R.string.Y8, R.color.g),
        Repeat(R.string.e9, R.color.d, R.drawable.c),
        SendReview(R.string.h9, R.color.f),
        SeeReview(R.string.i9, R.color.f);
    }

    private enum class OnboardingShowType { NotShow, Show, TemporaryHide }

    // region Items
    private data class HeaderItem(val title: String): Item

    private data class ConfirmChangesBlockItem(
        val titleResId: Int,
        val order: ApiOrder
    ): Item

    private data class CourierInfoItem(val courier: ApiOrderCourierInfo): Item
    private data class DeliveryAddressItem(val deliveryInfo: ApiDeliveryInfo): Item
    // endregion

    // region Views
    private val mainAdapter: ListHolderRecyclerViewAdapter
    private val extraInfoAdapter: ListRecyclerViewAdapter
    private val changedProductsAdapter: ListRecyclerViewAdapter
    private val missingProductsAdapter: ListRecyclerViewAdapter
    // endregion

    private val advertsBlock: AdvertsBlockController

    private var expirationVisible: Boolean = false
    private var isPickupInProgress: Boolean = false

    private val actionsEnabled: Boolean

    /**
     * Builds every item for the order in display order. It also updates expirationVisible and
     * isPickupInProgress. Products and changed products are returned separately so that their own
     * adapters can show them.
     */
    private fun createScreenState(context: Context, order: ApiOrder, banners: List<ApiBanner>?, canShowOnboarding: Boolean): ScreenState {
        val screen = this
        val partner = order.partner
        val isPickup = order.isPickupType
        val isDelivery = order.isDelivery
        val isExtendedPickup = order.isExtendedPickupType
        val isAnyPickup = order.isAnyPickup
        val status = order.orderOnlinePaymentStatus
        val deliveryInfo = order.deliveryInfo
        val deliveryType = deliveryInfo?.deliveryType
        // True for every status other than AwaitPayment, including None.
        val notAwaiting = status != OrderOnlinePaymentStatus.AwaitPayment
        val assemblyStatus = order.status.assemblyStatus
        // False when there is no assembly status.
        val assemblingProduct = (assemblyStatus != null) && assemblyStatus.isToday()
        val zoneId = order.orderZoneId

        // expirationVisible covers every pickup kind through isAnyPickup, while isPickupInProgress
        // covers only isPickupType. Both are fields set as a side effect each time the state is
        // rebuilt, before any items are built.
        expirationVisible = isAnyPickup && (order.status.isCollecting() || order.status.isReady())
        isPickupInProgress = isPickup && (order.status.isCollecting() || order.status.isReady())

        var originProducts: List<ApiProductOrder> = emptyList()
        var changedProducts: List<ApiProductOrder>? = null

        val items = mutableListOf<Item>().apply {
            // The header is added only in the read-only mode where actions are disabled.
            if (!actionsEnabled) {
                // Header
                this += HeaderItem(context.getString(R.string.j9))
            }

            // Состояние оплаты/заказа
            this += buildOrderStatusItem(context, order, zoneId)

            // Уведомить о статусе через Push
            if (actionsEnabled &&
                notAwaiting &&
                !order.status.isAttentionRequired() &&
                !order.status.isExpiring() &&
                presenter().isOrderPushAllowed() &&
                (order.status.isCollecting() ||
                 order.status.isReady() ||
                 order.status.isShipping())) {
                // When notifications are enabled, the block appears only if the profile's
                // pushOrders subscription is explicitly false. A null profile or null
                // subscriptions hides it.
                if (isNotificationsEnabledForFragment) {
                    // Показываем только в случае отключенных уведомлений
                    val profile = presenter().currentProfile()
                    val pushOrdersDisabled = profile?.subscriptions?.pushOrders == false
                    if (pushOrdersDisabled) {
                        this += PushDisabledBlockItem
                    }
                } else {
                    // Показываем всегда
                    this += PushDisabledBlockItem
                }
            }

            // isCartCountChanged takes priority over isCartPriceChanged. Only one of the three
            // branches runs.
            if (order.status.isCartCountChanged()) {
                // Блок заголовка "изменёные товары"
                val titleId = if (isPickup) R.string.M9 else R.string.N9
                this += TitleItem(titleId)

                // Список изменёных товаров
                changedProducts = order.products.filter {
                    val updatedCount = it.updatedCount
                    updatedCount != null && updatedCount < it.count
                }
                // The numeric first argument differs per block: 3 for changed products, 2 for the
                // count-changed summary, 4 for missing products. 1L is shared by the price-changed
                // and unchanged summaries, which never both run.
                this += ProductsListBlockItem(3L, changedProductsAdapter)

                if (actionsEnabled) {
                    // Блок для принятия изменений
                    this += ConfirmChangesBlockItem(R.string.U8, order)
                }

                // Блок заголовка списка товаров в заказе
                this += TitleItem(R.string.o9)

                // Список товаров в заказе
                val showEntryOnly = order.products.filter {
                    val updatedCount = it.updatedCount
                    updatedCount == null || updatedCount > 0
                }
                val productsCount = showEntryOnly.sumOf { it.updatedCount ?: it.count }

                // Блок итоговых сумм
                this += ProductsListBlockItem(
                    2L,
                    extraInfoAdapter,
                    Summary(
                        productsCount = productsCount,
                        amount = order.updatedCartAmount ?: order.amount,
                        amountTotal = order.updatedCartAmountTotal ?: order.amountTotal,
                        amountOld = null,
                        deliveryPrices = deliveryType?.price,
                        discount = order.discount
                    )
                )

                addInfoBlocks(context, this, order)

                addExtraInfoItems(context, this, order)

                // Only in this branch does originProducts exclude removed items. The other paths
                // use order.products as is.
                originProducts = showEntryOnly
            } else if (order.status.isCartPriceChanged()) {
                if (actionsEnabled) {
                    // Блок для принятия изменений
                    this += ConfirmChangesBlockItem(R.string.V8, order)
                }
                // Resets changedProducts to null so no changed list is returned when only prices
                // moved.
                changedProducts = null

                // Блок заголовка списка товаров в заказе
                this += TitleItem(R.string.O9)

                // Список товаров в заказе
                originProducts = order.products
                val productsCount = order.products.sumOf { it.count }

                // Блок итоговых сумм
                this += ProductsListBlockItem(
                    1L,
                    extraInfoAdapter,
                    Summary(
                        productsCount = productsCount,
                        amount = order.updatedCartAmount ?: order.amount,
                        amountTotal = order.updatedCartAmountTotal ?: order.amountTotal,
                        amountOld = order.amountTotal,
                        deliveryPrices = deliveryType?.price,
                        discount = order.discount
                    )
                )

                addInfoBlocks(context, this, order)

                addExtraInfoItems(context, this, order)
            } else {
                if (actionsEnabled) {
                    // Платежный блок
                    if (!order.status.isCompleted()) when (status) {
                        OrderOnlinePaymentStatus.AwaitPayment -> {
                            // The deadline is shown in the presenter's time zone. If there is no
                            // payment info or no deadline, the block gets null.
                            val deadline = order.paymentInfo?.paymentDeadlineAt
                                ?.withZoneSameInstant(presenter().timeZone())
                                ?.format(Format.timeFormatter)
                            this += PaymentBlockItem(deadline)
                        }

                        OrderOnlinePaymentStatus.Paid -> {
                            this += InfoLineItem(
                                iconResId = R.drawable.B0,
                                title = getText(R.string.p9),
                                text = Format.formatMoney(order.amountTotal)
                            )
                        }

                        OrderOnlinePaymentStatus.Canceled -> {
                            this += InfoLineItem(
                                iconResId = R.drawable.o0,
                                title = getText(R.string.q9),
                                text = Format.formatMoney(order.amountTotal)
                            )
                        }

                        OrderOnlinePaymentStatus.None -> {
                            // do nothing
                        }
                    }
                }

                // An expired assembly shows no date line.
                if (!order.status.isAssemblyExpired()) {
                    // Информация о дате сборки
                    if (order.status.isCollecting()) {
                        // The note is shown only for an extended pickup whose isDeliveryAtChanged
                        // is exactly true, and only when orderId is not in pendingOrderIds. A null
                        // isDeliveryAtChanged counts as unchanged.
                        val info = if (presenter().pendingOrderIds().contains(orderId)) {
                            null
                        } else if (!isExtendedPickup || order.isDeliveryAtChanged != true) {
                            null
                        } else {
                            getText(R.string.Z9)
                        }
                        val deliveryAtText = order.deliveryAtText
                        // The extended pickup date takes precedence over the assembly status,
                        // which in turn takes precedence over the delivery estimate.
                        if (isExtendedPickup && deliveryAtText != null) {
                            this += InfoLineItem(
                                iconResId = R.drawable.D0,
                                title = getText(R.string.Y9),
                                text = deliveryAtText,
                                appendInfo = info
                            )
                        } else if (isPickup && assemblyStatus != null) {
                            this += InfoLineItem(
                                iconResId = R.drawable.D0,
                                title = assemblyStatus.label,
                                text = assemblyStatus.text
                            )
                        } else if (isDelivery && notAwaiting && deliveryType != null) {
                            this += InfoLineItem(
                                iconResId = R.drawable.D0,
                                title = getText(R.string.c9),
                                text = getDeliveryText(screen, deliveryType, nextDay = true)
                            )
                        }
                    } else if (order.status.isReady()) {
                        val reservationEndsAtText = order.reservationEndsAtText
                        if (isAnyPickup && reservationEndsAtText != null) {
                            // Время окончания выкупа
                            this += InfoLineItem(
                                iconResId = R.drawable.f0,
                                title = getText(R.string.l9),
                                text = reservationEndsAtText
                            )
                        } else if (isDelivery && notAwaiting && deliveryType != null) {
                            this += InfoLineItem(
                                iconResId = R.drawable.D0,
                                title = getText(R.string.c9),
                                text = getDeliveryText(screen, deliveryType, nextDay = true)
                            )
                        }
                    }
                }
                // This runs after the note check above, so a pending id suppresses the note only
                // while the order is collecting. After that, the id is dropped from the
                // presenter's set.
                if (!order.status.isCollecting()) {
                    presenter().pendingOrderIds().remove(orderId)
                }

                // Время окончания резервирования заказа
                if (!order.status.isAssemblyExpired() &&
                    !order.status.isCartPriceChanged() &&
                    !order.status.isCartCountChanged()) {
                    val reservationEndsAtText = order.reservationEndsAtText
                    // The reservation line appears only for collecting pickup orders. T9 is used
                    // when a pickup order's assembly status is for today, and U9 is used for
                    // non-plain pickup kinds.
                    if (order.status.isCollecting() && isAnyPickup && reservationEndsAtText != null) {
                        val labelId = when {
                            isPickup && assemblingProduct -> R.string.T9
                            isPickup -> R.string.S9
                            else -> R.string.U9
                        }
                        this += InfoLineItem(
                            iconResId = R.drawable.f0,
                            title = getText(labelId),
                            text = reservationEndsAtText
                        )
                    }
                }

                if (actionsEnabled && !order.status.isCancelled() && order.status.isCompletableByUser()) {
                    // Отметить заказ как выполненный/полученный
                    this += SetOrderCompleteItem
                }

                changedProducts = null
            }

            // Extended info
            val extendedPickup = order.extendedPickup
            // Shown only when the extended pickup details are present.
            if (isExtendedPickup && extendedPickup != null) {
                this += InfoBlockBoldItem(R.drawable.G2, context.getString(R.string.u9, extendedPickup.title))
            }

            val provider = order.deliveryProvider
            if (isAnyPickup) {
                // For pickup the notice is hidden once the order is completed or cancelled. The
                // delivery branch below always passes it.
                val pharmacyNotice = order.notice.takeUnless {
                    order.status.isCompleted() || order.status.isCancelled()
                }
                // Блок аптеки
                this += PharmacyInfoItem(order.pharmacy, pharmacyNotice)
            } else if (isDelivery && provider != null && partner != null) {
                val deliveryNotice = order.notice
                // Информация о сервисе доставки
                this += DeliveryProviderInfoItem(provider, partner, deliveryNotice)
            }

            // Блок рекламы после информации о сервисе доставки и аптеке
            if (!banners.isNullOrEmpty()) {
                this += advertsBlock.getItem()
            }

            if (isDelivery) {
                // Адрес доставки и получателя.
                if (deliveryInfo != null) {
                    this += DeliveryAddressItem(deliveryInfo)
                }
                // Курьер доставки.
                order.courierInfo?.let { courier ->
                    this += CourierInfoItem(courier)
                }
            }

            if (isPickup) {
                // listOfNotNull drops missing numbers, so the block is skipped only when both
                // pharmacy phones are null.
                val phones = listOfNotNull(
                    order.pharmacy.phone?.formatPhone(),
                    order.pharmacy.phoneExtended?.formatPhone()
                )
                if (phones.isNotEmpty()) {
                    this += CallInfoBlock(
                        title = context.getString(R.string.s9),
                        phones = phones,
                        sendMessageEnabled = false
                    )
                }
            } else if (isExtendedPickup && extendedPickup != null) {
                val phones = extendedPickup.phones
                // Null or empty phone lists produce no call block.
                if (!phones.isNullOrEmpty()) {
                    this += CallInfoBlock(
                        title = context.getString(R.string.t9, extendedPickup.title),
                        phones = phones,
                        sendMessageEnabled = false
                    )
                }
            } else if (isDelivery && provider != null) {
                val phones = provider.phones
                if (!phones.isNullOrEmpty()) {
                    this += CallInfoBlock(
                        title = context.getString(R.string.r9, provider.title),
                        phones = phones,
                        sendMessageEnabled = !order.status.isCompleted() && !order.status.isCancelled()
                    )
                }
            }

            // Информация о скидочной карте
            order.discountCard?.let { card ->
                if (actionsEnabled && !order.status.isCompleted() && !order.status.isCancelled()) {
                    this += LoyaltyCardBlockItem(card)
                }
            }

            // Блок списка товаров с ценой
            if (!order.status.isCartCountChanged() && !order.status.isCartPriceChanged()) {
                // The reminder action exists only for completed orders with actions enabled. A
                // single-product order goes straight to onReminderSingle.
                val reminderClick: (() -> Unit)? = when {
                    !actionsEnabled || !order.status.isCompleted() -> null
                    order.products.size == 1 -> { { screen.onReminderSingle(screen, order) } }
                    else -> { { screen.onReminderFromProducts(screen, order) } }
                }
                originProducts = order.products
                // Sums the original counts, ignoring updatedCount.
                val originCount = order.products.sumOf { it.count }
                val deliveryPrices = deliveryType?.price
                this += ProductsListBlockItem(
                    1L,
                    extraInfoAdapter,
                    Summary(
                        productsCount = originCount,
                        amount = order.amount,
                        amountTotal = order.amountTotal,
                        amountOld = null,
                        deliveryPrices = deliveryPrices,
                        discount = order.discount
                    ),
                    reminderClick
                )

                addInfoBlocks(context, this, order)

                addExtraInfoItems(context, this, order)
            }

            // Блок профиля покупателя
            this += UserProfileItem(order.profile)

            if (actionsEnabled) {
                // Leave or view a review.
                if (partner != null && isAnyPickup) {
                    val reviewId = order.reviewId
                    if (reviewId == null) {
                        this += ButtonItem(ButtonType.SendReview) {
                            screen.onReviewClick(screen, partner, order)
                        }
                    } else {
                        this += ButtonItem(ButtonType.SeeReview) {
                            screen.onReviewClick(screen, partner, reviewId)
                        }
                    }
                }

                // Действие с заказом: отменить или повторить.
                if (!order.status.isCartCountChanged() &&
                    !order.status.isCartPriceChanged()
                ) {
                    // isCancelable is checked first. A cancelable order gets Cancel wired to
                    // onRetry, while isCancelableBlocked gets Cancel that only opens the retry
                    // dialog.
                    if (order.status.isCancelable()) {
                        this += ButtonItem(ButtonType.Cancel) { screen.onRetry(screen) }
                    } else if (order.status.isCompleted()) {
                        this += ButtonItem(ButtonType.Repeat) { screen.onSecondaryAction(screen) }
                    } else if (order.status.isCancelableBlocked()) {
                        this += ButtonItem(ButtonType.Cancel) { screen.showRetryDialog(screen) }
                    }
                }
            }

            // Заголовок блока списка недоступных для заказа товаров
            val missingProducts = order.missingProducts
            // Null or empty lists add neither the title nor the list.
            if (!missingProducts.isNullOrEmpty()) {
                // В зависимости от типа доставки, вывод соответствующего заголовка
                val titleResId = if (isPickup) R.string.m9 else R.string.n9
                this += TitleItem(titleResId)
                // Список недоступных для заказа товаров
                this += ProductsListBlockItem(4L, missingProductsAdapter)
            }
        }

        // The first matching condition wins, so the order of checks matters. A changed cart yields
        // TemporaryHide even if the order is also cancelled or completed, because those checks
        // come later.
        val onboardingShowType = if (canShowOnboarding.not()) {
            OnboardingShowType.NotShow
        } else if (!presenter().isOnboardingAllowed()) {
            OnboardingShowType.NotShow
        } else if (order.status.isAssemblyExpired()) {
            OnboardingShowType.NotShow
        } else if (order.status.isExpiring()) {
            OnboardingShowType.NotShow
        } else if (order.status.isCartCountChanged()) {
            OnboardingShowType.TemporaryHide
        } else if (order.status.isCartPriceChanged()) {
            OnboardingShowType.TemporaryHide
        } else if (order.status.isCancelled()) {
            OnboardingShowType.NotShow
        } else if (order.status.isCompleted()) {
            OnboardingShowType.NotShow
        } else OnboardingShowType.Show

        return ScreenState.OrderInfo(
            order,
            banners,
            items,
            originProducts,
            changedProducts,
            onboardingShowType
        )
    }

}
