/*
 * Shows the delivery checkout form and sends the order. The screen reads its navigation arguments:
 * the delivery params, address and option, the cart product list, and an optional payment type.
 * setupBinding connects the address fields, the two lists and the buttons to listener objects that
 * call back into this screen. onBindingReady observes the view model's pending action, its event
 * bus and its loading state. submit checks for a payment type first, then launches
 * CheckoutSubmitTask on the view model's scope with the address and option the view model holds.
 */
package ru.talvira.app.screens.delivery

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import ru.talvira.api.model.ApiDeliveryAddress
import ru.talvira.api.model.ApiDeliveryOption
import ru.talvira.api.model.ApiPaymentType
import ru.talvira.app.App
import ru.talvira.app.logic.navigation.TargetScreen
import ru.talvira.app.screens.AppScreen
import unnamed.*
import com.google.gson.reflect.TypeToken
import ru.talvira.app.screens.ScreenGroup

class DeliveryCheckoutScreen : AppScreen<DeliveryCheckoutBinding>(
    DeliveryCheckoutBinding::class.java,
    Screen.DeliveryCheckout,
    false,
    buttonKind = ScreenGroup.CartProcessing
) {
    /**
     * Each delegate reads its value from argumentStore(). The anonymous TypeToken subclass keeps
     * the full generic type at runtime, which the List argument below needs for its element type.
     */
    private val deliveryParams by ArgumentDelegate(
        argumentStore(),
        object : TypeToken<TargetScreen.Delivery.Params>() {}
    )
    private val deliveryAddress by ArgumentDelegate(
        argumentStore(),
        object : TypeToken<ApiDeliveryAddress>() {}
    )
    private val deliveryOption by ArgumentDelegate(
        argumentStore(),
        object : TypeToken<ApiDeliveryOption>() {}
    )
    private val cartInfo by ArgumentDelegate(
        argumentStore(),
        object : TypeToken<List<TargetScreen.Delivery.DeliveryProduct>>() {}
    )
    /**
     * Unlike the other arguments this one is optional and may be null. submit refuses to proceed
     * while it is null.
     */
    val paymentType: ApiPaymentType? by OptionalArgumentDelegate(
        argumentStore(),
        object : TypeToken<ApiPaymentType>() {},
        1
    )

    var submitting = false

    val viewModel: DeliveryCheckout by viewModels(factoryProducer = DeliveryCheckout.Companion::Factory)

    /**
     * Both adapters come from the same provider and differ only in the index argument (0 here, 1
     * for the summary). They are lazy, so they are first built when setupBinding assigns them.
     */
    private val productsAdapter: ItemsAdapter by lazy(CheckoutAdaptersProvider(this, 0))
    private val summaryAdapter: ItemsAdapter by lazy(CheckoutAdaptersProvider(this, 1))

    fun submit() {
        // The keyboard is hidden before the check, so it closes even when validation fails.
        hideKeyboardFromFragment()
        val vm = viewModel
        val type = paymentType
        // A missing payment type posts a CheckoutEvent for the PAYMENT_TYPE section and shows a
        // toast. It then returns, so no submit task starts.
        if (type == null) {
            (vm.events as EventBus).post(CheckoutEvent(CheckoutSection.PAYMENT_TYPE))
            showToast(App.instance, 2131953569)
            return
        }
        // The address and option come from the view model, not from the navigation arguments, so
        // the task submits whatever the view model currently holds.
        val address = vm.getActualDeliveryAddress()
        val option = vm.deliveryOption
        launchTask(vm.scope(), CheckoutSubmitTask(vm, type, address, option, null, 8))
    }

    fun updateBottomShadow(visible: Boolean) {
        updateScrollShadow(binding.scrollContent, binding.bottomDivider, binding.bottomBar, visible)
    }

    override fun setupBinding(binding: DeliveryCheckoutBinding, inflater: LayoutInflater) = with(binding) {
        toolbar.applyWindowInsets(null)
        bottomBar.applyInsets()
        scrollContent.applyInsets()
        // Fields 0 to 3 each get a text watcher and a focus listener with their own index. The
        // email field, index 4, gets only a watcher plus an editor action listener.
        username.addTextChangedListener(AddressFieldWatcher(0, username, this@DeliveryCheckoutScreen))
        username.setOnFocusChangeListener(AddressFieldFocusListener(0, username, this@DeliveryCheckoutScreen))
        street.addTextChangedListener(AddressFieldWatcher(1, street, this@DeliveryCheckoutScreen))
        street.setOnFocusChangeListener(AddressFieldFocusListener(1, street, this@DeliveryCheckoutScreen))
        houseNumber.addTextChangedListener(AddressFieldWatcher(2, houseNumber, this@DeliveryCheckoutScreen))
        houseNumber.setOnFocusChangeListener(AddressFieldFocusListener(2, houseNumber, this@DeliveryCheckoutScreen))
        apartmentNumber.addTextChangedListener(AddressFieldWatcher(3, apartmentNumber, this@DeliveryCheckoutScreen))
        apartmentNumber.setOnFocusChangeListener(
            AddressFieldFocusListener(3, apartmentNumber, this@DeliveryCheckoutScreen)
        )
        email.addTextChangedListener(AddressFieldWatcher(4, email, this@DeliveryCheckoutScreen))
        email.setOnEditorActionListener(EditorDoneListener(this@DeliveryCheckoutScreen, 1))
        checkoutButton.root.setOnClickListener(CheckoutClickListener(this@DeliveryCheckoutScreen, 3))
        productsList.isNestedScrollingEnabled = false
        productsList.adapter = productsAdapter
        // The count check stops a second decoration from stacking up if setupBinding runs again on
        // the same RecyclerView.
        if (productsList.itemDecorationCount == 0) {
            productsList.addItemDecoration(SpacingDecoration(RecyclerView.VERTICAL, true, 16.dpToPx()))
        }
        productsAdapter.subscribe(EventSubscriber(DeferredAction(7, binding, this@DeliveryCheckoutScreen)))
        summaryList.isNestedScrollingEnabled = false
        // This uses the same guard as the products list, so only one divider decoration is ever
        // added.
        if (summaryList.itemDecorationCount == 0) {
            val decoration = DividerDecoration()
            decoration.dividerDrawable = loadDrawable(2131232049, summaryList.context)
            summaryList.addItemDecoration(decoration)
        }
        editButton.setOnClickListener(CheckoutClickListener(this@DeliveryCheckoutScreen, 0))
        editButton.setText(2131951928)
        editLabel.setOnClickListener(CheckoutClickListener(this@DeliveryCheckoutScreen, 1))
        editLabel.setText(2131951928)
        setupScrollListener(scrollContent, bottomDivider, bottomBar)
        // Open the address form if it is currently collapsed
        if (addressForm.visibility != View.VISIBLE) {
            addressToggle.callOnClick()
        }
        totalView.setOnClickListener(CheckoutClickListener(this@DeliveryCheckoutScreen, 2))
        summaryList.adapter = summaryAdapter
    }

    override fun onKeyboardClosed() {
        // The shadow is hidden when the keyboard closes and shown when it opens.
        updateBottomShadow(false)
    }

    override fun onKeyboardOpened() {
        updateBottomShadow(true)
    }

    override fun onBindingReady(binding: DeliveryCheckoutBinding, savedInstanceState: Bundle?) {
        viewModel.pendingAction.observe(viewLifecycleOwner, ObserverWrapper(16, ScreenCallback(13, this, binding)))
        val vm = viewModel
        (vm.events as EventBus).observe(viewLifecycleOwner, ScreenCallback(14, this, CheckoutUpdater(this, 0)))
        viewModel.isLoading.observe(viewLifecycleOwner, ObserverWrapper(16, CheckoutUpdater(this, 1)))
    }

    override fun onResume() {
        super.onResume()
        // On resume the shadow returns to its hidden, keyboard-closed state.
        updateBottomShadow(false)
    }

    companion object {
        @JvmStatic
        fun setTextIfChanged(editText: EditText, text: String) {
            // The field is written only when the text differs, which avoids firing its TextWatcher
            // and moving the cursor for nothing. For example, "abc" replaced by "abcd" sets the
            // text and puts the cursor at 4.
            if (editText.getText().toString() != text) {
                editText.setText(text)
                editText.setSelection(text.length)
            }
        }
    }
}
