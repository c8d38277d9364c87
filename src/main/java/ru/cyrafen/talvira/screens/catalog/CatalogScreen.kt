/*
 * Shows the catalog as a two-column grid of categories, with an optional full-width horizontal
 * strip of brands at the top. createView inflates the layout and builds a brand adapter, plus a
 * main multi-presenter adapter that embeds the brand adapter inside its first row. It then
 * requests categories and brands, and once both arrive it fills both adapters and hides the
 * placeholder. Tapping a category opens a subcatalog if the category has child nodes, or a
 * category screen if it has none. Tapping a brand opens its detail screen.
 */
package ru.cyrafen.talvira.screens.catalog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.PictureDrawable
import android.graphics.drawable.ShapeDrawable
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.Uri
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.appsflyer.AppsFlyerLib
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder

import ru.cyrafen.talvira.App
import ru.cyrafen.talvira.R
import ru.cyrafen.talvira.model.BotMenuItem
import ru.cyrafen.talvira.model.CatalogItem
import ru.cyrafen.talvira.model.MedicalKitShort
import ru.cyrafen.talvira.screens.ScreenGroup
import ru.cyrafen.talvira.screens.template.AppScreen
import ru.cyrafen.talvira.ui.StartLinearSnapHelper
import ru.cyrafen.talvira.utils.asyncUI
import ru.cyrafen.talvira.utils.childOnClickListener
import ru.cyrafen.talvira.utils.inflate
import ru.cyrafen.talvira.utils.makeChildGone
import ru.cyrafen.talvira.utils.makeChildVisible
import ru.cyrafen.talvira.utils.adapters.CommonRecyclerViewAdapter
import ru.cyrafen.talvira.utils.adapters.SimpleRecyclerViewAdapter
import ru.cyrafen.talvira.utils.svg.GlideApp
import ru.cyrafen.talvira.utils.svg.SvgSoftwareLayerSetter

class CatalogScreen : AppScreen(false, false, "CatalogMain", ScreenGroup.Catalog) {
    override val botMenuItem = BotMenuItem.Catalog
    /**
     * Shared by the brand strip and attached to it only once, guarded by the onFlingListener check
     * in the brand block presenter.
     */
    private val snapHelper = StartLinearSnapHelper()

    /**
     * Wraps all brands as one list element, so the main adapter routes the whole strip to the
     * first presenter.
     */
    private class BrandList(val brands: List<MedicalKitShort>)

    override fun createView(): View {
        val view = requireActivity().inflate(R.layout.screen_catalog)
        view.apply {
            // Only warns the user; the data load below still runs while offline.
            if (!isOnline()) {
                snackBar(R.string.data_error)
            }
            activity?.let {
                AppsFlyerLib.getInstance().trackEvent(it, "Просмотр категории каталога", mapOf())
            }

            val brandsAdapter = buildBrandsAdapter()
            val catalogAdapter = buildMainAdapter(brandsAdapter)

            findViewById<RecyclerView>(R.id.catalog_list)?.apply {
                val gridLayoutManager = GridLayoutManager(this@CatalogScreen.activity, 2)
                // the brands block spans the whole row
                gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        // Presenter index 0 is the BrandList presenter, the first one given to the
                        // adapter, so it takes both spans. For example, [BrandList, A, B, C] lays
                        // out as a brand row, then A and B, then C alone.
                        return if (catalogAdapter.getPresenterIdx(position) == 0) 2 else 1
                    }
                }
                layoutManager = gridLayoutManager
                adapter = catalogAdapter
            }
            childOnClickListener(R.id.search) { mainUI?.goToSearch() }
            // Stays visible until the load succeeds and is hidden at the end of the coroutine.
            makeChildVisible(R.id.search_placeholder)

