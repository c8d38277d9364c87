package ru.talvira.app.screens.cart

import android.content.Context
import android.content.Intent
import android.text.InputType
import android.view.LayoutInflater
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import ru.talvira.api.model.ApiCart
import ru.talvira.app.App
import ru.talvira.app.R
import ru.talvira.app.databinding.ScreenPickupConfirmBinding
import ru.talvira.app.logic.navigation.TargetDialog
import ru.talvira.app.logic.navigation.TargetScreen
import ru.talvira.app.model.local.User
import ru.talvira.app.screens.AppScreen
import ru.talvira.app.utils.auth.ITidAuthAware
import ru.talvira.app.utils.auth.IZaltaFenAuthAware
import ru.talvira.app.utils.formatProductPrice
import ru.talvira.app.utils.getApiErrorText
import ru.talvira.app.utils.parseHtml
import ru.talvira.app.widgets.AuthController
import ru.talvira.app.widgets.RegisterDataProcessor
import ru.talvira.app.widgets.bindUserInfo
import unnamed.ArgumentDelegate
import unnamed.ScreenId
import unnamed.launchTask

/**
 * Подтверждение самовывоза: считает корзину в выбранной аптеке (orders.Calculate), даёт применить
 * промокод или бонусы (orders.CalculateDiscount) и резервирует заказ. Гость подтверждает телефон
 * кодом (PaymentCode / PaymentCallCode), авторизованный пользователь резервирует сразу.
 */
