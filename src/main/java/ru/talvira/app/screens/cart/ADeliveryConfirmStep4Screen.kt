/*
 * Runs the last step of a delivery checkout. It shows the chosen delivery option and lets the user
 * edit the flat, entrance, floor, intercom and comment parts of the address. It also lets the user
 * pick a payment type and then submits the order. The delivery option arrives through
 * withDeliveryOption, or through restoreState after recreation, and prepareView reads it to fill
 * prices, terms and the payment block. Each address edit replaces currentDeliveryAddress with an
 * updated copy, and selectedPaymentType is set either automatically or by a tap in the payment
 * list. onProceedClick checks that a payment type is chosen, then runs processCreateOrder in a
 * coroutine, which calls the order RPC and routes to an error dialog or to the order screens.
 */
package ru.talvira.app.screens.cart

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import io.sentry.android.core.SentryLogcatAdapter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import ru.talvira.api.model.ApiDeliveryAddress
import ru.talvira.api.model.ApiDeliveryInfo
import ru.talvira.api.model.ApiDeliveryOption
import ru.talvira.api.model.ApiPaymentType
import ru.talvira.api.model.ApiProfile
import ru.talvira.app.App
import ru.talvira.app.MainUI
import ru.talvira.app.R
import ru.talvira.app.api.paymentIconResId
import ru.talvira.app.databinding.BlockOrderProductListCollapsibleBinding
import ru.talvira.app.databinding.ItemPaymentTypeBinding
import ru.talvira.app.databinding.ScreenProceedDeliveryStep4Binding
import ru.talvira.app.logic.navigation.TargetScreen
import ru.talvira.app.screens.IProfileUpdateAware
import ru.talvira.app.screens.Screen
import ru.talvira.app.utils.adapters.CommonRecyclerViewAdapter
import ru.talvira.app.utils.adapters.ListRecyclerViewAdapter
import ru.talvira.app.utils.adapters.SimpleDataChangeTracker
import ru.talvira.app.utils.applyPaddingExceptBottom
import ru.talvira.app.utils.applyPaddingExceptTop
import unnamed.dpToPx
import unnamed.launchTask
import ru.talvira.app.utils.formatDeliveryDate
import ru.talvira.app.utils.formatPriceOrRange
import ru.talvira.app.utils.spannedHtml
import ru.talvira.app.utils.russianLocale
import ru.talvira.app.utils.getObjectFromBundleByClass
import ru.talvira.app.utils.hideKeyboardFromFragment
import ru.talvira.app.utils.putObjectToBundle
import ru.talvira.app.utils.recyclerview.addSpaceDivider
import ru.talvira.app.utils.scrollToCenter
import ru.talvira.app.utils.setIsActivatedDeep
import ru.talvira.app.utils.setTextFromContext
import ru.talvira.app.utils.setTextOrHide
import ru.talvira.app.widgets.bindUserInfo

/**
 * Subclasses differ only in subTitleResId, which prepareView puts into actionText; the binding
 * class, the DeliveryConfirmStep4 screen id and the flag passed to the base class are fixed here.
 */
