/*
 * Shows one kit: a header image and title, an optional HTML description, and the kit's products,
 * either grouped under block headers or as a flat list. A kitSummary must be set through
 * withKitSummary or restoreState before setupBinding runs, because initData reads it and passes it
 * to the subclass's fetchKit on the IO dispatcher. bindKit then replaces the summary with values
 * from the loaded kit and fills the shared adapter. Swipe-to-refresh and onLoadData repeat the
 * same load, and the buy-all button adds each product row currently in the adapter to the cart.
 */
package ru.talvira.app.screens.catalog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.request.RequestOptions
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.talvira.api.model.ApiKit
import ru.talvira.api.model.ApiKitSummary
import ru.talvira.api.model.ApiUserCartResponse
import ru.talvira.app.App
import ru.talvira.app.MainUI
import ru.talvira.app.R
import ru.talvira.app.databinding.ItemKitBlockTitleBinding
import ru.talvira.app.databinding.ItemKitDescriptionBinding
import ru.talvira.app.databinding.ScreenKitBinding
import ru.talvira.app.logic.navigation.BackReason
import ru.talvira.app.logic.navigation.TargetScreen
import ru.talvira.app.model.view.CartAction
import ru.talvira.app.model.view.Item
import ru.talvira.app.model.view.ProductItem
import ru.talvira.app.screens.AProductPresenterScreen
import ru.talvira.app.screens.Screen
import ru.talvira.app.screens.ScreenGroup
import ru.talvira.app.ui.CollapsibleToolbar
import ru.talvira.app.utils.dp
import ru.talvira.app.utils.parseHtml
import ru.talvira.app.utils.getObjectFromBundleByClass
import ru.talvira.app.utils.putObjectToBundle
import ru.talvira.app.utils.setTextOrHide
import ru.talvira.app.utils.shareUrl
import ru.talvira.app.utils.adapters.CommonRecyclerViewAdapter
import ru.talvira.app.utils.image.TopRightCropTransformation
import unnamed.BaseScreenFragment

