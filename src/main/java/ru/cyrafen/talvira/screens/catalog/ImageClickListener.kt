/*
 * Opens the image viewer at the clicked position, passing the product's full image list and its
 * title so the viewer starts on that image.
 */
package ru.cyrafen.talvira.screens.catalog

import android.widget.LinearLayout
import ru.cyrafen.talvira.model.ProductInfo

private class ImageClickListener(
        private val screen: AProductDetailScreen,
        private val images: ArrayList<String>,
        private val product: ProductInfo,
        private val selector: LinearLayout) : ((Int) -> Unit) {

    override fun invoke(pos: Int) {

        screen.goTo(ImageViewerScreen().with(
                images,
                product.title,
                pos))
    }
}