abstract class ADeliveryConfirmStep4Screen(
    @param:StringRes private val subTitleResId: Int
) : ADeliveryConfirmStepScreen<ScreenProceedDeliveryStep4Binding>(
    ScreenProceedDeliveryStep4Binding::class.java,
    Screen.DeliveryConfirmStep4,
    true
),
    IProfileUpdateAware {

    /**
     * Must be set by withDeliveryOption or restoreState before prepareView, saveState or
     * onProceedClick read it, otherwise the lateinit access throws.
     */
    protected lateinit var deliveryOption: ApiDeliveryOption
    /**
     * Null means nothing is chosen, and onProceedClick then refuses to submit; the list presenter
     * reads this field at bind time to mark the active row.
     */
    private var selectedPaymentType: ApiPaymentType? = null

    /**
     * Built once per screen instance, so its presenter closure always reads the screen's current
     * selectedPaymentType when rows rebind.
     */
    private val paymentTypeAdapter = buildPaymentTypeAdapter()
    fun withDeliveryOption(deliveryOption: ApiDeliveryOption): ADeliveryConfirmStep4Screen {
        this.deliveryOption = deliveryOption
        return this
    }

    override fun restoreState(bundle: Bundle) {
        super.restoreState(bundle)
        // Only overwrites the option when the bundle holds one under "DeliveryOption"; otherwise
        // the value set earlier stays.
        bundle.getObjectFromBundleByClass("DeliveryOption", ApiDeliveryOption::class.java)?.let { deliveryOption = it }
    }

    override fun saveState(): Bundle {
        return super.saveState().apply {
            putObjectToBundle("DeliveryOption", deliveryOption)
        }
    }

    override val primaryButton: View get() = binding.anchorBlock

    override val secondaryButton: View get() = binding.buttonBottomBlock

    override val leftOptionButton: TextView get() = binding.buttonProceed

    override val rightOptionButton: TextView get() = binding.buttonProceed2

    override fun ScreenProceedDeliveryStep4Binding.prepareView() {
        toolbar.applyPaddingExceptBottom()
        buttonBottomBlock.applyPaddingExceptTop()
        mainScrollView.applyPaddingExceptTop()

        actionText.setText(subTitleResId)
        // Local snapshot of the option, used by the formatting lambdas below.
        val selectedDeliveryOption = deliveryOption

        // A null formatted date becomes an empty string, is lowercased with russianLocale and is
        // inserted into R.string.Nd.
        deliveryDeadline.setTextFromContext { context ->
            context.getString(
                R.string.Nd,
                this@ADeliveryConfirmStep4Screen.formatDeliveryDate(selectedDeliveryOption).orEmpty().lowercase(russianLocale)
            )
        }

        subtitleText.text = currentDeliveryAddress.address

        // inputPhoneField is bound to the flat value; setText runs before the watcher is attached,
        // so the initial fill does not rewrite currentDeliveryAddress.
        inputPhoneField.setText(currentDeliveryAddress.flat)
        inputPhoneField.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val deliveryAddress = currentDeliveryAddress
                // Every keystroke replaces the whole address with a copy; a null sequence is
                // stored as "", so a cleared field is later sent as an empty string rather than
                // null.
                currentDeliveryAddress = deliveryAddress.copy(flat = s?.toString() ?: "")
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        // inputNameField mirrors the entrance value with the same fill-then-watch order.
        inputNameField.setText(currentDeliveryAddress.entrance)
        inputNameField.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val deliveryAddress = currentDeliveryAddress
                currentDeliveryAddress = deliveryAddress.copy(entrance = s?.toString() ?: "")
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        // inputCommentField mirrors the intercom value.
        inputCommentField.setText(currentDeliveryAddress.intercom)
        inputCommentField.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val deliveryAddress = currentDeliveryAddress
                currentDeliveryAddress = deliveryAddress.copy(intercom = s?.toString() ?: "")
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        // inputAddressField mirrors the floor value.
        inputAddressField.setText(currentDeliveryAddress.floor)
        inputAddressField.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val deliveryAddress = currentDeliveryAddress
                currentDeliveryAddress = deliveryAddress.copy(floor = s?.toString() ?: "")
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        // inputExtraField mirrors the free-text comment of the address.
        inputExtraField.setText(currentDeliveryAddress.comment)
        inputExtraField.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val deliveryAddress = currentDeliveryAddress
                currentDeliveryAddress = deliveryAddress.copy(comment = s?.toString() ?: "")
            }

            override fun afterTextChanged(s: Editable?) {}
        })
        // The keyboard's Done action on this last field submits just like the proceed button;
        // returning true consumes it, and false leaves other actions to default handling.
        inputExtraField.setOnEditorActionListener { _, actionId, _ ->
            return@setOnEditorActionListener if (actionId == EditorInfo.IME_ACTION_DONE) {
                onProceedClick()
                true
            } else {
                false
            }
        }

        totalValueText.text = selectedDeliveryOption.title

        App.imageHelper.loadImage(
            providerIcon,
            selectedDeliveryOption.provider.image,
            R.drawable.k1, R.drawable.k1,
            RequestOptions()
                .downsample(DownsampleStrategy.CENTER_INSIDE)
                .transform(RoundedCorners(dpToPx(10)))
        )

        deliveryProvider.setTextOrHide(selectedDeliveryOption.courierTitle, true)

        productRecycler.apply {
            isNestedScrollingEnabled = false
            adapter = paymentTypeAdapter
            // The guard keeps a repeated prepareView on the same RecyclerView from stacking extra
            // 16dp gaps.
            if (itemDecorationCount == 0) {
                addSpaceDivider(dpToPx(16))
            }
        }
        paymentTypeAdapter.addDataChangeTracker(SimpleDataChangeTracker {
            // After each data change in the list, the security note is shown only when the
            // selected alias is exactly "online".
            paymentSecurityInfo.isVisible = selectedPaymentType?.alias == "online"
        })
        val paymentTypes = selectedDeliveryOption.paymentTypes
        // A single available type is preselected; with zero or several types the field keeps its
        // previous value, which is null unless a choice was already made.
        if (paymentTypes.size == 1) {
            selectedPaymentType = paymentTypes[0]
        }
        // A known alias hides the list and shows a fixed info text instead. Example: types
        // [online] gives online, so the selector is hidden and the security note is visible. Types
        // [online, courier] with nothing chosen fall into else, which fills the list with both.
        when (selectedPaymentType?.alias) {
            "online" -> {
                providerPaymentSelectorBlock.isVisible = false
                commonsInfoBlock.root.isVisible = true
                commonsInfoBlock.text.apply {
                    setText(R.string.sa)
                    setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.o0, 0, 0, 0)
                }
                paymentSecurityInfo.isVisible = true
            }
            "courier" -> {
                providerPaymentSelectorBlock.isVisible = false
                commonsInfoBlock.root.isVisible = true
                commonsInfoBlock.text.apply {
                    setText(R.string.ra)
                    setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.G0, 0, 0, 0)
                }
                paymentSecurityInfo.isVisible = false
            }
            else -> {
                paymentSecurityInfo.isVisible = false
                commonsInfoBlock.root.isVisible = false
                providerPaymentSelectorBlock.isVisible = true
                paymentTypeAdapter.setData(paymentTypes)
            }
        }

        // Counts units, not lines: cart lines with counts 2 and 3 give 5, used both to pick the
        // plural form and as the shown number.
        val cartCount = cart.sumOf { it.cartItem.count }
        orderItemsCount.setTextFromContext { context ->
            context.resources.getQuantityString(
                R.plurals.q,
                cartCount,
                cartCount
            )
        }
        orderItemsPrice.setTextFromContext { context ->
            formatPriceOrRange(
                context,
                selectedDeliveryOption.price,
                selectedDeliveryOption.price
            )
        }
        // The isInexactPrice flag is passed along with each amount to formatPrice.
        orderDeliveryPrice.setTextFromContext { context ->
            formatPrice(
                context,
                selectedDeliveryOption.deliveryPrice,
                selectedDeliveryOption.isInexactPrice
            )
        }
        // orderPrice and deliveryPriceInfoInfoBlock both show priceTotal with the same inexact
        // flag.
        orderPrice.setTextFromContext { context ->
            formatPrice(
                context,
                selectedDeliveryOption.priceTotal,
                selectedDeliveryOption.isInexactPrice
            )
        }
        deliveryPriceInfoInfoBlock.setTextFromContext { context ->
            formatPrice(
                context,
                selectedDeliveryOption.priceTotal,
                selectedDeliveryOption.isInexactPrice
            )
        }
        // Visibility depends on terms alone; text and click are attached below only when termsLink
        // is also non-blank, so terms without a link leave the view shown with whatever text it
        // had.
        detailExtraText.isVisible = !deliveryOption.terms.isNullOrBlank()
        // Ссылка на условия доставки
        val termsOption = deliveryOption
        val termsLink = termsOption.termsLink
        val terms = termsOption.terms
        if (!terms.isNullOrBlank() && !termsLink.isNullOrBlank()) {
            detailExtraText.text = terms.spannedHtml()
            detailExtraText.setOnClickListener {
                // openUrlString is called with false as its second argument.
                openUrlString(termsLink, false)
            }
        }

        // Both option buttons are set up with R.string.w0 and route to onProceedClick.
        showOptionButtons(R.string.w0, ::onProceedClick)

        if (!productListBlock.productListExpandable.isVisible) {
            // Expands a collapsed product list by simulating a tap on its header, so the step
            // opens with the items visible.
            productListBlock.root.callOnClick()
        }
    }

    override val cartBlock: BlockOrderProductListCollapsibleBinding get() = binding.productListBlock

    override fun onResume() {
        super.onResume()

        // Re-read on every resume, so a sign-in or profile change made elsewhere is reflected
        // here; the block is hidden when there is no profile.
        val profile = App.localData.userProfile
        binding.userProfileBlock.root.isVisible = profile != null
        if (profile != null) {
            bindUserInfo(binding.userProfileBlock, profile)
        }

        // Clears any loader and re-enables the buttons, so the screen is usable when it comes back
        // to the foreground.
        applyLoadingState(false)
        setButtonsEnabled(true)
    }

    override val scrollView: NestedScrollView get() = binding.mainScrollView

    override val backButton: View get() = binding.toolbarStartBack.root

    override fun updateProfile(profile: ApiProfile) {
        // Rebinds the profile block in place without changing its visibility.
        bindUserInfo(binding.userProfileBlock, profile)
    }

    override val closeButton: View get() = binding.toolbarEndCancel.root

    private fun buildPaymentTypeAdapter(): ListRecyclerViewAdapter<ApiPaymentType> {
        return ListRecyclerViewAdapter(
            CommonRecyclerViewAdapter.presenterOf<ApiPaymentType, ItemPaymentTypeBinding> { adapter, _, item ->
                root.setIsActivatedDeep(item == selectedPaymentType)
                title.apply {
                    text = item.title
                    setCompoundDrawablesWithIntrinsicBounds(item.paymentIconResId(), 0, 0, 0)
                }
                root.setOnClickListener {
                    // A tap stores the choice and rebinds every row, which moves the active state
                    // from the old row to the new one.
                    selectedPaymentType = item
                    adapter.refreshAll()
                }
            }
        )
    }

    private fun applyLoadingState(isLoading: Boolean) {
        // Both proceed buttons and both loaders switch together, so neither button can start a
        // second submit while one runs.
        binding.buttonProceed.isEnabled = !isLoading
        binding.buttonProceed2.isEnabled = !isLoading
        binding.buttonProceedLoader.isVisible = isLoading
        binding.buttonProceed2Loader.isVisible = isLoading
    }

    private fun showErrorDialog(@StringRes titleResId: Int, @StringRes messageResId: Int = R.string.W8) {
        showConfirmDialog(
            titleResId,
            messageResId,
            R.string.Y3,
            R.string.P2
        ) {
            // Confirming sends the user back to the DeliveryConfirmStep2 screen, dropping the
            // screens above it.
            router.popScreen(Screen.DeliveryConfirmStep2)
        }
    }

    private fun showBlockedUntilDialog(tillDate: String) {
        // A detached fragment has no context, so no dialog is shown.
        val context = context ?: return
        showConfirmDialog(
            context.getString(R.string.Q4) + "\n" + context.getString(R.string.P4, tillDate) + "\n" + context.getString(R.string.N4, tillDate),
        ) {
            // Confirming opens the screen for the reason of a temporary block.
            navigateTo(TargetScreen.UserBlockReason, null)
        }
    }

    private fun showBlockedForeverDialog() {
        val context = context ?: return
        showConfirmDialog(
            context.getString(R.string.Q4) + "\n" + context.getString(R.string.O4) + "\n" + context.getString(R.string.N4),
        ) {
            // Confirming opens the screen for the reason of a permanent block.
            navigateTo(TargetScreen.UserBlockForeverReason, null)
        }
    }

    override fun onProceedClick() {
        hideKeyboardFromFragment()

        // Loading is switched on before validation so a second tap cannot start another request;
        // the missing-payment path switches it back off itself.
        applyLoadingState(true)

        val selectedDeliveryOption = deliveryOption
        val paymentType = selectedPaymentType
        if (paymentType == null) {
            // Scrolls the payment selector to the middle of the screen so the user sees what is
            // missing.
            scrollView.scrollToCenter(binding.providerPaymentSelectorBlock)
            showMessage(R.string.Td)
            applyLoadingState(false)
            return
        }

        // Snapshot taken before launching, so edits made while the request runs do not change the
        // order being sent.
        val deliveryAddress = currentDeliveryAddress
        // The analytics event carries every product id in the cart and the provider id.
        logEvent("confirm", "product" to cart.map { it.product.productId }, "provider" to selectedDeliveryOption.provider.id)

        // The finally block restores the loading state and the enabled actions.
        launchTask(launchScope()) {
            try {
                processCreateOrder(deliveryAddress, selectedDeliveryOption, paymentType)
            } finally {
                applyLoadingState(false)
                setButtonsEnabled(true)
            }
        }
    }

    /**
     * The CoroutineScope receiver supplies isActive, which is checked after the network call.
     */
    private suspend fun CoroutineScope.processCreateOrder(
        deliveryAddress: ApiDeliveryAddress,
        selectedDeliveryOption: ApiDeliveryOption,
        paymentType: ApiPaymentType
    ) {
        // Filled from the edited address snapshot and the option's deliveryTypeId; the two
        // positional nulls are passed as they stand.
        val deliveryInfo = ApiDeliveryInfo(
            deliveryAddress.address,
            deliveryAddress.city,
            selectedDeliveryOption.deliveryTypeId,
            null,
            deliveryAddress.street,
            deliveryAddress.number,
            null,
            deliveryAddress.flat,
            deliveryAddress.entrance,
            deliveryAddress.floor,
            deliveryAddress.intercom,
            deliveryAddress.comment
        )
        // Sends the provider id, the cart items, the stored cart id and the chosen payment alias;
        // a null response is handled as a failure below.
        val response =
            App.rpc.createOrder(
                selectedDeliveryOption.provider.id,
                buildCartRequestItems(),
                App.localData.cartId,
                false,
                deliveryInfo,
                paymentType.alias
            )

        val result = response?.result
        // If the scope was cancelled during the call, no dialog or navigation happens; the finally
        // block in onProceedClick still resets the buttons.
        if (!isActive) return

        val error = response?.error
        // Checked in order: no response, then an error object, then a missing result; only a
        // response with a result and no error counts as success.
        if (response == null) {
            showErrorDialog(R.string.p3)

        } else if (error != null) {
            // Код "811" обозначает, что пользователь заблокирован до определенной даты
            // Код "812" обозначает, что пользователь заблокирован навсегда
            when (error.code) {
                // A missing endsAt value becomes an empty string in the dialog text.
                811 -> showBlockedUntilDialog(error["endsAt"].orEmpty())
                812 -> showBlockedForeverDialog()
                else -> {
                    // При любых других ошибках показываем диалог с ошибкой
                    showErrorDialog(R.string.X8)
                }
            }
        } else if (result == null) {
            showErrorDialog(R.string.X8)

        } else {
            // Failures of markOrderCreated or logPurchase are only logged as a warning, so the
            // order still counts as created and the flow continues.
            try {
                App.rpc.markOrderCreated(result.orderId)
                App.event.logPurchase(result)
            } catch (e: Throwable) {
                SentryLogcatAdapter.w("Delivery", "Failed to send analytics", e)
            }

            // The local cart is cleared and shared data reloaded before any navigation.
            App.localData.updateCart(null)
            App.changeDataTracker.load(true)
            // Navigation happens only while the fragment is attached to an activity.
            val ui = activity as MainUI?
            if (ui != null) {
                // When payment is required, the payment screen is put on top of the order list and
                // the order detail; otherwise a message is shown and only the list and the detail
                // remain.
                if (paymentType.isPaymentRequired) {

                    // Запускаем начало процесса оплаты, под ним список заказов и сам заказ
                    router.resetTo(
                        TargetScreen.OrderList(),
                        TargetScreen.OrderDetail(result.orderId),
                        TargetScreen.OnlinePayment(result.orderId, false)
                    )

                } else {
                    showMessage(R.string.O8)
                    router.resetTo(TargetScreen.OrderList(), TargetScreen.OrderDetail(result.orderId))
                }
            }
        }
    }
}