abstract class AKitScreen(
    screen: Screen,
    groupName: ScreenGroup
) : AProductPresenterScreen<ScreenKitBinding>(ScreenKitBinding::class.java, screen, groupName) {

    /**
     * lateinit, so reading it before withKitSummary or restoreState sets it throws; initData,
     * saveState, isSameScreen and getScreenParams all read it.
     */
    private lateinit var kitSummary: ApiKitSummary

    private data class DescriptionItem(
        val description: CharSequence
    ) : Item

    private data class BlockHeaderItem(
        val id: Long,
        val title: String,
        val description: String?
    ): Item

    /**
     * Built once at construction and kept for the screen's lifetime; each load replaces its data
     * instead of creating a new adapter.
     */
    private val adapter = buildKitAdapter()

    private fun buildKitAdapter() = productController.buildProductListAdapter(
        CommonRecyclerViewAdapter.StrictPresenter<DescriptionItem, ItemKitDescriptionBinding>(
            { it is DescriptionItem }, ItemKitDescriptionBinding::class.java
        ) { binding, _, _, itemData ->
            binding.descriptionText.setText(itemData!!.description)
        },
        CommonRecyclerViewAdapter.StrictPresenter<BlockHeaderItem, ItemKitBlockTitleBinding>(
            { it is BlockHeaderItem }, ItemKitBlockTitleBinding::class.java, { it!!.id }
        ) { binding, _, _, itemData ->
            binding.titleText.setText(itemData!!.title)
            binding.subtitleText.setTextOrHide(itemData.description, true)
        }
    )

    /**
     * Runs on Dispatchers.IO. Returning null makes the screen show an error toast and close with
     * BackReason.Error.
     */
    protected abstract suspend fun fetchKit(preData: ApiKitSummary): ApiKit?

    private fun initData() {
        // The local copy fixes the summary this request uses, so a bindKit from an earlier load
        // that reassigns the field does not change what is fetched.
        val kitSummary = kitSummary
        lifecycleScope.launch {
            val kit = withContext(Dispatchers.IO) {
                fetchKit(kitSummary)
            }
            // If the scope is no longer active after the fetch, nothing is bound.
            if (!isActive) return@launch
            if (kit == null) {
                (activity as MainUI?)?.showErrorToast()
                closeScreen(BackReason.Error)
                return@launch
            }
            bindKit(kit)
        }
    }

    private fun bindKit(kit: ApiKit) {
        // Rebuilding the summary from the loaded kit keeps saved state, the analytics title and
        // isSameScreen in step with the server data. The fourth field is left null.
        this.kitSummary = ApiKitSummary(kit.id, kit.title, kit.image, null, kit.url)
        binding.toolbarTitle.text = kit.title
        binding.toolbarMoreButton.root.setOnClickListener { view ->
            shareKit(kit, view)
        }
        App.imageHelper.loadImage(binding.image, kit.image, requestOptions = RequestOptions().transform(TopRightCropTransformation()))
        val items: MutableList<Item> = ArrayList()
        // A description row is added only when the parsed and trimmed HTML is not blank.
        kit.content
            ?.parseHtml()
            ?.trim()
            ?.takeIf { it.isNotBlank() }
            ?.let { items.add(DescriptionItem(it)) }
        // Each block gets a header, followed by its products looked up by id. Ids missing from
        // kit.products are dropped, and a product listed in two blocks appears twice. For example,
        // blocks A:[3,5] and B:[5,9] with products 3 and 5 give A, 3, 5, B, 5.
        kit.blocks?.takeIf {
            it.isNotEmpty()
        }?.let { blocks ->
            val productMap = kit.products.associateBy { it.productId }
            blocks.forEachIndexed { i, block ->
                items.add(BlockHeaderItem(i.toLong(), block.title, block.description))
                block.productIds
                    .mapNotNull { productMap[it.toLong()] }
                    .mapTo(items) { ProductItem(it) }
            }
        } ?: run {
            // Used when blocks is null or empty: every product appears once, in kit.products
            // order.
            kit.products.forEach {
                items.add(ProductItem(it))
            }
        }
        adapter.data = items
        // The 56dp bottom padding is added only for available kits and leaves room for the buy-all
        // bar shown on the next line.
        if (kit.isAvailable)
            binding.recyclerView.setPadding(0, 0, 0, 56.dp)
        binding.linearLayout.isVisible = kit.isAvailable
        // Hides the spinner and ends the refresh gesture only on success. On failure the screen
        // closes instead.
        binding.loading.root.isGone = true
        binding.swipeRefresh.isRefreshing = false
    }

    private fun shareKit(kit: ApiKit, view: View) {
        logEvent("share")
        activity?.let { context ->
            val message = getString(R.string.Ee, kit.title, kit.urlShare)
            shareUrl(context, message)
        }
    }

    override fun restoreState(bundle: Bundle) {
        super.restoreState(bundle)
        // Uses the same key that saveState writes. If no object is found, the current summary is
        // kept.
        bundle.getObjectFromBundleByClass("KitItem", ApiKitSummary::class.java)?.let { kitSummary = it }
    }

    override fun saveState(): Bundle {
        val state = Bundle()
        // Only the summary is stored. The full kit is fetched again from it after restore.
        state.putObjectToBundle("KitItem", kitSummary)
        return state
    }

    override fun onCartUpdated(info: ApiUserCartResponse?, action: CartAction) {
        // Redraws all rows so that product rows reflect the new cart contents.
        adapter.refreshAll()
    }

    /** Another kit's page (by its id or its path) counts as another screen. */
    override fun isSameScreen(other: BaseScreenFragment<*>): Boolean = super.isSameScreen(other) && other is AKitScreen &&
        other.kitSummary.let { (it.id != 0L && it.id == kitSummary.id) || (it.url != null && it.url == kitSummary.url) }

    fun onLoadData() {
        initData()
    }

    override fun getScreenParams(forViewEvent: Boolean): Map<String, Any> {
        return mapOf("kit" to kitSummary.title)
    }

    /**
     * Redraws the header from the current summary alone, without waiting for fetchKit.
     */
    fun updateHeader() {
        App.imageHelper.loadImage(binding.image, kitSummary.image, requestOptions = RequestOptions().transform(TopRightCropTransformation()))
        binding.toolbarTitle.text = kitSummary.title
    }

    override fun setupBinding(binding: ScreenKitBinding, inflater: LayoutInflater) = with(binding) {
        // The base height is captured once, so repeated inset passes add the status-bar height to
        // the original value and do not stack.
        val initialHeight = collapsibleToolbar.minimumHeight
        ViewCompat.setOnApplyWindowInsetsListener(appBar) { v, insets ->
            val statusBarInsets = insets.getInsets(WindowInsetsCompat.Type.statusBars())
            // No top offset while the status bar is hidden: its insets are 0 then.
            val topMargin = statusBarInsets.top
            v.updateLayoutParams<ViewGroup.LayoutParams> {
                // For example, a 24dp status bar gives an app bar 264dp tall.
                height = topMargin + 240.dp
            }
            insets
        }
        ViewCompat.setOnApplyWindowInsetsListener(collapsibleToolbar) { v, insets ->
            val statusBarInsets = insets.getInsets(WindowInsetsCompat.Type.statusBars())
            val topMargin = statusBarInsets.top
            val toolbar = v as CollapsibleToolbar
            // The same top margin is set in both constraint sets, so the two views keep the
            // status-bar offset in either state of the toolbar.
            toolbar.getConstraintSet(R.id.lj)?.apply {
                setMargin(R.id.t1, ConstraintSet.TOP, topMargin)
                setMargin(R.id.b2, ConstraintSet.TOP, topMargin)
            }
            toolbar.getConstraintSet(R.id.D6)?.apply {
                setMargin(R.id.t1, ConstraintSet.TOP, topMargin)
                setMargin(R.id.b2, ConstraintSet.TOP, topMargin)
            }
            toolbar.minimumHeight = initialHeight + topMargin
            insets
        }
        toolbarBackButton.root.setOnClickListener {
            goBack(it)
        }
        textView.setOnClickListener { view ->
            onBuyAllClick(view)
        }
        // The spinner stays visible until bindKit hides it.
        loading.root.isVisible = true
        recyclerView.adapter = adapter
        swipeRefresh.setOnRefreshListener {
            refreshData()
        }
        // The first load starts as soon as the views are bound, which is why kitSummary must
        // already be set.
        initData()
    }

    private fun refreshData() {
        initData()
    }

    private fun goBack(view: View) {
        goBack()
    }

    private fun onBuyAllClick(view: View) {
        logEvent("add all")
        // Only product rows currently shown are sent, each with quantity 1. A product repeated in
        // two blocks is sent twice.
        val products = adapter.data
            .filterIsInstance<ProductItem>()
        productController.addProductsToCart(
            products.map { it.product to 1 },
            beforeAdd = { view.isEnabled = false },
            onAddSuccess = { showCartDialog(view) },
            onAddFailed = {
                enableView(view)
                showErrorNotification(R.string.error_add_to_cart)
            }
        )
    }

    private fun showCartDialog(view: View) {
        view.isEnabled = true
        // Confirming the dialog opens the cart through openCart.
        showConfirmDialog(
            R.string.r0,
            R.string.R6,
            R.string.e0,
            onConfirm = ::openCart
        )
    }

    private fun openCart() {
        navigateTo(TargetScreen.Cart, null)
    }

    private fun enableView(view: View) {
        view.isEnabled = true
    }

    /**
     * Returns this same screen so the call can be chained when the screen is created, before
     * setupBinding triggers the first load.
     */
    fun withKitSummary(kit: ApiKitSummary) =
        apply { this.kitSummary = kit }
}
