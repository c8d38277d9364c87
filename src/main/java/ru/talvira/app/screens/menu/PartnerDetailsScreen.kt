package ru.talvira.app.screens.menu

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import kotlin.math.roundToInt
import ru.talvira.api.model.ApiPartner
import ru.talvira.app.App
import ru.talvira.app.MainUI
import ru.talvira.app.screens.AppScreen
import unnamed.BindingClickListener
import unnamed.BindingDelegate
import unnamed.BindingFactory
import unnamed.BindingObserver
import unnamed.ButtonKind
import unnamed.CartManager
import unnamed.DelegateAdapter
import unnamed.EmptyState
import unnamed.ItemDelegate
import unnamed.LiveValue
import unnamed.LoadingState
import unnamed.MainTab
import unnamed.ObserverAdapter
import unnamed.PartnerClickListener
import unnamed.PartnerDetailsBinding
import unnamed.PartnerItemBinder
import unnamed.PartnerLoadTask
import unnamed.PartnerResultContract
import unnamed.PartnerRulesType
import unnamed.PartnerStateData
import unnamed.PartnerWebClient
import unnamed.ProductsBlockView
import unnamed.ReviewItemBinding
import unnamed.ReviewItemKind
import unnamed.ReviewMoreBinding
import unnamed.Screen
import unnamed.ScreenBinder
import unnamed.ScreenHost
import unnamed.ScreenLazyFactory
import unnamed.ScreenRefreshListener
import unnamed.ScreenResultCallback
import unnamed.addItemSpacing
import unnamed.applyToolbarInsets
import unnamed.cart
import unnamed.dp
import unnamed.images
import unnamed.launchJob

/**
 * Shows one partner chosen by partnerId, with its logo, web content, products and reviews.
 */
class PartnerDetailsScreen : AppScreen<PartnerDetailsBinding>(PartnerDetailsBinding::class.java, Screen.PartnerDetails, false, buttonKind = ButtonKind.Home), ScreenHost {

    lateinit var activityLauncher: ActivityResultLauncher<*>
    /**
     * Stays 0 until restored from the bundle under "PartnerId". onSaveState writes it back under
     * the same key.
     */
    var partnerId = 0L
    var partner: ApiPartner? = null
    var cart: PartnerRulesType? = null

    override val visible: Boolean = true

    override val section: MainTab? = MainTab.Home

    val loader = lazy(ScreenLazyFactory(this, 13))

    val adapter = DelegateAdapter(
        arrayOf<ItemDelegate>(
            BindingDelegate(ReviewItemKind.Review, ReviewItemBinding::class.java, BindingFactory(12), ScreenBinder(this, 22)),
            BindingDelegate(ReviewItemKind.More, ReviewMoreBinding::class.java, BindingFactory(13), PartnerItemBinder(0))
        )
    )

    val state = PartnerStateData()

    /**
     * When the partner offers pickup or extended pickup, exactly one of the two cart buttons is
     * visible. When the partner is null or has no pickup, both are hidden.
     */
    fun updatePriceProduct(binding: PartnerDetailsBinding) {
        val partner = partner
        val hasPickup = partner != null && (partner.hasPickup || partner.hasExtendedPickup)
        // With no user cart or no cart context this is null, which never equals partnerId, so the
        // result is false.
        val isPartnerCart = (App.cart() as CartManager).userCart()?.cartContext?.partnerId == partnerId

        // Which button is shown depends on whether the current cart belongs to this partner
        binding.cartButton.visibility = if (hasPickup && !isPartnerCart) View.VISIBLE else View.GONE
        binding.openCartButton.visibility = if (hasPickup && isPartnerCart) View.VISIBLE else View.GONE
    }

    override fun setupBinding(b: PartnerDetailsBinding, inflater: LayoutInflater) {
        with(b) {
            applyToolbarInsets(topBar, activity as MainUI?)

            // Set a toolbar
            toolbar.root.setOnClickListener(PartnerClickListener(this@PartnerDetailsScreen, 0))
            titleText.setText(2131953550)
            webview.apply {
                webViewClient = PartnerWebClient(this@PartnerDetailsScreen, b, 0)
                settings.apply {
                    // Geolocation, JavaScript and zoom are off. Images and DOM storage are on.
                    setGeolocationEnabled(false)
                    javaScriptEnabled = false
                    setSupportZoom(false)
                    loadsImagesAutomatically = true
                    domStorageEnabled = true
                }
            }
            refreshLayout.setOnRefreshListener(ScreenRefreshListener(this@PartnerDetailsScreen, 25))

            recyclerView.adapter = (loader.value as ProductsBlockView).createAdapter()

            cartButton.setOnClickListener(BindingClickListener(18, this@PartnerDetailsScreen, b))

            // Review widget
            val blockRoot = reviewsBlock.root
            blockRoot.setBackgroundResource(2131100772)
            // Only the top padding is replaced, with 8dp. The other sides keep their values.
            blockRoot.setPadding(blockRoot.paddingLeft, dp(8).roundToInt(), blockRoot.paddingRight, blockRoot.paddingBottom)
            reviewsBlock.titleText.apply {
                setText(2131953321)
                setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 2131231482, 0)
                setOnClickListener(PartnerClickListener(this@PartnerDetailsScreen, 1))
            }
            reviewsBlock.recyclerView.apply {
                adapter = this@PartnerDetailsScreen.adapter
                // Puts 12dp between review items.
                addItemSpacing(this, dp(12).roundToInt(), 2)
            }
            EmptyState.EmptyPharmaciesReviews.show(App.images(), reviewsEmptyView)

            state.observe(viewLifecycleOwner, ObserverAdapter(29, BindingObserver(21, this@PartnerDetailsScreen, b)))
        }
    }

    override fun onRestoreState(bundle: Bundle) {
        partnerId = bundle.getLong("PartnerId", 0L)
    }

    override fun onSaveState(): Bundle = Bundle().apply { putLong("PartnerId", partnerId) }

    override fun onDeferredResume() {
        // Every deferred resume resets the state to Loading and reloads.
        state.setState(LoadingState)
        launchJob(screenScope, PartnerLoadTask(this, null, 6))
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Result launchers must be registered before the fragment is started, otherwise the call
        // throws, and onAttach runs early enough.
        activityLauncher = registerForActivityResult(PartnerResultContract(), ScreenResultCallback(this, 8))
    }

    override fun onResume() {
        super.onResume()
        val partner = partner
        if (partner != null) {
            // The logo is reloaded on each resume once the partner has been loaded.
            App.images().loadImage(requireBinding().logoImage, partner.image)
        }
    }

    override fun onStart() {
        super.onStart()
        // Load only when no state has been set yet
        if (state.data !== LiveValue.NOT_SET) {
            return
        }
        state.setState(LoadingState)
        launchJob(screenScope, PartnerLoadTask(this, null, 6))
    }

    override fun onReadyToShow() {
        // The cart buttons are recomputed each time, so a cart changed elsewhere is reflected.
        updatePriceProduct(requireBinding())
    }

    override fun onBeforeShow() {
        // The binding can be null here, and requireBinding would throw in that case.
        if (binding != null) {
            requireBinding().scrollView.v(0, false, 500)
        }
    }
}
