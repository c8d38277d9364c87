/*
 * Lets the user pick a delivery address on a map. The view model is bound to the map and drives
 * the subtitle, messages, pending actions and map state, which onBindingReady observes. The five
 * buttons all use ChooseAddressClickListener, told apart by index 0 to 4. The lifecycle callbacks
 * start and stop the map view, location updates and the view model's map session in matching
 * pairs.
 */
package ru.talvira.app.screens.delivery

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.viewModels
import com.yandex.mapkit.map.Map
import ru.talvira.app.MainUI
import ru.talvira.app.logic.navigation.TargetScreen
import ru.talvira.app.screens.AppScreen
import unnamed.*
import com.google.gson.reflect.TypeToken
import ru.talvira.app.screens.ScreenGroup

class DeliveryChooseAddressScreen : AppScreen<DeliveryChooseAddressBinding>(
    DeliveryChooseAddressBinding::class.java,
    Screen.DeliveryChooseAddress,
    false,
    buttonKind = ScreenGroup.CartProcessing
) {
    val viewModel: DeliveryAddressMapScreen by viewModels(
        factoryProducer = DeliveryAddressMapScreen.Companion::Factory
    )

    /**
     * The helper is lazy and is first built in onAttach, when its launcher is registered.
     */
    private val locationHelper: LocationPermissionHelper by lazy(ScreenInitializer(this, 11))

    private val deliveryParams by ArgumentDelegate(
        argumentStore(),
        object : TypeToken<TargetScreen.Delivery.Params>() {}
    )

    /**
     * The map is read through the binding on every access, so it is only usable while the view
     * exists.
     */
    val map: Map
        get() = binding.mapView.mapWindow.map

    fun openAddressEditor(wishId: Long, wishTitle: String) {
        // The result listener for "SelectedAddress" is registered before the sheet is shown, so
        // the sheet's result has a receiver.
        listenFragmentResults("SelectedAddress", ResultHandler(this, 6))
        val sheet = CartListViewModel()
        sheet.placeId = wishId
        sheet.placeName = wishTitle
        SheetPresenter.show(sheet, this)
    }

    override fun setupBinding(binding: DeliveryChooseAddressBinding, inflater: LayoutInflater) = with(binding) {
        toolbarSelectAddress.applyWindowInsets(activity as MainUI?)
        deliveryAddressBottomSheetDragPanel.applyMargins(
            Inset.Margin,
            end = Inset.Margin,
            bottom = Inset.Padding,
            types = 655
        )
        deliveryAddressBottomSheetButtonPanel.applyBottomInsets()
        buttonConfirmLocation.applyBottomInsets()
        buttonBackAddress.root.setOnClickListener(ChooseAddressClickListener(this@DeliveryChooseAddressScreen, 0))
        buttonConfirmLocation.setOnClickListener(ChooseAddressClickListener(this@DeliveryChooseAddressScreen, 1))
        buttonSearchAddress.setOnClickListener(ChooseAddressClickListener(this@DeliveryChooseAddressScreen, 2))
        buttonCurrentLocation.setOnClickListener(ChooseAddressClickListener(this@DeliveryChooseAddressScreen, 3))
        buttonSelectAddress.setOnClickListener(ChooseAddressClickListener(this@DeliveryChooseAddressScreen, 4))
    }

    override fun onBindingReady(binding: DeliveryChooseAddressBinding, savedInstanceState: Bundle?) {
        // The view model is bound to the map before any observer is attached.
        viewModel.bind(this, screenContext(), map, MapCallback(27))
        viewModel.subtitle.observe(viewLifecycleOwner, ObserverWrapper(17, AddressViewUpdater(binding, 0)))
        viewModel.messages.observe(viewLifecycleOwner, ObserverWrapper(17, ChooseAddressObserver(binding, this)))
        viewModel.pendingActions.observe(viewLifecycleOwner, ObserverWrapper(17, ChooseAddressObserver(this, binding)))
        viewModel.mapState.observe(viewLifecycleOwner, ObserverWrapper(17, AddressViewUpdater(binding, 1)))
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The launcher is registered in onAttach, before the fragment starts, rather than later in
        // the lifecycle.
        locationHelper.registerLauncher(this)
    }

    override fun onPause() {
        super.onPause()
        hideKeyboardFromFragment()
    }

    override fun onResume() {
        super.onResume()
        val helper = locationHelper
        val dialogs = helper.permissionDialogs
        val locationModel = helper.locationModel
        val hostActivity = requireActivity()
        // The permission state is checked on every resume, so a permission granted in settings
        // takes effect when the user returns.
        val state = helper.locationUseCase.permissionState(hostActivity)
        // Start location updates when permitted, otherwise ask for the permission
        when (state) {
            PermissionState.GRANTED -> {
                // With permission granted, only location updates start.
                helper.locationUseCase.startUpdates()
            }

            else -> {
                // A plain denial asks for permission again. A permanent denial opens the settings
                // dialog instead, and any other state shows nothing.
                when (state) {
                    PermissionState.DENIED ->
                        dialogs.requestPermission(false, PermissionCallback(this, hostActivity, 0))

                    PermissionState.DENIED_FOREVER ->
                        dialogs.showSettingsDialog(PermissionCallback(this, hostActivity, 1))

                    else -> {}
                }
                // This runs for every non-granted state, after whichever dialog was shown.
                launchTask(locationModel.scope(), LocationTask(locationModel, null, 4))
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // On start the order is location request, then the map view, then the view model entering
        // the map.
        locationHelper.requestLocation(this, false)
        binding.mapView.onStart()
        viewModel.onEnter(map)
    }

    override fun onStop() {
        super.onStop()
        // Stop runs in reverse order: location updates stop, the view model leaves the map, and
        // the map view stops last.
        locationHelper.locationUseCase.stopUpdates()
        viewModel.onExit(map)
        binding.mapView.onStop()
    }
}
