/*
 * Shows one brand's page with its title, image, description and product list, and a button that
 * puts every listed product into the cart. The brand must be set through with() or restoreState()
 * before createView(), because createView reads brandShort right away. createView builds the views
 * and the collapsing-title animation, then calls initData. initData loads the full brand and, 250
 * ms later, fills in the rest and hides the loading indicator. If the load returns null, the
 * screen goes back.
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
import ru.cyrafen.talvira.utils.asyncUI
import ru.cyrafen.talvira.utils.childOnClickListener
import ru.cyrafen.talvira.utils.get
import ru.cyrafen.talvira.utils.inflate
import ru.cyrafen.talvira.utils.makeChildVisible
import ru.cyrafen.talvira.utils.ofDp
import ru.cyrafen.talvira.utils.ofIntDp
import ru.cyrafen.talvira.utils.openShareIntent
import ru.cyrafen.talvira.utils.setElevation
import ru.cyrafen.talvira.utils.setTextOrHideIfEmpty
import ru.cyrafen.talvira.utils.show
import ru.cyrafen.talvira.utils.showCustomDialogOkCancel
import ru.cyrafen.talvira.utils.toSpanned
import ru.cyrafen.talvira.utils.svg.GlideApp

class BrandDetailScreen : AProductListScreen(name = "BrandList", group = ScreenGroup.Catalog) {

    override var botMenuItem: BotMenuItem = BotMenuItem.Catalog

    override val needBottomShadow: Boolean = false

    /**
     * Reading this before with() or restoreState() has set it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var brandShort: MedicalKitShort
    /**
     * Set in createView to toggle the loading view, so it must not be called before createView.
     */
    private lateinit var showLoading: (Boolean) -> Unit

    /**
     * Returns this so construction and setup can be chained, as in openDetail.
     */
    fun with(brand: MedicalKitShort): BrandDetailScreen {
        this.brandShort = brand
        return this
    }

    override fun restoreState(bundle: Bundle) {
        // If the "BrandItem" key is missing, brandShort stays unset.
        bundle.getString("BrandItem")?.let {
            brandShort = Gson().fromJson(it, MedicalKitShort::class.java)
        }
    }

    override fun saveState(): Bundle {
        return Bundle().also {
            it.putString("BrandItem", Gson().toJson(brandShort))
        }
    }

    override fun createView(): View {
        val activity = requireActivity()
        val view = activity.inflate(R.layout.screen_brand_detail)
        view.get(R.id.custom_status_bar).show(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
        val titleText = view.findViewById<TextView>(R.id.brand_collapsing_title)!!
        val appbar_title = view.findViewById<TextView>(R.id.brand_title)!!
        view.childOnClickListener(R.id.back_button) { goBack() }
        val loading = view.get(R.id.loading)
        showLoading = { loading.show(it) }
        view.findViewById<TextView>(R.id.buy_all)?.also { buyAll ->
            buyAll.setElevation(R.dimen.elevationSmall)
            buyAll.setOnClickListener {
                asyncUI {
                    // Disabled while the request runs, so repeated taps can't send duplicate bulk
                    // adds. It is re-enabled at the end whether or not the add succeeded.
                    buyAll.isEnabled = false
                    val data = App.data
                    // Each product currently in the adapter is sent with quantity 1. Before the
                    // products have loaded, the list is empty.
                    val dataList = productListAdapter.data.map {
                        ShortCart(it.productId, 1)
                    }
                    // Any non-null result counts as success. The cart is then refreshed and a
                    // dialog is shown whose confirm action opens CartScreen.
                    if (data.addCartBulk(dataList).await() != null) {
                        updateCartData(Action.Added)
                        showCustomDialogOkCancel(
                            this@BrandDetailScreen.activity,
                            getString(R.string.brand_added_title),
                            getString(R.string.medical_kit_added_to_basket),
                            getString(R.string.medical_kit_added_back),
                            { goTo(CartScreen()) }
                        ) {}
                    }
                    buyAll.isEnabled = true
                }
            }
        }
        val appBarImage = view.findViewById<ImageView>(R.id.brand_image)
        appBarImage?.let {
            // Shows the short brand's image at once. initData later replaces it with the full
            // brand's image.
            GlideApp.with(it.context).load(brandShort.image).into(it)
        }
        appbar_title.text = brandShort.title
        titleText.text = brandShort.title
        showLoading(true)
        val appbar = view.findViewById<AppBarLayout>(R.id.appbar)
        // Shift and shrink the large title while the app bar collapses, then swap it for the toolbar title
        appbar?.addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
            override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
                // If ofDp scales linearly with density, lessRange is always 20. An offset of -100
                // px then shifts the title by 5 px.
                val range = 200.ofDp
                val lessRange = range / 10.ofDp
                titleText.translationX = -verticalOffset / lessRange
                // Scale shrinks linearly with the offset. At an offset of -range, scale is 1 -
                // 0.23076922, about 0.77.
                val scale = 1 + ((verticalOffset / (range / 0.23076922f)))
                titleText.scaleX = scale
                titleText.scaleY = scale
                // Once the bar has collapsed by at least range, the large title is hidden and the
                // toolbar title is shown.
                if (verticalOffset <= -range) {
                    appbar_title.alpha = 1f
                    titleText.alpha = 0f
                } else {
                    appbar_title.alpha = 0f
                    titleText.alpha = 1f
                }
            }
        })
        view.findViewById<RecyclerView>(R.id.brand_list)?.also {
            it.adapter = productListAdapter
            it.isNestedScrollingEnabled = false
        }
        initData(view)
        return view
    }

    private fun initData(view: View) {
        asyncUI {
            // A null brand aborts the rest of the setup after navigating back.
            val brandFull = App.data.getBrandById(this@BrandDetailScreen.brandShort.id).await() ?: run {
                goBack()
                return@asyncUI
            }
            // Share is wired only after the full brand, with its urlShare, is known.
            view.childOnClickListener(R.id.share) {
                activity?.let {
                    val text = getString(R.string.medical_kit_share, brandFull.title, brandFull.urlShare)
                    openShareIntent(it, text)
                }
            }
            view.postDelayed({
                // If mainUI is null when the delayed block runs, nothing is filled in and the
                // loading indicator stays visible.
                mainUI ?: return@postDelayed
                view.makeChildVisible(R.id.share)
                val appBarImage = view.findViewById<ImageView>(R.id.brand_image)
                appBarImage?.let {
                    GlideApp.with(it.context).asDrawable().load(brandFull.image).into(it)
                }
                val content = view.findViewById<TextView>(R.id.brand_description)
                // The description view is hidden when the content is empty.
                content?.setTextOrHideIfEmpty(brandFull.content.toSpanned)
                productListAdapter.apply {
                    // Replaces the whole list with the brand's products. Buy-all uses this same
                    // data.
                    data = brandFull.products
                    notifyDataSetChanged()
                }
                if (brandFull.isAvailable) {
                    // Adds 56 dp of bottom padding so the buy-all bar doesn't cover the content.
                    // This and the bar appear only for available brands.
                    view.get(ru.talvira.app.R.id.container).setPadding(0, 0, 0, 56.ofIntDp)
                    view.makeChildVisible(R.id.buy_all_container)
                }
                showLoading(false)
            }, 250)
        }
    }

    override fun openDetail(item: ProductInfo) {
        // Opens the product's detail screen, passing only its productId.
        goTo(SearchProductDetailScreen().with(item.productId))
    }
}
