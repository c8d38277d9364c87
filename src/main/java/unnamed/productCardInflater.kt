package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import ru.talvira.app.App
import ru.talvira.app.databinding.ItemHomeScreenMainProductBinding
import ru.talvira.app.databinding.ItemHomeScreenMainProductMoreBinding
import ru.talvira.app.utils.Format

val productCardInflater: (LayoutInflater, ViewGroup?, Boolean) -> ItemHomeScreenMainProductBinding =
    ItemHomeScreenMainProductBinding::inflate

val showMoreInflater: (LayoutInflater, ViewGroup?, Boolean) -> ItemHomeScreenMainProductMoreBinding =
    ItemHomeScreenMainProductMoreBinding::inflate

/** Shows a product card's picture, title, price, advert badge and favourite mark; the card has no cart button (a tap opens the product). */
fun ItemHomeScreenMainProductBinding.showProduct(product: ProductCardData) {
    toCartButton.isVisible = false
    App.imageHelper.loadImageInfo(productImage, product.image)
    titleText.text = product.title
    nameText.text = product.title
    priceText.text = Format.formatPrice(root.context, product.price)
    oldPriceText.isVisible = false
    badgeImage.isVisible = product.isAds
    favoriteIcon.isSelected = product.favorite
}
