/*
 * Fills the product info row of the detail screen from a BaseInfoBlock: texts and price, pharmacy
 * count, favorite and prescription marks, an image pager with indicator bars, and pickup and
 * delivery icons. Most lookups are nullable, so a layout missing an id skips that part. Rows can
 * be bound again, so old indicator bars are cleared and the previous page listener, kept in the
 * pager's tag, is removed before new ones are added. Click handling goes to separate listener
 * classes built from this binder and the product data.
 */
package ru.cyrafen.talvira.screens.catalog

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import ru.cyrafen.talvira.App
import ru.cyrafen.talvira.R
import ru.cyrafen.talvira.utils.buildProductDescription
import ru.cyrafen.talvira.utils.buildProductProducer
import ru.cyrafen.talvira.utils.childShow
import ru.cyrafen.talvira.utils.formatPriceSmartSingle
import ru.cyrafen.talvira.utils.makeChildVisible
import ru.cyrafen.talvira.utils.makeGone
import ru.cyrafen.talvira.utils.makeVisible
import ru.cyrafen.talvira.utils.show
import ru.cyrafen.talvira.utils.showPopupDialog
import ru.cyrafen.talvira.utils.toSpanned
import ru.cyrafen.talvira.utils.updateTypeface
import ru.cyrafen.talvira.utils.adapters.CommonRecyclerViewAdapter

internal class ProductInfoBinder(private val screen: AProductDetailScreen) :
        (View, CommonRecyclerViewAdapter<in AProductDetailScreen.BaseInfoBlock>, Int, AProductDetailScreen.BaseInfoBlock) -> Unit {

    override fun invoke(view: View,
                        adapter: CommonRecyclerViewAdapter<in AProductDetailScreen.BaseInfoBlock>,
                        position: Int,
                        item: AProductDetailScreen.BaseInfoBlock) {
        val data = item.info
        view.findViewById<TextView>(R.id.detail_title)?.text = data.title
        view.findViewById<TextView>(R.id.detail_description)?.text = data.buildProductDescription()
        view.findViewById<TextView>(R.id.detail_producer)?.text = data.buildProductProducer()
        view.findViewById<TextView>(R.id.detail_price)?.run {
            // The price text comes from the minimum and maximum price, and the typeface is
            // refreshed after the text is set.
            text = formatPriceSmartSingle(context, data.minPrice, data.maxPrice)
            updateTypeface()
        }

        // The container is hidden only when the pharmacy count is known to be zero
        view.findViewById<View?>(R.id.pharmacy_count_container)?.let {
            if (data.pharmacyCount == null || data.pharmacyCount != 0) {
                it.findViewById<TextView?>(R.id.pharmacy_count_text)?.run {
                    // With a null count, the plural form is chosen as for 0, and the null value
                    // goes into the format arguments.
                    text = screen.getString(R.string.catalog_detail_pharmacy_count,
                            data.pharmacyCount,
                            resources.getQuantityString(R.plurals.pharm_plurals, data.pharmacyCount ?: 0)).toSpanned()
                    updateTypeface()
                }
                it.makeVisible()
                it.setOnClickListener(PharmacyCountClickListener(this, data))
            } else {
                it.makeGone()
            }
        }

        // Marking the product as a favorite is left to the screen.
        screen.updateFavoriteMark(view, data)

        // The prescription views are shown only for true; null or false leave their visibility as
        // it is.
        if (data.hasRecipe == true) {
            view.makeChildVisible(R.id.detail_by_receipt)
            view.makeChildVisible(R.id.receipt_img)
        }

        // A null image list counts as empty, so the no-image placeholder shows.
        val hasImages = (data.images?.size ?: 0) > 0
        view.childShow(R.id.no_image, !hasImages)

        view.findViewById<LinearLayout?>(R.id.selectors)?.run {
            // Bars from an earlier bind are removed first, so they do not pile up.
            removeAllViews()

            // The indicator row shows only for two or more images; with one image the bar is built
            // but the row stays hidden.
            show((data.images?.size ?: 0) > 1)

            // One indicator bar per image, the first one highlighted
            data.images?.takeIf { hasImages }?.forEachIndexed { i, _ ->
                val view1 = View(screen.activity)
                // Each bar is sized 38 by 3 through the screen's pxToDp, while its margins are
                // four raw pixels.
                val param = LinearLayout.LayoutParams(
                        screen.pxToDp(38f).toInt(),
                        screen.pxToDp(3f).toInt())
                param.setMargins(4, 4, 4, 4)
                view1.setBackgroundResource(if (i == 0) R.color.black else R.color.lightGray)
                view1.layoutParams = param
                addView(view1)
            }
        }

        data.images?.takeIf { hasImages }
                ?.let { images ->
                    view.findViewById<ViewPager?>(R.id.product_image_pager)?.let { viewPager ->
                        viewPager.adapter = screen.setupProductImagePager(images,
                                ProductImagePagerSetup(this, images, data, view.findViewById(R.id.selectors)))
                        (viewPager.getTag(R.id.product_image_pager) as? ViewPager.OnPageChangeListener)?.let { viewPager.removeOnPageChangeListener(it) }
                        // The new listener is kept in the pager's tag so that the next bind can
                        // find it and remove it.
                        val pageListener = ProductImagePageListener(this, images, data, view.findViewById(R.id.selectors))
                        viewPager.addOnPageChangeListener(pageListener)
                        viewPager.setTag(R.id.product_image_pager, pageListener)
                    }
                }

        view.findViewById<View?>(R.id.availability_block)?.let {
            // When the global delivery flag is off, the whole availability block is hidden.
            if (App.data.deliveryAvailability) {
                it.makeVisible()
                it.findViewById<View?>(R.id.icon_cart_available)?.apply {
                    // Activation shows whether pickup is available; its popup is left to
                    // PickupClickListener.
                    isActivated = data.pickup

                    setOnClickListener(PickupClickListener)
                }

                it.findViewById<View?>(R.id.icon_delivery_available)?.apply {
                    isActivated = data.delivery

                    // The popup text is chosen from the activation state at click time, so it
                    // matches the delivery flag last bound.
                    setOnClickListener { v -> v.showPopupDialog(textResId = if (v.isActivated) R.string.catalog_detail_popup_delivery_enable else R.string.catalog_detail_popup_delivery_disable) }
                }
            } else {
                it.makeGone()
            }
        }
    }
}