class PickupConfirmScreen : AppScreen<ScreenPickupConfirmBinding>(
    ScreenPickupConfirmBinding::class.java,
    ScreenId.PickupConfirm,
    showBottomBar = false
), ITidAuthAware, IZaltaFenAuthAware {

    /** What is ordered where, read from the screen arguments as PaymentErrorScreen reads it. */
    val paymentParams: TargetScreen.Payment.Params by ArgumentDelegate(argumentsStore, PaymentParamsType())

    val pharmacyId: Long get() = paymentParams.pharmacyId
    val products get() = paymentParams.cart
    val pharmacyNetworkId: Long? get() = paymentParams.networkId

    /** The cart as the backend calculated it for this pharmacy; set once the first load succeeds. */
    lateinit var calculatedCart: ApiCart

    var discountType: DiscountType = DiscountType.None
    var promoCode: String? = null
    var bonuses: Int = 0
    var maxBonuses: Int = 0
    var total: Float = 0f

    /** The backend's word on the discount (discountHint, HTML), e.g. a promo code below its minimum sum; shown in the promo row. */
    var discountHint: CharSequence? = null

    var isGuest: Boolean = true
    var isLoggedIn: Boolean = false

    /** The guest's name, phone and email; its check ends in [onUserCheckSuccess]. */
    val userForm: RegisterDataProcessor by lazy {
        RegisterDataProcessor(this, onUserCheckSuccess = ::onUserCheckSuccess)
    }

    /** The guest's sign-in through an outside service (the auth block), as delivery's step 3 has it; it reloads the screen. */
    private val authController = AuthController(::reloadContent)

    enum class DiscountType { None, Promocode, Bonuses }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        authController.attach(this)
    }

    override fun onZaltaFenAuthResult(intent: Intent) = authController.onZaltaFenAuthResult(intent)

    override fun onTidAuthResult(intent: Intent) = authController.onTidAuthResult(intent)

    override fun setupBinding(binding: ScreenPickupConfirmBinding, inflater: LayoutInflater) {
        binding.toolbarButton.root.setOnClickListener { goBack() }
        binding.promoLayout.setOnClickListener { showEnterPromocodeDialog() }
        binding.deliveryLayout.setOnClickListener { showEnterBonusesDialog() }
        binding.submitText.setOnClickListener { onPayClick() }
        authController.bindWidget(binding.authBlock)
        reloadContent()
    }

    /** Loads the cart, the user and the bonus balance, then shows them. */
    fun reloadContent() {
        setLoading(true)
        launchTask(launchScope()) { loadCart() }
    }

    private suspend fun CoroutineScope.loadCart() {
        val profile = App.localData.userProfile
        isLoggedIn = App.localData.isLoggedIn && profile != null
        isGuest = !isLoggedIn
        binding.registrationBlock.root.isVisible = isGuest
        binding.authBlock.root.isVisible = isGuest
        binding.userInfoLayout.isVisible = isLoggedIn
        if (isGuest) {
            if (!userForm.isInitialized()) userForm.bind(binding.registrationBlock, binding.scrollView)
            // The guest's data kept from the checkout fills the form; only filled fields are checked.
            App.localData.paymentUserInfo?.let { userForm.fillFields(it) }
            userForm.validateFilledFields()
        } else if (profile != null) {
            bindUserInfo(binding.userInfoBlock, profile)
        }
        val email = userEmail
        val counters = if (isLoggedIn) App.rpc.discountCounters() else null
        val result = App.rpc.orderCalculate(pharmacyId, products, pharmacyNetworkId, null, null, email)
        if (!isActive) return
        val cart = result?.result
        if (cart == null) {
            val error = context?.getApiErrorText(result?.error)
            if (error != null) showErrorNotification(error) else showErrorNotification()
            setLoading(false)
            closeScreen()
            return
        }
        // No more than the order takes (its discount rules' maxAmount), as orders.CalculateDiscount writes off.
        maxBonuses = minOf(counters?.balance ?: 0, cart.discountRules?.maxAmount ?: Int.MAX_VALUE)
        calculatedCart = cart
        total = cart.price
        discountHint = cart.discountHint?.parseHtml()
        bindCart(cart)
        updateTotals(cart.price, cart.discount, cart.bonusCashback)
        setLoading(false)
        // A promo code or bonuses chosen before a reload (a sign-in) take their discount again.
        if (discountType != DiscountType.None) refreshCart()
    }

    private fun bindCart(cart: ApiCart) = with(binding) {
        cardTitle.text = getString(R.string.pickup_confirm_title, cart.pharmacy.title)
        cardSubtitle.text = cart.pharmacy.address
        pickupTitle.text = cart.pickupDateText
        pickupDetail.text = cart.reservationEndsAtText
        paymentValue.setText(if (cart.pharmacy.cashOnly) R.string.cart_cash_on_pickup else R.string.cart_card_on_pickup)
        // The count is the sum of item quantities, not the number of lines.
        val count = products.sumOf { it.count }
        productListBlock.orderProductsCount.text = resources.getQuantityString(R.plurals.cart_quantity, count, count)
        applyPromoCode(null)
    }

    /** Shows the sum to pay: [price] minus [discount]; [cashback] is the bonus the order earns. */
    fun updateTotals(price: Float, discount: Float, cashback: Int) = with(binding) {
        val context = root.context
        priceText.text = formatProductPrice(context, price, false)
        discountText.isVisible = discount > 0f
        discountText.text = formatProductPrice(context, discount, false)
        totalText.text = formatProductPrice(context, price - discount, false)
        bonusText.isVisible = cashback > 0
        bonusText.text = cashback.toString()
        deliveryValue.text = if (discountType == DiscountType.Bonuses) bonuses.toString() else maxBonuses.toString()
    }

    /** The applied code in the promo row, or [message] (an error) or the discount hint in its place; null clears it. */
    fun applyPromoCode(message: String?) {
        binding.promoValue.text = message ?: discountHint?.takeIf { discountType != DiscountType.None } ?: promoCode.orEmpty()
    }

    fun setLoading(loading: Boolean) {
        binding.loadingBlock.root.isVisible = loading
        binding.scrollView.isVisible = !loading
        binding.submitText.isEnabled = !loading
    }

    fun setSubmitEnabled(enabled: Boolean) {
        binding.submitText.isEnabled = enabled
    }

    val userEmail: String
        get() = (if (isLoggedIn) App.localData.userProfile?.email else userForm.getUserOrNull()?.email) ?: ""

    fun showEnterPromocodeDialog() {
        showInputDialog(R.string.pickup_confirm_promocode, InputType.TYPE_CLASS_TEXT, promoCode.orEmpty()) { value ->
            val code = value.trim()
            if (code.isEmpty()) {
                logEvent("reset promocode")
                promoCode = null
                discountType = DiscountType.None
            } else {
                logEvent("use promocode", "promocode" to code)
                promoCode = code
                bonuses = 0
                discountType = DiscountType.Promocode
            }
            refreshCart()
        }
    }

    fun showEnterBonusesDialog() {
        if (maxBonuses <= 0) {
            showBottomSheet(NoBonusesNoPromocodeBottomSheet(this))
            return
        }
        showInputDialog(R.string.pickup_confirm_bonuses, InputType.TYPE_CLASS_NUMBER, bonuses.toString()) { value ->
            val count = (value.trim().toIntOrNull() ?: 0).coerceIn(0, maxBonuses)
            bonuses = count
            if (count == 0) {
                logEvent("reset bonuses window")
                if (discountType == DiscountType.Bonuses) discountType = DiscountType.None
            } else {
                logEvent("use bonuses", "count" to count)
                discountType = DiscountType.Bonuses
                promoCode = null
            }
            refreshCart()
        }
    }

    private fun showInputDialog(titleId: Int, inputType: Int, value: String, onDone: (String) -> Unit) {
        val context = context ?: return
        val input = EditText(context)
        input.inputType = inputType
        input.setText(value)
        AlertDialog.Builder(context)
            .setTitle(titleId)
            .setView(input)
            .setPositiveButton(android.R.string.ok) { _, _ -> onDone(input.text.toString()) }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }

    /** Recalculates the discount for the chosen promo code or bonuses (orders.CalculateDiscount). */
    fun refreshCart() {
        setLoading(true)
        launchTask(launchScope()) {
            val code = promoCode.takeIf { discountType == DiscountType.Promocode }
            val count = bonuses.takeIf { discountType == DiscountType.Bonuses }
            val result = App.rpc.orderCalculateDiscount(pharmacyId, products, pharmacyNetworkId, code, count, userEmail)
            if (!isActive) return@launchTask
            setLoading(false)
            val discount = result?.result
            if (discount != null) {
                calculatedCart = calculatedCart.copy(isPhoneVerificationNeeded = discount.isPhoneVerificationNeeded)
                discountHint = discount.discountHint?.parseHtml()
                total = discount.price
                applyPromoCode(null)
                updateTotals(discount.price, discount.discount, discount.bonusCashback)
            } else {
                // The discount could not be calculated, so the promo code and bonuses are dropped.
                val message = context?.getApiErrorText(result?.error) ?: getString(R.string.error_cant_calculate_order)
                discountType = DiscountType.None
                promoCode = null
                bonuses = 0
                applyPromoCode(message)
                updateTotals(calculatedCart.price, calculatedCart.discount, calculatedCart.bonusCashback)
            }
        }
    }

    fun onPayClick() {
        if (isLoggedIn) {
            launchTask(launchScope()) { createOrder() }
        } else {
            userForm.submit()
        }
    }

    /** The guest's data passed the check: the phone is confirmed by a code before the order is placed. */
    private fun onUserCheckSuccess(user: User, promotionSubscribe: Boolean) {
        val code = promoCode.takeIf { discountType == DiscountType.Promocode }
        if (calculatedCart.isPhoneVerificationNeeded) {
            navigateTo(TargetScreen.PaymentCallCode(user, promotionSubscribe, paymentParams, code), null)
        } else {
            navigateTo(TargetScreen.PaymentCode(user, promotionSubscribe, paymentParams, code), null)
        }
    }

    /** The phone code could not be received: the order goes without the promo code and bonuses. */
    fun orderWithoutReferral() {
        discountType = DiscountType.None
        promoCode = null
        bonuses = 0
        applyPromoCode(null)
        if (isLoggedIn) {
            launchTask(launchScope()) { createOrder() }
        } else {
            userForm.getUserOrNull()?.let { user ->
                navigateTo(TargetScreen.PaymentCode(user, false, paymentParams, null), null)
            }
        }
    }

    private suspend fun CoroutineScope.createOrder() {
        setSubmitEnabled(false)
        val result = App.rpc.createOrder(
            pharmacyId = pharmacyId,
            cart = products,
            cartId = App.rpc.cartId,
            orderAfterRegistration = false,
            deliveryInfo = null,
            paymentType = null,
            isPartial = paymentParams.partial,
            pharmacyNetworkId = pharmacyNetworkId,
            promocode = promoCode.takeIf { discountType == DiscountType.Promocode },
            bonuses = bonuses.takeIf { discountType == DiscountType.Bonuses }
        )
        if (!isActive) return
        val order = result?.result
        if (order != null) {
            // The order's analytics, as the delivery checkout sends them.
            runCatching {
                App.rpc.markOrderCreated(order.orderId)
                App.event.logPurchase(order)
            }
            // The checkout's kept data (filter, address, user, promo code) is done with.
            App.localData.deliveryFilter = null
            App.localData.paymentDeliveryAddress = null
            App.localData.paymentUserInfo = null
            App.localData.paymentPromoCode = ""
            App.appContext.updateCart(null)
            App.changeDataTracker.load(true)
            showMessage(R.string.order_created_notification)
            // Back from the order detail goes to the order list, not to the checkout.
            router.resetTo(TargetScreen.OrderList(), TargetScreen.OrderDetail(order.orderId))
            return
        }
        // A user whose orders are blocked (till endsAt, or for good) is shown the block, whose button opens its reason.
        when (result?.error?.code) {
            811 -> return router.openTarget(TargetDialog.UserBlocked(result.error?.get("endsAt").orEmpty()))
            812 -> return router.openTarget(TargetDialog.UserBlockedPermanently)
        }
        val message = context?.getApiErrorText(result?.error)
        setSubmitEnabled(true)
        if (message != null) {
            applyPromoCode(message)
        } else {
            // A failed call without an error text lands on the payment error screen.
            navigateTo(TargetScreen.PaymentError(paymentParams), null)
        }
    }
}
