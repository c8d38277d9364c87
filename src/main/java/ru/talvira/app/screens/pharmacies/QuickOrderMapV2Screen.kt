/*
 * Shows a map screen in the fast cart-processing group with a single cart product row whose count
 * the user can raise or lower. onLayoutReady wires the two icons to view model click handlers, and
 * both receive the initState argument. onBindScreen routes every emitted MapCartItemState into
 * dispatchSingleWrapperItem. A count chosen elsewhere comes back through the fragment result
 * registered in onAttach and is committed to the same view model.
 */
package ru.talvira.app.screens.pharmacies

import android.content.Context
import android.view.View
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import ru.talvira.app.App
import ru.talvira.app.R
import ru.talvira.app.logic.navigation.TargetScreen
import ru.talvira.app.model.local.ProductInfo
import ru.talvira.app.utils.setHtmlText
import unnamed.ArgumentDelegate
import unnamed.MapSearchBinding
import unnamed.MapStorePickingViewModel
import unnamed.MapCartItemState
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

    private val mapConfig = ProductEventData(params, ScreenKind.Map, null)
    /**
     * Nullable init mode read from the arguments; both icon handlers receive it as is, null
     * included.
     */
    private val initState: TargetScreen.MapStorePicking.MapInitMode? by ArgumentDelegate(
        argumentsStore,
        object : TypeToken<TargetScreen.MapStorePicking.MapInitMode>() {},
        1
    )

    // Type code 5 reads a long argument, 3 an int argument
    private val productId: Long by ArgumentDelegate(argumentsStore, 5)
    private val amount: Int by ArgumentDelegate(argumentsStore, 3)
    private val preloadedProduct: ProductInfo? by ArgumentDelegate(
        argumentsStore,
        object : TypeToken<ProductInfo?>() {},
        1
    )

    override fun onLayoutReady(views: MapSearchBinding) {
        views.badgeIcon.setOnClickListener {
            viewModel.onBadgeClick(initState)
        }

        views.topIcon.setOnClickListener {
            viewModel.onTopIconClick(initState)
        }
    }

    override fun onBindScreen(views: MapSearchBinding) {
        // Bound to viewLifecycleOwner, so states stop arriving once the view is destroyed, and a
        // new view observes again from here.
        viewModel.events.observe(viewLifecycleOwner, ::dispatchSingleWrapperItem)
    }

    /** The product row: picture, description, count in the title, plus/minus lit while allowed. */
    private fun dispatchSingleWrapperItem(state: MapCartItemState?) {
        // A null state leaves every view untouched.
        state ?: return
        val product = state.product
        // Nothing shown here hides the layout again, so it stays visible after the first non-null
        // state.
        binding.badgeLayout.visibility = View.VISIBLE
        App.imageHelper.loadImageInfo(binding.cardArrow, product.productImage)
        binding.cardSubtitle.text = product.oldStyledDescription
        binding.cardTitle.setHtmlText(getString(R.string.in_cart_count, state.count), false)
        binding.badgeIcon.isActivated = state.canIncrease
        binding.topIcon.isActivated = state.canDecrease
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Registered in onAttach, so the listener exists before the fragment starts. Bundle.getInt
        // yields 0 when the result has no Amount key, and that 0 is then committed.
        setFragmentResultListener("SetNewProductCountMap") { _, bundle -> viewModel.commitCount(bundle.getInt("Amount")) }
    }
}
