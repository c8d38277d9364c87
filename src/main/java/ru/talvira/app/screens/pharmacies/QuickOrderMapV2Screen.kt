package ru.talvira.app.screens.pharmacies

import android.content.Context
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import ru.talvira.app.logic.navigation.TargetScreen
import ru.talvira.app.model.local.ProductInfo
import unnamed.BundleArgument
import unnamed.MapSearchBinding
import unnamed.MapStorePickingViewModel
import unnamed.PrimitiveArgument
import unnamed.ProductEventData
import unnamed.ScreenGroup
import unnamed.ScreenKind
import com.google.gson.reflect.TypeToken

class QuickOrderMapV2Screen : AMapV2Screen<MapStorePickingViewModel>(
    screenGroup = ScreenGroup.CartProcessingFast,
) {

    private val viewModel: MapStorePickingViewModel by viewModels(
        factoryProducer = MapStorePickingViewModel.Companion::Factory
    )

    override fun getMapViewModel() = viewModel

    private val mapConfig = ProductEventData(eventSource, ScreenKind.Map, null)
    private val initState by BundleArgument(
        argumentsStore(),
        object : TypeToken<TargetScreen.MapStorePicking.MapInitMode>() {},
        1
    )

    // Type code 5 reads a long argument, 3 an int argument
    private val productId by PrimitiveArgument(argumentsStore(), 5)
    private val amount by PrimitiveArgument(argumentsStore(), 3)
    private val preloadedProduct by BundleArgument(
        argumentsStore(),
        object : TypeToken<ProductInfo?>() {},
        1
    )

    /**
     * Both icons pass the view model the launch mode read from arguments, so each click handler
     * sees the same mode.
     */
    override fun onLayoutReady(views: MapSearchBinding) {
        views.badgeIcon.setOnClickListener {
            viewModel.onBadgeClick(initState)
        }

        views.topIcon.setOnClickListener {
            viewModel.onTopIconClick(initState)
        }
    }

    override fun onBindScreen(views: MapSearchBinding) {
        // Bound to viewLifecycleOwner, so events stop arriving once the view is destroyed.
        viewModel.events.observe(viewLifecycleOwner, ::dispatchSingleWrapperItem)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The key must match the one the count picker sends with; each received count goes
        // straight to viewModel.setAmount.
        setFragmentResultListener("SetNewProductCountMap") { _, bundle -> viewModel.setAmount(bundle.getInt("Amount")) }
    }
}
