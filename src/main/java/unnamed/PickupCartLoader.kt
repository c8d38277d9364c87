/*
 * Fetches a pickup order calculation and binds the result to a PickupConfirmScreen. The load
 * method reads phone verification on the IO dispatcher and shows either the guest form or the
 * logged-in block. It then starts optional counters, referral and profile requests in parallel
 * with an orderCalculate call. If a coupon was passed and the cart comes back empty or with an
 * unverified email, it recalculates without the coupon and may call orderCalculateDiscount to get
 * the discounted totals. It finishes by filling the pharmacy, loyalty, notice, items and economy
 * views, and may schedule a delayed email check. After each suspension it checks scope.isActive,
 * so a cancelled scope never binds views.
 */
package unnamed

import androidx.core.view.isVisible
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext
import ru.talvira.api.model.ApiProfile
import ru.talvira.app.App
import ru.talvira.app.R
import ru.talvira.app.model.local.User
import ru.talvira.app.screens.cart.PickupConfirmScreen

/**
 * Loads the pickup cart and binds it to the [PickupConfirmScreen].
 *
 * If the cart cannot be used with the coupon, it is calculated again without it,
 * and the discount is then requested separately.
 */
class PickupCartLoader(
    private val screen: PickupConfirmScreen,
    private val user: User?,
    private val profile: ApiProfile?,
    private val loadExtras: Boolean,
    private val couponCode: String?,
    private val couponId: Int?
) {

    /**
     * Writes screen state as it runs (isGuest, isLoggedIn, calculatedCart, total, discountType,
     * promoCode, bonuses, maxBonuses). Every failure shows a message and then pops the screen with
     * MessageKind.Error instead of throwing.
     */
    suspend fun load(scope: CoroutineScope) {
        val request = screen.viewModel.cacheHolder.value
        // The verification result chooses the visible block and also chooses where the email comes
        // from further down.
        val phoneVerified = withContext(Dispatchers.IO) {
            request.isPhoneVerified()
        }
        // The first of several cancellation checks after a suspension; returning here leaves every
        // view as it was.
        if (!scope.isActive) return

        screen.binding.guestBlock.root.isVisible = !phoneVerified
        screen.binding.loggedInBlock.root.isVisible = phoneVerified
        screen.isGuest = !phoneVerified
        screen.isLoggedIn = phoneVerified
        // In the guest path the form is filled from the optional user first, and then only
        // non-blank fields are validated. Empty name, phone and email fields are left unvalidated.
        if (!phoneVerified) {
            if (user != null) {
                screen.userForm.fillFields(user)
            }
            screen.userForm.apply {
                nameInput.text.toString().let { name ->
                    if (name.isNotBlank()) {
                        validateName(name)
                    }
                }
                if (phoneInput.phoneNumber.isNotBlank()) {
                    validatePhone()
                }
                emailInput.text.toString().let { email ->
                    if (email.isNotBlank()) {
                        validateEmail(email)
                    }
                }
            }
        } else {
            if (profile != null) {
                screen.bindProfile(screen.binding.loggedInBlock, profile)
            }
        }

        screen.setLoading(false)
        // Guests take the user's email and verified users take the profile's. If neither exists
        // the email is an empty string, e.g. a guest with user == null sends "". This value goes
        // into every calculation request and controls the final email check.
        val email = (if (!phoneVerified) user?.email else profile?.email) ?: ""

        // Extra data is loaded in parallel with the cart calculation
        val countersLoader = if (loadExtras) scope.async { screen.loadCounters() } else null
        val referralLoader = if (loadExtras) scope.async { screen.loadReferral() } else null
        // The profile is only loaded when it was not passed in
        val profileLoader = if (loadExtras && profile == null) scope.async { screen.loadProfile() } else null

        val api = App.api
        val pharmacyId = screen.pharmacyId
        val products = screen.products
        val pharmacyNetworkId = screen.pharmacyNetworkId
        // The first calculation sends couponCode and couponId exactly as they were passed to the
        // constructor.
        val result = api.request(RequestMode.None) {
            api.orderCalculate(pharmacyId, products, pharmacyNetworkId, couponCode, couponId, email)
        }
        // The extras are awaited only after the calculation returns, so all requests have finished
        // before any error handling starts.
        val counters = countersLoader?.await()
        screen.profileReferral = referralLoader?.await()
        val remoteProfile = profileLoader?.await()
        // This is false only when a profile fetch was started and returned null. For example,
        // loadExtras = true, profile = null and remoteProfile = null gives false. With loadExtras
        // = false it is always true.
        val profileLoaded = !(loadExtras && profile == null && remoteProfile == null)

        if (!scope.isActive) return
        // A null request result or a missing profile is handled the same way, with a generic load
        // error and a pop.
        if (result == null || !profileLoaded) {
            screen.showLoadError()
            screen.popScreen(MessageKind.Error)
            return
        }

        var cart = result.result
        var discountApplied = false
        // A missing status, or one that does not decode to Verified, counts as unverified.
        val isEmailVerified = cart?.emailVerificationStatus
            ?.let { EmailVerificationStatus.fromValue(it) } == EmailVerificationStatus.Verified
        val couponWasApplied = couponCode != null || couponId != null
        // Without a coupon, the cart is usable whatever the email status. With a coupon and an
        // unverified email it is not, and the coupon-free branch below runs even if a cart came
        // back.
        val canUseCart = isEmailVerified || !couponWasApplied
        if (cart != null && canUseCart) {
            screen.discountHint = cart.discountHint?.let { parseHtml(it) }
        } else if (!couponWasApplied) {
            if (result.error?.code == 404) {
                screen.showMessage(R.string.error_e404)
            } else {
                screen.showLoadError()
            }
            screen.popScreen(MessageKind.Error)
            return
        } else {
            // Recalculate the cart without the coupon
            val retryApi = App.api
            val retryPharmacyId = screen.pharmacyId
            val retryProducts = screen.products
            val retryPharmacyNetworkId = screen.pharmacyNetworkId
            // The retry sends null for both coupon fields and keeps the same email. A missing cart
            // is handled the same way as in the first request.
            val cartWithoutCoupon = retryApi.request(RequestMode.None) {
                retryApi.orderCalculate(retryPharmacyId, retryProducts, retryPharmacyNetworkId, null, null, email)
            }
            if (!scope.isActive) return
            cart = cartWithoutCoupon?.result
            if (cart == null) {
                if (cartWithoutCoupon?.error?.code == 404) {
                    screen.showMessage(R.string.error_e404)
                } else {
                    screen.showLoadError()
                }
                screen.popScreen(MessageKind.Error)
                return
            }
            val isEmailVerifiedInCart = cart.emailVerificationStatus
                ?.let { EmailVerificationStatus.fromValue(it) } == EmailVerificationStatus.Verified
            // The coupon is treated as invalidated when the coupon-free cart still needs phone
            // verification or lacks a verified email, and a discount type is set on the screen.
            // The promo field then shows the "only for authorized users" text, and the discount,
            // promo code and bonuses are cleared.
            val couponWasInvalidated = (cart.isPhoneVerificationNeeded || !isEmailVerifiedInCart)
                    && screen.discountType != DiscountType.None
            if (couponWasInvalidated) {
                screen.applyPromoCode(screen.getString(R.string.only_for_authorized_users))
                screen.discountType = DiscountType.None
                screen.promoCode = null
                screen.bonuses = 0
            }
            val referralRules = cart.discountRules
            // The discount request runs only when the rules say a discount is possible and the
            // coupon was not just invalidated.
            if (referralRules != null && referralRules.isPossible) {
                screen.referralRules = referralRules
                if (!couponWasInvalidated) {
                    // The coupon is only passed when the email is verified
                    val discountApi = App.api
                    val discountPharmacyId = screen.pharmacyId
                    val discountProducts = screen.products
                    val discountPharmacyNetworkId = screen.pharmacyNetworkId
                    // If couponWasInvalidated is false, then either discountType is None or the
                    // email is verified. For example, discountType None with an unverified email
                    // sends null coupon values.
                    val discountCouponCode = if (couponCode != null && isEmailVerifiedInCart) couponCode else null
                    val discountCouponId = if (couponId != null && isEmailVerifiedInCart) couponId else null
                    val secondCart = discountApi.request(RequestMode.None) {
                        discountApi.orderCalculateDiscount(
                            discountPharmacyId,
                            discountProducts,
                            discountPharmacyNetworkId,
                            discountCouponCode,
                            discountCouponId,
                            email
                        )
                    }
                    if (!scope.isActive) return
                    // The request returned nothing at all, so discountApplied stays false and the
                    // coupon-free cart is stored further down.
                    if (secondCart == null) {
                        // The discount could not be calculated, so the promo code is dropped
                        screen.applyPromoCode(screen.getString(R.string.error_cant_calculate_order))
                        screen.discountType = DiscountType.None
                    } else {
                        val result = secondCart.result
                        // The promo row is shown only when the discount response carries a cart.
                        screen.binding.promoRow.isVisible = result != null
                        if (result != null) {
                            // Only the phone verification flag is taken from the discount
                            // response. The rest of the coupon-free cart is kept.
                            screen.calculatedCart = cart.copy(
                                isPhoneVerificationNeeded = result.isPhoneVerificationNeeded
                            )
                            // This flag stops the coupon-free total and cart from overwriting the
                            // discounted values set here.
                            discountApplied = true
                            screen.discountHint = result.discountHint?.let { parseHtml(it) }
                            screen.total = result.price
                            hideKeyboardFromFragment(screen)
                            screen.updateTotals(result.price, result.discount, result.bonusCashback)
                        } else {
                            val error = screen.getErrorMessage(secondCart.error)
                                ?: screen.getString(R.string.error_cant_calculate_order)
                            screen.applyPromoCode(error)
                            screen.discountType = DiscountType.None
                        }
                    }
                }
            }
        }

        // Counters are absent when loadExtras is false, and the bonus limit then falls back to 0.
        screen.maxBonuses = counters?.balance ?: 0
        if (!discountApplied) {
            screen.calculatedCart = cart
            screen.total = cart.price
        }
        // A fetched profile is bound only after the cart has loaded successfully.
        if (remoteProfile != null) {
            screen.bindProfile(screen.binding.loggedInBlock, remoteProfile)
        }

        screen.sendAddShippingInfo(cart)
        val notice = cart.notice

        screen.binding.apply {
            // The visibility of the notice row depends on the referral banner preference, not on
            // whether a notice exists.
            noticeRow.root.isVisible = !App.preferences.isShouldShowReferralBanner
            setTextOrHide(noticeText, notice, true)
            discountCardRow.isVisible = cart.discountCard != null
            val activeLoyaltyProgram = cart.loyaltyProgram
            val loyaltyPrice = activeLoyaltyProgram?.price ?: 0f
            // A missing partner defaults to id 1, so only the price decides. Price 150f with no
            // partner shows the row, while a partner with id 0 hides it.
            val partnerId = activeLoyaltyProgram?.partner?.partnerId ?: 1L
            val showLoyalty = loyaltyPrice > 0f && partnerId > 0L
            loyaltyRow.root.isVisible = showLoyalty
            if (showLoyalty) {
                loyaltyRow.icon.setImageResource(R.drawable.cart_yandexplus)
                setTextOrHide(loyaltyRow.text, loyaltyRow.text.context.getString(
                    R.string.cart_loyalty_program_price, loyaltyPrice.format(false)), false)
                loyaltyRow.button.setOnClickListener { screen.openLoyaltyPartner(partnerId) }
                loyaltyRow.root.backgroundTintList = loyaltyRow.root.resources.getColorStateList(
                    R.color.brand_yandex, loyaltyRow.root.context.theme
                )
            }

            screen.updateEconomy()

            setTextOrHide(pharmacyTitle, pharmacyTitle.context.getString(
                R.string.pickup_confirm_title, cart.pharmacy.title), false)
            setTextOrHide(pharmacyAddress, cart.pharmacy.address, true)
            setTextOrHide(pharmacyHours, pharmacyHours.context.getString(
                R.string.pickup_confirm_work_schedule, cart.pharmacy.workingHoursText), false)

            App.imageHelper.loadUrlIntoView(
                pharmacyImage,
                cart.pharmacy.image,
                R.drawable.placeholder_logo,
                R.drawable.placeholder_logo,
                ImageRequestOptions()
                    .set(Downsampling.OPTION, Downsampling.DEFAULT)
                    .transform(CornerRounding(dpToPx(10)), true)
            )

            if (cart.pharmacy.cashOnly) {
                cashLabel.setText(R.string.cart_cash_on_pickup)
                cashLabel.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    R.drawable.cart_cash_color, 0, 0, 0
                )
            } else {
                cashLabel.setText(R.string.cart_card_on_pickup)
                cashLabel.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    R.drawable.cart_card, 0, 0, 0
                )
            }
            val nullableNotice = notice
            // A null or blank notice hides the link and makes the button non-clickable. Otherwise
            // a click passes noticeLink to the screen.
            val actionsHidden = nullableNotice.isNullOrBlank()
            noticeLink.isVisible = !actionsHidden
            if (!actionsHidden) {
                noticeButton.setOnClickListener { screen.onNoticeClick(noticeLink) }
            } else {
                noticeButton.isClickable = false
            }

            chipGroup.setTextFromContext(true) { context -> cart.getPickupText(context) }

            // For same-day pickup the average assembly time is shown. Otherwise the network's
            // advance-assembly text is shown, or null when there is no network.
            setTextOrHide(assemblyTime, assemblyTime.context.let {
                if (cart.pickupIsToday) {
                    cart.averageAssemblyTimeText
                } else {
                    cart.pharmacyNetwork?.let { network ->
                        it.getString(R.string.cart_pickup_assembly_advance, network.title)
                    }
                }
            }, true)

            priceView.text = cart.price.format(false)
            // Both values are price minus discount. For example, price 1200 and discount 200 shows
            // 1000 in both views.
            totalView.text = (cart.price - cart.discount).format(false)
            payView.text = (cart.price - cart.discount).format(false)

            // The network case is checked first, so a network cart uses the network holding text
            // even when pickup is today.
            reservationView.text = cart.reservationEndsAtText.let {
                when {
                    cart.pharmacyNetwork != null -> screen.getString(R.string.cart_pickup_holding_network, it)
                    cart.pickupIsToday -> screen.getString(R.string.cart_pickup_holding, it)
                    else -> screen.getString(R.string.cart_pickup_holding_tomorrow, it)
                }
            }

            hiddenRow.isVisible = false

            // The count is the sum of item quantities, not the number of lines. Two products with
            // counts 2 and 3 give 5, which chooses the plural form.
            val count = screen.products.sumOf { it.count }
            val countStr = screen.resources.getQuantityString(R.plurals.cart_quantity, count, count)
            val itemsAdapter = screen.itemsAdapter
            val onItemsToggle = { screen.onItemsListToggled() }
            setTextOrHide(
                itemsBlock.title,
                itemsBlock.title.context.resources.getQuantityString(R.plurals.cart_quantity, count, count),
                false
            )
            // Tapping the block flips the list's visibility before telling the screen that the
            // list was toggled.
            itemsBlock.root.setOnClickListener {
                itemsBlock.list.isVisible = !itemsBlock.list.isVisible
                onItemsToggle()
            }
            itemsBlock.list.adapter = itemsAdapter
            itemsBlock.list.isNestedScrollingEnabled = false
            // The divider is added only once, the block can be bound again
            if (itemsBlock.list.itemDecorationCount == 0) {
                val decoration = DividerDecoration()
                decoration.divider = getDrawableCompat(R.drawable.cart_items_divider, itemsBlock.list.context)
                itemsBlock.list.addItemDecoration(decoration)
            }
            itemsCount.text = countStr
        }

        // The economy block stays visible only when the cart has discount rules and the feature
        // flag is on. In every other case it is hidden.
        val newReferralRules = cart.discountRules
        if (newReferralRules != null) {
            if (App.features.isEnabled) {
                screen.referralRules = newReferralRules
                screen.updateEconomyRules(newReferralRules, cart)
            } else {
                screen.binding.economyBlock.isVisible = false
            }
        } else {
            screen.binding.economyBlock.isVisible = false
        }

        // The loading block is swapped for the content block only after every binding step above
        // has finished.
        screen.binding.loadingBlock.root.isVisible = false
        screen.binding.contentBlock.isVisible = true
        screen.setLoading(false)

        // The email status is rechecked only when an email was sent. The check runs 10000 ms (10
        // s) after binding, and only for a known status other than Verified.
        if (email.isNotBlank()) {
            val status = cart.emailVerificationStatus?.let { EmailVerificationStatus.fromValue(it) }
            // A null status is treated like Verified, so no delayed check is posted.
            val isEmailValidationPending = when (status) {
                EmailVerificationStatus.Verified -> false
                null -> false
                else -> true
            }
            if (isEmailValidationPending) {
                screen.postDelayed("Check email validation", 10000L) {
                    screen.checkEmailValidation(email)
                }
            }
        }
    }
}
