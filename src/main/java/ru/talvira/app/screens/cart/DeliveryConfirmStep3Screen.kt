/*
 * Third delivery-checkout step: it either signs the buyer in through AuthController or collects
 * contact data through RegisterDataProcessor, then navigates to the next step. Auth changes call
 * onInvalidate, which recalculates the cart on the server, updates deliveryOption and
 * showConfirmations, and rebuilds the registration views. Submitting goes through
 * registerDataProcessor.submit, whose success callback updates the profile for logged-in users or
 * opens the payment-code screen for guests. deliveryOption is lateinit, so it must be set by
 * updateRecalculatedOptions or restoreState before any of this code reads it.
 */
package ru.talvira.app.screens.cart

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import kotlinx.coroutines.isActive
import ru.talvira.api.model.ApiDeliveryOption
import ru.talvira.api.model.ApiProfile
import ru.talvira.api.model.ApiProfileUpdate
import ru.talvira.app.App
import ru.talvira.app.R
import ru.talvira.app.api.promoSubscriptions
import ru.talvira.app.databinding.BlockOrderProductListCollapsibleBinding
import ru.talvira.app.databinding.ScreenProceedDeliveryStep3Binding
import ru.talvira.app.logic.navigation.BackReason
import ru.talvira.app.logic.navigation.TargetScreen
import ru.talvira.app.model.local.User
import ru.talvira.app.screens.IProfileUpdateAware
import ru.talvira.app.screens.Screen
import ru.talvira.app.utils.applyHorizontalMargins
import ru.talvira.app.utils.applyHorizontalPadding
import ru.talvira.app.utils.applyPaddingExceptBottom
import ru.talvira.app.utils.applyPaddingExceptTop
import ru.talvira.app.utils.auth.IZaltaFenAuthAware
import ru.talvira.app.utils.auth.ITidAuthAware
import ru.talvira.app.utils.getObjectFromBundleByClass
import ru.talvira.app.utils.hideKeyboardFromFragment
import ru.talvira.app.utils.putObjectToBundle
import unnamed.launchTask
import ru.talvira.app.widgets.AuthController
import ru.talvira.app.widgets.RegisterDataProcessor
import ru.talvira.app.widgets.setFormattedAgreementText

