/*
 * Lets the user pick a delivery option during cart processing by wiring the screen's views to
 * DeliveryOptionsViewModel. setupBinding sets up click handlers and the list, and onBindingReady
 * ties the view model's LiveData to the views. Loading drives the refresh spinner, a known address
 * marks the address row as selected, and paramsState enables the apply button. messenger opens the
 * option dialog, and itemsState fills the list. Both dialogs report back through fragment results
 * keyed "SelectedAddress" and "DeliveryOption", which are forwarded to the view model.
 */
package ru.talvira.app.screens.delivery

import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import ru.talvira.api.model.ApiDeliveryAddress
import ru.talvira.app.MainUI
import ru.talvira.app.logic.navigation.TargetScreen
import ru.talvira.app.model.storable.DeliveryOption
import ru.talvira.app.screens.AppScreen
import unnamed.ArgumentDelegate
import ru.talvira.app.screens.ScreenGroup
import unnamed.CheckableOptionItem
import unnamed.DelegateItemAdapter
import unnamed.DeliveryAddressDialog
import unnamed.DeliveryOptionDialog
import unnamed.DeliveryOptionHolder
import unnamed.DeliveryOptionsViewModel
import unnamed.DividerSpec
import unnamed.ScreenId
import com.google.gson.reflect.TypeToken
import unnamed.adjustHeaderColor
import unnamed.applyInsets
import unnamed.applyListDivider
import unnamed.dp
import unnamed.noAnimator
import unnamed.showFrom

class DeliveryChooseOptionScreen : AppScreen<DeliveryOptionHolder>(
    DeliveryOptionHolder::class.java,
    ScreenId.DeliveryChooseOption,
    false,
    buttonTint = ScreenGroup.CartProcessing,
) {
    /**
     * Built with the companion Factory and scoped to this fragment, so it outlives view
     * recreation.
     */
    val viewModel: DeliveryOptionsViewModel by viewModels(factoryProducer = DeliveryOptionsViewModel.Companion::Factory)
    /**
     * Lazy on the fragment, so one adapter instance is reattached to every new view in
     * setupBinding.
     */
    private val adapter by lazy { DelegateItemAdapter() }

    /**
     * Read from argumentsStore with a TypeToken so the generic type survives deserialization. It
     * is forwarded unchanged to the address chooser.
     */
    private val deliveryParams: TargetScreen.Delivery.Params by ArgumentDelegate(
        argumentsStore,
        object : TypeToken<TargetScreen.Delivery.Params>() {},
    )
    private val deliveryAddress: ApiDeliveryAddress by ArgumentDelegate(
        argumentsStore,
        object : TypeToken<ApiDeliveryAddress>() {},
    )

    override fun setupBinding(b: DeliveryOptionHolder, inflater: LayoutInflater) {
        b.toolbar.adjustHeaderColor(activity as MainUI?)
        val address = b.address
        address.applyInsets()
        b.footer.applyInsets()
        b.header.applyInsets()
        b.btnClose.root.setOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
        // Apply stays disabled until paramsState reports a selection in onBindingReady.
        b.btnApply.isEnabled = false
        b.btnCheck.isEnabled = false
        address.setOnClickListener {
            openChooseAddress()
        }
        b.refreshLayout.setOnRefreshListener {
            viewModel.reload()
        }
        val list = b.rvList
        list.noAnimator()
        list.adapter = adapter
        // Prevents stacking a second divider when the list already carries a decoration.
        if (list.itemDecorationCount == 0) {
            list.applyListDivider(DividerSpec.of(dp(8)))
        }
    }

    override fun onBindingReady(b: DeliveryOptionHolder, state: Bundle?) {
        viewModel.operationState.observe(viewLifecycleOwner) { isLoading ->
            b.refreshLayout.isRefreshing = isLoading
        }
        viewModel.addressState.observe(viewLifecycleOwner) { address ->
            b.address.isSelected = address != null
        }
        viewModel.paramsState.observe(viewLifecycleOwner) { hasSelection ->
            b.btnApply.isEnabled = hasSelection
        }
        viewModel.messenger.observe(viewLifecycleOwner) { option ->
            showOptionDialog(option)
        }
        // Each emission replaces the whole adapter content rather than merging it.
        viewModel.itemsState.observe(viewLifecycleOwner, adapter::replaceData)
    }

    fun openChooseAddress() {
        // Opens the address chooser with the same delivery params this screen received.
        router.openWithFilter(
            TargetScreen.DeliveryChooseAddress(deliveryParams),
            listOf(ScreenId.DeliveryChooseAddress),
        )
    }

    /**
     * Produces a new list where only CheckableOptionItem entries are copied with the new flag, and
     * passes it back through replaceData.
     */
    fun setAllChecked(isChecked: Boolean) {
        adapter.replaceData(
            adapter.items.map {
                if (it is CheckableOptionItem) it.copy(itemIsChecked = isChecked) else it
            }
        )
    }

    fun showAddressDialog() {
        // Registered before the dialog is shown so its result reaches onAddressSelected.
        // Registering the same key again replaces the earlier listener.
        setFragmentResultListener("SelectedAddress") { _, bundle ->
            viewModel.onAddressSelected(bundle)
        }
        val dialog = DeliveryAddressDialog()
        dialog.address = viewModel.currentAddress()
        dialog.showFrom(this)
    }

    fun showOptionDialog(option: DeliveryOption) {
        // Clears every check mark before the dialog opens, so the list shows no stale choice while
        // the user decides.
        setAllChecked(false)
        setFragmentResultListener("DeliveryOption") { _, bundle ->
            viewModel.onOptionSelected(bundle)
        }
        val dialog = DeliveryOptionDialog()
        dialog.option = option
        dialog.showFrom(this)
    }
}
