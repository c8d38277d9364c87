/*
 * Shows one medical kit: the short kit set through with(), or restored from a saved Bundle as
 * JSON, fills the title and image right away, and then createView wires up the collapsing header,
 * the buy-all button and the product list before calling initData. initData fetches the full kit
 * by id, and after a 250 ms delay fills in the image, description and products, reveals the share
 * and buy-all controls, and hides the loading indicator. A null fetch result sends the screen
 * back. The lateinit medicalKitShort must be set by with() or restoreState before createView reads
 * it.
 */
package ru.cyrafen.talvira.screens.catalog

import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.appbar.AppBarLayout
import com.google.gson.Gson

import ru.cyrafen.talvira.App
import ru.cyrafen.talvira.R
import ru.cyrafen.talvira.model.BotMenuItem
import ru.cyrafen.talvira.model.MedicalKitShort
import ru.cyrafen.talvira.model.ProductInfo
import ru.cyrafen.talvira.model.ShortCart
import ru.cyrafen.talvira.screens.AProductListScreen
import ru.cyrafen.talvira.screens.ScreenGroup
import ru.cyrafen.talvira.screens.cart.CartScreen
import ru.cyrafen.talvira.utils.ofDp
import ru.cyrafen.talvira.utils.ofIntDp
import ru.cyrafen.talvira.utils.openShareIntent
import ru.cyrafen.talvira.utils.setTextOrHideIfEmpty
import ru.cyrafen.talvira.utils.showCustomDialogOkCancel
import ru.cyrafen.talvira.utils.toSpanned
import ru.cyrafen.talvira.utils.childOnClickListener
import ru.cyrafen.talvira.utils.get
import ru.cyrafen.talvira.utils.inflate
import ru.cyrafen.talvira.utils.makeChildVisible
import ru.cyrafen.talvira.utils.show
import ru.cyrafen.talvira.utils.setElevation
import ru.cyrafen.talvira.utils.asyncUI
import ru.cyrafen.talvira.utils.svg.GlideApp

class MedicalKitDetailScreen : AProductListScreen(name = "MedicalKit", group = ScreenGroup.Search) {

    override val needBottomShadow = false
    private lateinit var medicalKitShort: MedicalKitShort
    override var botMenuItem = BotMenuItem.Search
    /**
     * Assigned in createView to the loading view's show function, so calling it before createView
     * throws, as it does with any unset lateinit.
     */
    private lateinit var showLoading : (Boolean) -> Unit

    fun with(medicalKitShort: MedicalKitShort) : MedicalKitDetailScreen {
        this.medicalKitShort = medicalKitShort
        return this
    }

    override fun restoreState(bundle: Bundle) {
        // If the bundle lacks the key, medicalKitShort keeps whatever with() set.
        bundle.getString("MedicalKit")?.let { jsonMedicalKitShort ->
            medicalKitShort = Gson().fromJson(jsonMedicalKitShort, MedicalKitShort::class.java)
        }
    }

    override fun saveState(): Bundle {
        val result = Bundle()
        val gson = Gson()
        // Stored under the same key that restoreState reads back.
        result.putString("MedicalKit", gson.toJson(medicalKitShort))
        return result
    }