class DeliveryConfirmStep3Screen :
    ADeliveryConfirmStepScreen<ScreenProceedDeliveryStep3Binding>(
        ScreenProceedDeliveryStep3Binding::class.java,
        Screen.DeliveryConfirmStep3,
        true
    ), ITidAuthAware, IZaltaFenAuthAware, IProfileUpdateAware {

    override val cartBlock: BlockOrderProductListCollapsibleBinding
        get() = binding.productListBlock

    override val primaryButton: View
        get() = binding.anchorBlock

    override val secondaryButton: View
        get() = binding.buttonBottomBlock

    override val leftOptionButton: TextView
        get() = binding.buttonProceed

    override val rightOptionButton: TextView
        get() = binding.buttonProceed2

    override val backButton: View
        get() = binding.startToolbarButton.root

    override val closeButton: View
        get() = binding.endToolbarButton.root

    override val scrollView: NestedScrollView
        get() = binding.mainScrollView

    /**
     * Drives deliveryTermsInfo visibility; after a recalculation it is replaced by the server's
     * showRulesConfirmation.
     */
    private var showConfirmations = false
    /**
     * Read by onUserCheckSuccess, recalculateOrder and saveState; reading it before assignment
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var deliveryOption: ApiDeliveryOption

    /**
     * Every invalidation from the auth widget leads to a server recalculation of the cart.
     */
    private val authController = AuthController(::onInvalidate)
    /**
     * Takes this screen as host and onUserCheckSuccess as its success callback; onProceedClick
     * starts it with submit.
     */
    private val registerDataProcessor =
        RegisterDataProcessor(this, onUserCheckSuccess = ::onUserCheckSuccess)

    private fun onUserCheckSuccess(
        phone: String,
        name: String,
        mail: String,
        promotionSubscribe: Boolean
    ) {
        logEvent("DeliveryFour tap")

        // Copied into a local so the navigation target uses the option current at tap time, even
        // if a recalculation replaces the field while the task runs.
        val deliveryOption = this.deliveryOption
        if (App.localData.isLoggedIn) {
            // Пользователь авторизовался
            launchTask(launchScope()) {
                // Navigation below runs in the same task only after this call returns.
                App.rpc.updateProfile(
                    ApiProfileUpdate(
                        email = mail,
                        name = name,
                        subscriptions = promoSubscriptions(promotionSubscribe)
                    )
                )
                navigateTo(TargetScreen.DeliveryStep4Unauthorized(deliveryParams, deliveryOption), null)
            }
        } else {
            // Пользователь не авторизовался
            navigateTo(
                TargetScreen.DeliveryPaymentCode(
                    User(name, mail, phone),
                    promotionSubscribe,
                    deliveryParams,
                    deliveryOption
                ),
                null
            )
        }
    }

    /**
     * Fills blank form fields from the profile without overwriting typed input: with name "Ann"
     * typed and email blank, the name stays "Ann" and the email becomes profile.email.
     */
    override fun updateProfile(profile: ApiProfile) {
        val currentUser = registerDataProcessor.readUser()
        val updatedUser = currentUser.copy(
            name = if (!currentUser.name.isNullOrBlank()) currentUser.name else profile.name,
            email = if (!currentUser.email.isNullOrBlank()) currentUser.email else profile.email
        )
        registerDataProcessor.fillFields(updatedUser)
    }

    /**
     * Returns this so the caller can assign the option and the flag before showing the screen.
     */
    fun updateRecalculatedOptions(
        deliveryOption: ApiDeliveryOption,
        showRulesConfirmation: Boolean
    ): ADeliveryConfirmStepScreen<ScreenProceedDeliveryStep3Binding> {
        this.deliveryOption = deliveryOption
        this.showConfirmations = showRulesConfirmation
        return this
    }

    override fun onProceedClick() {
        hideKeyboardFromFragment()
        registerDataProcessor.submit()
    }

    private fun recalculateOrder() {
        // Captured before launching, so the request uses the option in force when recalculation
        // started.
        val option = deliveryOption
        hideKeyboardFromFragment()

        launchTask(launchScope()) { try {
            val items = buildCartRequestItems()
            val call = App.rpc.recalculateDeliveryCart(items, currentDeliveryAddress, option.deliveryTypeId, option.provider.id)
            // After the suspending call the scope may be cancelled; returning here skips the view
            // updates below, but the finally block still runs.
            if (!isActive) {
                return@launchTask
            }
            if (call == null) {
                hideLoading()
                closeScreen(BackReason.Error)
                return@launchTask
            }
            // Any error closes the screen with BackReason.Error; code 402 shows a recalculation
            // error notification, and other codes hide the loader instead.
            call.error?.let { error ->
                if (error.code == 402) {
                    showErrorNotification(R.string.delivery_recalculation_error)
                } else {
                    hideLoading()
                }
                closeScreen(BackReason.Error)
                return@launchTask
            }
            val cart = call.result
            // On success the cart items, option and confirmation flag all come from the server
            // response.
            if (cart != null) {
                syncCartWithItems(cart.items)
                deliveryOption = cart.deliveryOption
                showConfirmations = cart.showRulesConfirmation
            } else {
                hideLoading()
                closeScreen(BackReason.Error)
            }
        } finally {
            // Runs on every path, including early returns and exceptions, so the views reflect the
            // current login state and flag.
            updateRegistrationViews()
        } }
    }

    /**
     * Applies inset padding and margins to the toolbar, bottom block and content blocks, binds the
     * auth widget and formats the terms text.
     */
    override fun ScreenProceedDeliveryStep3Binding.prepareView() {
        toolbar.applyPaddingExceptBottom()
        buttonBottomBlock.applyPaddingExceptTop()
        greyBlock.applyHorizontalPadding()
        anchorBlock.applyHorizontalPadding()
        productListBlock.root.applyHorizontalMargins()

        authController.bindWidget(authBlock)

        setFormattedAgreementText(deliveryTermsInfo, R.string.delivery_terms_info)

        // The no-op listener makes the translucent loading overlay absorb taps so the controls
        // underneath cannot be used during loading.
        loadingIndicator.root.setOnClickListener(::onHintClick)
        loadingIndicator.root.alpha = 0.7f
    }

    /**
     * Logged-in users see neither the auth block, the registration form nor the hint; guests see
     * all three.
     */
    private fun updateRegistrationViews() {
        val isAuthorized = App.localData.isLoggedIn
        val registrationVisible = !isAuthorized

        binding.authBlock.root.isVisible = !isAuthorized
        registerDataProcessor.bind(
            binding.registrationBlock, binding.mainScrollView, registrationVisible
        )

        binding.registrationHint.isVisible = !isAuthorized

        // Saved payment info takes priority over the profile: if paymentUserInfo is null, a user
        // is built from the profile's name, email and phone.
        val user = App.localData.paymentUserInfo ?: App.localData.userProfile?.let { User(it.name, it.email, it.phone) }
        if (user != null) {
            registerDataProcessor.fillFields(user)
        }
        binding.deliveryTermsInfo.isVisible = showConfirmations

        updateButtonVisibility()
    }

    /**
     * The keys must match those written in saveState; a missing option leaves deliveryOption as it
     * was.
     */
    override fun restoreState(bundle: Bundle) {
        super.restoreState(bundle)
        authController.restoreState(bundle)
        showConfirmations = bundle.getBoolean("ShowConfirmations")
        bundle.getObjectFromBundleByClass("DeliveryOption", ApiDeliveryOption::class.java)?.let { deliveryOption = it }
    }

    /**
     * The auth state, confirmation flag and delivery option are saved so restoreState can rebuild
     * the screen.
     */
    override fun saveState(): Bundle = super.saveState().apply {
        authController.saveState(this)
        putBoolean("ShowConfirmations", showConfirmations)
        putObjectToBundle("DeliveryOption", deliveryOption)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        authController.attach(this)
    }

    private fun onInvalidate() {
        recalculateOrder()
    }

    override fun onZaltaFenAuthResult(intent: Intent) {
        authController.onZaltaFenAuthResult(intent)
    }

    override fun onTidAuthResult(intent: Intent) {
        authController.onTidAuthResult(intent)
    }

    /**
     * Typed data is stored so a later prefill can restore it; a blank form stores null so the
     * profile fallback applies.
     */
    override fun onPause() {
        super.onPause()
        authController.onPause()
        val user = registerDataProcessor.readUser()
        App.localData.paymentUserInfo = if (user.isBlank) null else user
    }

    override fun onResume() {
        super.onResume()
        authController.onResume()
        // Views are built here only on the first resume, which keeps them from being rebound over
        // the user's input.
        if (!registerDataProcessor.isInitialized()) {
            updateRegistrationViews()
        }
    }

    companion object {
        // Перехватывает нажатия, ничего не делая
        private fun onHintClick(view: View) {
        }
    }
}
