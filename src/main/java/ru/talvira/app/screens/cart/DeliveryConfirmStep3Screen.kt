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
import ru.talvira.app.R
import ru.talvira.app.api.promoSubscriptions
import ru.talvira.app.api.toUser
import ru.talvira.app.databinding.BlockOrderProductListCollapsibleBinding
import ru.talvira.app.databinding.ScreenProceedDeliveryStep3Binding
import ru.talvira.app.logic.navigation.BackReason
import ru.talvira.app.logic.navigation.TargetScreen
import ru.talvira.app.model.local.User
import ru.talvira.app.screens.IProfileUpdateAware
import ru.talvira.app.screens.Screen
import ru.talvira.app.utils.applyHorizontalMargins
import ru.talvira.app.utils.applyHorizontalPadding
import ru.talvira.app.utils.applyPaddingExceptTop
import ru.talvira.app.utils.applyToolbarInsets
import ru.talvira.app.utils.auth.IZaltaFenAuthAware
import ru.talvira.app.utils.auth.ITidAuthAware
import ru.talvira.app.utils.hideKeyboardFromScreen
import ru.talvira.app.utils.putObjectToBundle
import ru.talvira.app.utils.setIfExistsTo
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

    private var showConfirmations = false
    private lateinit var deliveryOption: ApiDeliveryOption

    private val authController = AuthController(::onInvalidate)
    private val registerDataProcessor =
        RegisterDataProcessor(this, onSuccess = ::onUserCheckSuccess)

    private fun onUserCheckSuccess(
        phone: String,
        firstName: String,
        lastName: String,
        promotionSubscribe: Boolean
    ) {
        trackEvent("DeliveryFour tap")

        // Copied to a local so the coroutine uses the option current at tap time, even if
        // recalculateOrder replaces the field before it runs.
        val deliveryOption = this.deliveryOption
        // The authorized path saves the names to the profile and goes to step 4. Otherwise the
        // entered user goes to the payment code screen.
        if (localData.isPushEnabled) {
            // Пользователь авторизовался
            launchSafe {
                rpc.updateProfile(
                    ApiProfileUpdate(
                        surname = lastName,
                        name = firstName,
                        promoSubscriptions = promoSubscriptions(promotionSubscribe)
                    )
                )
                // Runs only after the updateProfile call has returned.
                openScreen(TargetScreen.DeliveryStep4Unauthorized(params, deliveryOption))
            }
        } else {
            // Пользователь не авторизовался
            openScreen(
                TargetScreen.DeliveryPaymentCode(
                    User(firstName, lastName, phone),
                    promotionSubscribe,
                    params,
                    deliveryOption
                )
            )
        }
    }

    override fun updateProfile(profile: ApiProfile) {
        val currentUser = registerDataProcessor.readUser()
        // Fields the user already typed are kept. Only blank ones take values from the profile.
        val updatedUser = currentUser.copy(
            firstName = if (!currentUser.firstName.isNullOrBlank()) currentUser.firstName else profile.name,
            lastName = if (!currentUser.lastName.isNullOrBlank()) currentUser.lastName else profile.name
        )
        registerDataProcessor.fillFields(updatedUser)
    }

    /**
     * Must be called before the screen is used, because deliveryOption is lateinit and saveState
     * reads it. Returns this so it can be chained.
     */
    fun updateRecalculatedOptions(
        deliveryOption: ApiDeliveryOption,
        showRulesConfirmation: Boolean
    ): ADeliveryConfirmStepScreen<ScreenProceedDeliveryStep3Binding> {
        this.deliveryOption = deliveryOption
        this.showConfirmations = showRulesConfirmation
        return this
    }

    override fun onProceed() {
        hideKeyboardFromScreen(this)
        registerDataProcessor.submit()
    }

    private fun recalculateOrder() {
        // Captured before launching, so the request uses one option even if the field changes
        // meanwhile.
        val d = deliveryOption
        hideKeyboardFromScreen(this)

        launchWithErrorHandler(block = {
            val items = buildCartRequestItems()
            val call = rpc.recalculateDeliveryCart(items, address, d.deliveryTypeId, d.provider.id)
            if (!isActive) {
                return@launchWithErrorHandler
            }
            if (call == null) {
                hideLoader()
                goBack(BackReason.Error)
                return@launchWithErrorHandler
            }
            call.error?.let { error ->
                if (error.code == 402) {
                    showErrorNotification(R.string.delivery_recalculation_error)
                } else {
                    hideLoader()
                }
                goBack(BackReason.Error)
                return@launchWithErrorHandler
            }
            val cart = call.result
            if (cart != null) {
                presentOrderCart(cart.items)
                // The server's recalculated option and confirmation flag replace the local ones,
                // so a later submit uses them.
                deliveryOption = cart.deliveryOption
                showConfirmations = cart.showRulesConfirmation
            } else {
                hideLoader()
                goBack(BackReason.Error)
            }
        }, onErrorComplete = { _, _ ->
            updateRegistrationViews()
        })
    }

    override fun setupLayout(binding: ScreenProceedDeliveryStep3Binding) {
        applyToolbarInsets(binding.toolbar)
        binding.buttonBottomBlock.applyPaddingExceptTop()
        binding.greyBlock.applyHorizontalPadding()
        binding.anchorBlock.applyHorizontalPadding()
        binding.productListBlock.root.applyHorizontalMargins()

        authController.bindWidget(binding.authBlock)

        setFormattedAgreementText(binding.deliveryTermsInfo, R.string.delivery_terms_info)

        binding.loadingIndicator.root.setOnClickListener(::onHintClick)
        // The overlay takes clicks, so content under the loader can't be tapped. The alpha keeps
        // that content partly visible.
        binding.loadingIndicator.root.alpha = 0.7f
    }

    private fun updateRegistrationViews() {
        val isAuthorized = localData.isPushEnabled
        val registrationVisible = !isAuthorized

        binding.authBlock.root.isVisible = !isAuthorized
        registerDataProcessor.bind(
            binding.registrationBlock, binding.mainScrollView, registrationVisible
        )

        binding.registrationHint.isVisible = !isAuthorized

        // A draft saved in onPause wins over the profile, so typed values survive a pause.
        val user = localData.user ?: localData.profile?.toUser()
        if (user != null) {
            registerDataProcessor.fillFields(user)
        }
        binding.deliveryTermsInfo.isVisible = showConfirmations

        updateButtons()
    }

    override fun restoreState(bundle: Bundle) {
        super.restoreState(bundle)
        authController.restoreState(bundle)
        // This is false when the key is absent.
        showConfirmations = bundle.getBoolean("ShowConfirmations")
        // Set only when the key exists. Otherwise the field keeps any value from
        // updateRecalculatedOptions.
        bundle.setIfExistsTo("DeliveryOption", ::deliveryOption)
    }

    override fun saveState(): Bundle = super.saveState().apply {
        authController.saveState(this)
        putBoolean("ShowConfirmations", showConfirmations)
        // Throws if deliveryOption was never set.
        putObjectToBundle("DeliveryOption", deliveryOption)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        authController.attach(this)
    }

    /**
     * AuthController calls this after an auth change, so the cart is recalculated with the new
     * state.
     */
    override fun onInvalidate() {
        recalculateOrder()
    }

    override fun handleRedirect2(intent: Intent) {
        authController.handleRedirect2(intent)
    }

    override fun handleRedirect(intent: Intent) {
        authController.handleRedirect(intent)
    }

    override fun onPause() {
        super.onPause()
        authController.pause()
        val user = registerDataProcessor.readUser()
        // An empty form is stored as null, so on the next bind the profile is used instead of
        // blanks.
        localData.user = if (user.isEmpty()) null else user
    }

    override fun onResume() {
        super.onResume()
        authController.resume()
        // Views are bound only on the first resume. Later resumes keep what the processor already
        // holds.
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