            asyncUI {
                // Visibility is checked both before loading and after the awaits, because the user
                // may leave the screen while the requests run.
                if (!isScreenVisible) return@asyncUI
                val categoriesDeferred = App.data.getCategories()
                val brandsDeferred = App.data.getBrandList()
                // Both deferreds are created before either await, so the two requests are in
                // flight together; awaiting brands first does not delay categories.
                val brands: List<MedicalKitShort>? = brandsDeferred.await()
                val catalog: List<CatalogItem>? = categoriesDeferred.await()
                if (!isScreenVisible) return@asyncUI
                // Without categories nothing is shown, even if brands loaded; the user is sent
                // back to search.
                if (catalog == null || catalog.isEmpty()) {
                    snackBar(R.string.data_error)
                    this@CatalogScreen.mainUI?.backToSearch()
                    return@asyncUI
                }
                val list: List<Any> = catalog.let {
                    // The brand block is prepended only for a non-empty list, so no empty
                    // full-width row appears.
                    if (brands != null && !brands.isEmpty()) {
                        listOf(BrandList(brands)) + it // brands first to display in top of the catalog screen
                    } else
                        it
                }

                catalogAdapter.data = list
                catalogAdapter.notifyDataSetChanged()

                // A null brand result becomes an empty list, so the adapter never holds null.
                brandsAdapter.data = brands ?: listOf<MedicalKitShort>()
                brandsAdapter.notifyDataSetChanged()
                view.makeChildGone(R.id.search_placeholder)
            }
        }
        return view
    }

    private fun buildBrandsAdapter(): SimpleRecyclerViewAdapter<MedicalKitShort> {
        return SimpleRecyclerViewAdapter<MedicalKitShort>(
            emptyList(),
            R.layout.item_brand,
            { id },
            { _, v, _, data ->
                v.findViewById<ImageView>(R.id.brand_image)?.let { imageView ->
                    if (data.icon.isNullOrBlank()) {
                        // Clears the image so a recycled row does not keep the previous brand's
                        // logo.
                        imageView.setImageDrawable(null)
                    } else {
                        GlideApp.with(v)
                            .load(data.icon)
                            .into(imageView)
                        Unit
                    }
                }

                v.setOnClickListener {
                    goTo(BrandDetailScreen().with(data))
                }
            }
        )
    }

    private fun buildMainAdapter(brandsAdapter: SimpleRecyclerViewAdapter<MedicalKitShort>): CommonRecyclerViewAdapter<Any> {
        return CommonRecyclerViewAdapter<Any>(
            emptyList(),
            CommonRecyclerViewAdapter.Presenter<BrandList>(
                predicate = { it is BrandList },
                layoutId = R.layout.item_brand_list_block,
                itemGetter = { 1L },
                bindView = { _, _, _ ->
                    val brandList = findViewById<RecyclerView>(R.id.brand_list)
                    if (brandList != null) {
                        // A null onFlingListener means no snap helper is attached yet; attaching a
                        // SnapHelper to a RecyclerView that already has a fling listener throws
                        // IllegalStateException.
                        if (brandList.onFlingListener == null) {
                            snapHelper.attachToRecyclerView(brandList)
                        }
                        // Assigned only on the first bind, so later rebinds keep the existing
                        // adapter and its scroll position.
                        if (brandList.adapter == null) {
                            brandList.adapter = brandsAdapter
                        }
                    }
                }),
            CommonRecyclerViewAdapter.Presenter<CatalogItem>(
                predicate = { it is CatalogItem },
                layoutId = R.layout.catalog_list_item_grid,
                itemGetter = {
                    categoryId
                },
                bindView = { _, _, data ->
                    val title = findViewById<TextView>(R.id.catalog_cat_title)
                    title?.text = data.title

                    val image = findViewById<ImageView>(R.id.catalog_cat_img)
                    image?.let { imgView ->
                        val emptyImage = TextUtils.isEmpty(data.imagePNG2x)
                        if (!emptyImage) {
                            // URLs ending in .svg are decoded into a PictureDrawable by
                            // requestBuilder; other images go through plain Glide.
                            if (data.imagePNG2x.endsWith(".svg")) {
                                requestBuilder
                                    .load(Uri.parse(data.imagePNG2x))
                                    .into(imgView)

                            } else {
                                Glide
                                    .with(imgView.context)
                                    .load(Uri.parse(data.imagePNG2x))
                                    .into(imgView)
                            }

                        } else {
                            // Used when the category has no image URL.
                            imgView.setImageResource(R.drawable.ic_default_category)
                        }
                    }

                    if (!TextUtils.isEmpty(data.color)) {
                        // The tint is applied only to shape, gradient or color backgrounds; any
                        // other drawable type keeps its look. Color.parseColor expects forms such
                        // as #RRGGBB or #AARRGGBB.
                        val bkg = background
                        if (bkg is ShapeDrawable) {
                            val p = bkg.paint
                            p.color = Color.parseColor(data.color)

                        } else if (bkg is GradientDrawable) {
                            bkg.setColor(Color.parseColor(data.color))

                        } else if (bkg is ColorDrawable) {
                            bkg.color = Color.parseColor(data.color)
                        }
                    }

                    setOnClickListener {
                        // A null nodes list counts as -1, so a null or empty list opens the
                        // category screen. For example, three nodes give 3 > 0 and open the
                        // subcatalog.
                        if (data.nodes?.size ?: -1 > 0) {
                            openSubCatalog(data)
                        } else {
                            openSubCategory(data)
                        }
                    }


                }
            ))
    }

    /**
     * Lazy because requireActivity needs an attached activity; the builder is created on the first
     * SVG bind and then reused by every SVG row.
     */
    val requestBuilder: RequestBuilder<PictureDrawable> by lazy {
        GlideApp.with(requireActivity())
            .`as`(PictureDrawable::class.java)
            .listener(SvgSoftwareLayerSetter())
    }

    fun openSubCategory(cat: CatalogItem) {
        // Both category targets open with animation disabled.
        goTo(CatalogCategoryScreen().with(cat).enableAnimation(false))
    }

    fun openSubCatalog(cat: CatalogItem) {
        goTo(SubCatalogScreen().with(cat).enableAnimation(false))
    }

    private fun isOnline(): Boolean {
        val connMgr =
            requireActivity().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkInfo: NetworkInfo? = connMgr.activeNetworkInfo
        // A null active network, such as in airplane mode, counts as offline.
        return networkInfo?.isConnectedOrConnecting ?: false
    }
}