    override fun createView(): View {
        val view = requireActivity().inflate(R.layout.screen_medical_kit_detail)
        // The custom status bar view is shown only on Lollipop (API 21) and later.
        view[R.id.custom_status_bar].show(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)

        val miniTitle = view.findViewById<TextView>(R.id.medical_kit_collapsing_title)!!
        val title = view.findViewById<TextView>(R.id.medical_kit_title)!!

        view.childOnClickListener(R.id.back_button) { goBack() }

        showLoading = view[R.id.loading]::show
        view.findViewById<TextView?>(R.id.buy_all)?.let { buyAllButton ->
            buyAllButton.setElevation(R.dimen.elevationSmall)
            buyAllButton.setOnClickListener {
                asyncUI {

                    // Disabled while the bulk request runs so repeated taps cannot start more
                    // requests, and re-enabled once await returns, whether the result is null or
                    // not.
                    buyAllButton.isEnabled = false

                    // Each product the adapter holds at tap time goes to the cart with quantity 1.
                    // Before initData fills the adapter, that is whatever data it held to begin
                    // with.
                    App.data.addCartBulk(productListAdapter.data.map { ShortCart(it.productId, 1) })
                    .await()
                    ?.let {
                        // Reached only for a non-null result; otherwise no cart refresh and no
                        // dialog.
                        updateCartData(AProductListScreen.Action.Added)
                        val addedTitle = getString(R.string.medical_kit_added_title)
                        val addedToBasket = getString(R.string.medical_kit_added_to_basket)

                        showCustomDialogOkCancel(
                            activity,
                            addedTitle,
                            addedToBasket,
                            getString(R.string.medical_kit_added_back),
                            positiveOnClickListener = {
                                goTo(CartScreen())
                            },
                            negativeOnClickListener = {
                            }
                        )
                    }

                    buyAllButton.isEnabled = true

                }
            }
        }
        view.findViewById<ImageView?>(R.id.medical_kit_image)?.let { imageView ->
            GlideApp
                .with(imageView.context)
                .load(medicalKitShort.image)
                .into(imageView)
        }

        title.text = medicalKitShort.title
        miniTitle.text = medicalKitShort.title
        showLoading(true)

        view.findViewById<AppBarLayout?>(R.id.appbar)?.addOnOffsetChangedListener { i: AppBarLayout, offset: Int ->
            val headerHeight = 200.ofDp()
            // AppBarLayout reports offset 0 when expanded and negative values while collapsing.
            // Dividing -offset by this dp ratio shifts the mini title right as the header
            // collapses.
            val autoSize = headerHeight / 10.ofDp()
            miniTitle.translationX = -offset / autoSize.toFloat()
            // Collapsing title shrinks as the header scrolls away
            val scale = headerHeight / 0.23076922f
            // Example: at offset = -headerHeight, scaleValue = 1 - 0.23076922 ≈ 0.77, so the title
            // shrinks linearly from full size at offset 0 to about 77% at that point.
            val scaleValue = 1 + offset / scale
            miniTitle.scaleX = scaleValue
            miniTitle.scaleY = scaleValue
            // Only at or past an offset of -headerHeight does the main title show while the mini
            // title hides. Any smaller scroll gives the reverse.
            if (offset.toFloat() <= -headerHeight) {
                title.alpha = 1f
                miniTitle.alpha = 0f
            } else {
                title.alpha = 0f
                miniTitle.alpha = 1f
            }
        }

        view.findViewById<RecyclerView?>(R.id.medical_kit_list)?.let { recyclerView ->
            recyclerView.adapter = productListAdapter
            recyclerView.isNestedScrollingEnabled = false
        }
        initData(view)
        return view
    }

    private fun initData(view: View) {
        asyncUI {
            // A null kit falls through to the ?: run at the end, which leaves the screen.
            App.data.getMedicalKitById(medicalKitShort.id).await()?.let { medicalKit ->
                view.childOnClickListener(R.id.share) {
                    activity?.openShareIntent(getString(R.string.medical_kit_share, medicalKit.title, medicalKit.urlShare))
                }
                // The content is applied 250 ms later, and the mainUI check skips every update if
                // mainUI is null by then.
                view.postDelayed({
                    if (mainUI != null) {
                        view.makeChildVisible(R.id.share)
                        // Replaces the image loaded from the short kit in createView with the full
                        // kit's image.
                        view.findViewById<ImageView?>(R.id.medical_kit_image)?.let { imageView ->
                            GlideApp.
                                with(imageView.context)
                                .asDrawable()
                                .load(medicalKit.image)
                                .into(imageView)
                        }
                        view.findViewById<TextView?>(R.id.medical_kit_description)?.let { descTextView ->
                            descTextView.setTextOrHideIfEmpty(medicalKit.content.toSpanned())
                        }
                        // Replaces the adapter's whole list, so notifyDataSetChanged is used
                        // rather than item-level notifications.
                        productListAdapter.data = medicalKit.products
                        productListAdapter.notifyDataSetChanged()


                        if (medicalKit.isAvailable) {
                            // Adds 56dp of bottom padding to the container as the buy-all
                            // container is revealed. Both happen only for an available kit.
                            view[ru.talvira.app.R.id.container].setPadding(0, 0, 0, 56.ofIntDp())
                            view.makeChildVisible(R.id.buy_all_container)
                        }
                        showLoading(false)
                    }
                }, 250)


            } ?: run { goBack() }
        }
    }

    /**
     * Each product row's detail text is the product's mainDisease.
     */
    override fun getProductDetailString(p: ProductInfo) = p.mainDisease

    override fun openDetail(item: ProductInfo) {
        // Opens the search product detail screen for the tapped product's id.
        goTo(SearchProductDetailScreen().with(item.productId))
    }
}
