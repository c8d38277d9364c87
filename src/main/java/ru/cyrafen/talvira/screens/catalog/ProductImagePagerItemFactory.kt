/*
 * Builds one image pager page: it inflates the item layout, loads the image URL or path in
 * itemData with Glide, and reports the page position to onClick when tapped.
 */
package ru.cyrafen.talvira.screens.catalog

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.bumptech.glide.Glide
import ru.cyrafen.talvira.R
import ru.cyrafen.talvira.utils.inflate

private class ProductImagePagerItemFactory(private val onClick: (Int) -> Unit) : (ViewGroup, String, Int) -> View {
	override fun invoke(parent: ViewGroup, itemData: String, itemPosition: Int): View {
		return parent.inflate(R.layout.catalog_detail_pager_item, parent, false).apply {
			// itemPosition is captured per page, so each page reports its own index.
			setOnClickListener { onClick(itemPosition) }
			// Without an image view, the page is returned unloaded.
			findViewById<ImageView>(R.id.image)?.apply {
				Glide.with(context).load(itemData).into(this)
			}
		}
	}
}
