/*
 * An entry in a suggestion list for a product at a given position. It carries the title, product
 * info, optional multiplier text, price and cart button availability.
 */
package unnamed

import ru.talvira.app.model.local.PriceInfo
import ru.talvira.app.model.local.ProductInfo
import ru.talvira.app.model.local.Text

data class ProductItem(
  override val position: Long,
  val title: Text,
  val suggestion: ProductInfo,
  val multiplier: Text?,
  val productPrice: PriceInfo,
  val buttonState: Availability,
) : SuggestionListItem {

  override fun toString(): String =
    "Product(position=$position, title=$title, suggestion=$suggestion, multiplier=$multiplier, " +
      "productPrice=$productPrice, buttonState=$buttonState)"
}
