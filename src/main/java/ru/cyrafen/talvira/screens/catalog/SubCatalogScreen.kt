/*
 * Shows one level of a catalog tree: a title, a list of the current item's child catalog items,
 * and back and search buttons. An item must be passed in through with() or restoreState before
 * createView runs, because createView reads the lateinit field. Tapping a row opens another
 * SubCatalogScreen when that child has nodes, and a CatalogCategoryScreen otherwise, so the tree
 * is walked one screen per level. saveState and restoreState carry the item across as Gson JSON
 * under a single bundle key.
 */
package ru.cyrafen.talvira.screens.catalog

import android.content.Context
import android.graphics.drawable.PictureDrawable
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.appsflyer.AppsFlyerLib
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.google.gson.Gson

import ru.cyrafen.talvira.R
import ru.cyrafen.talvira.model.BotMenuItem
import ru.cyrafen.talvira.model.CatalogItem
import ru.cyrafen.talvira.screens.ScreenGroup
import ru.cyrafen.talvira.screens.template.AppScreen
import ru.cyrafen.talvira.utils.adapters.SimpleRecyclerViewAdapter
import ru.cyrafen.talvira.utils.svg.GlideApp
import ru.cyrafen.talvira.utils.svg.SvgSoftwareLayerSetter
import ru.cyrafen.talvira.utils.childOnClickListener
import ru.cyrafen.talvira.utils.inflate
import ru.cyrafen.talvira.utils.makeChildVisible

class SubCatalogScreen : AppScreen(
        screenForAnalytics = "CatalogCategory",
        screenGroup = ScreenGroup.Catalog
) {

    /**
     * Set only by with() or restoreState; reading it before either has run throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var catalogItem: CatalogItem
    override val botMenuItem = BotMenuItem.Catalog

    // Glide request used to load SVG category images
    internal val requestBuilder: RequestBuilder<PictureDrawable> by lazy {
        // Built on first use, so requireActivity() is called only once rows are being bound and
        // the screen is attached; every SVG load in the list reuses this one builder.
        GlideApp.with(requireActivity())
                .`as`(PictureDrawable::class.java)
                .listener(SvgSoftwareLayerSetter())
    }

    /**
     * Returns this so the call can be chained onto construction, as openSubCatalog and
     * openSubCategory do.
     */
    fun with(catalogItem: CatalogItem): SubCatalogScreen {
        this.catalogItem = catalogItem
        return this
    }

    override fun createView(): View {

        val view = requireActivity().inflate(R.layout.screen_catalog_category)

        // Being offline only shows a message; the list is still built from the item already held.
        if (!isOnline()) {
            snackBar(R.string.data_error)
        }

        activity?.let { AppsFlyerLib.getInstance().trackEvent(it, "Просмотр категории каталога", emptyMap()) }

        view.childOnClickListener(R.id.back_button) {
            goBack()
        }

        view.findViewById<RecyclerView>(R.id.catalog_list)?.apply {
            layoutManager = LinearLayoutManager(activity)
            // A null nodes list becomes an empty list, so the screen shows no rows instead of
            // failing.
            adapter = buildAdapter(catalogItem.nodes ?: emptyList())
        }

        view.findViewById<TextView>(R.id.catalog_title)?.apply {
            text = catalogItem.title
        }

        view.childOnClickListener(R.id.back_button) {
            goBack()
        }

        view.makeChildVisible(R.id.search)

        view.childOnClickListener(R.id.search) {
            mainUI?.goToSearch()
        }

        return view
    }

    /**
     * A missing key leaves catalogItem unchanged, so it must have been set by with() for
     * createView to work.
     */
    override fun restoreState(bundle: Bundle) {
        bundle.getString("CatalogItem")?.let { json ->
            catalogItem = Gson().fromJson(json, CatalogItem::class.java)
        }
    }

    override fun saveState(): Bundle {
        val bundle = Bundle()

        bundle.putString("CatalogItem", Gson().toJson(catalogItem))

        return bundle
    }

    /**
     * Rows are keyed by categoryId; the bind lambda fills each row's title and image and sets
     * where a tap leads.
     */
    private fun buildAdapter(list: List<CatalogItem>) = SimpleRecyclerViewAdapter(
            list,
            R.layout.catalog_list_item,
            CatalogItem::categoryId
    ) { _, itemView, _, item ->

        itemView.findViewById<TextView>(R.id.title)?.apply {
            text = item.title
        }
        itemView.findViewById<ImageView>(R.id.catalog_cat_img)?.apply {
            // The loader is chosen by URL suffix, ignoring case: "icon.SVG" goes through
            // requestBuilder, while "icon.png" goes through plain Glide. An empty URL shows the
            // default drawable instead.
            if (!TextUtils.isEmpty(item.imagePNG2x)) {
                if (item.imagePNG2x.endsWith(".svg", ignoreCase = true)) {
                    requestBuilder.load(Uri.parse(item.imagePNG2x)).into(this)
                } else {
                    Glide.with(context).load(Uri.parse(item.imagePNG2x)).into(this)
                }
            } else setImageResource(R.drawable.ic_default_subcategory)
        }

        itemView.setOnClickListener {

            // A null nodes list maps to -1, so null and empty both open the category screen; a
            // child with 3 nodes opens a deeper SubCatalogScreen.
            if((item.nodes?.size ?: -1)>0) {
                openSubCatalog(item)
            } else {
                openSubCategory(item)
            }

        }
    }

    internal fun openSubCategory(item: CatalogItem) {
        goTo(CatalogCategoryScreen().with(item).enableAnimation(false))
    }

    internal fun openSubCatalog(catalogItem: CatalogItem) {
        goTo(SubCatalogScreen().with(catalogItem).enableAnimation(false))
    }


    /**
     * Returns true only when there is an active network that is connected or connecting; no active
     * network gives false.
     */
    private fun isOnline(): Boolean {
        val cm = requireActivity().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val netInfo = cm.activeNetworkInfo
        return netInfo != null && netInfo.isConnectedOrConnecting
    }

}
