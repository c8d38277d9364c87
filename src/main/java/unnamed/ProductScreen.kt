package unnamed

import android.os.Bundle
import ru.talvira.api.model.ApiProduct
import ru.talvira.app.model.commons.CartContextState
import ru.talvira.app.model.local.ProductInfo
import ru.talvira.app.utils.EventActionParams
import ru.talvira.app.utils.ScreenParams

abstract class ProductScreen(params: ScreenParams, bundle: Bundle) : Navigator(params as EventActionParams) {

  val bundleState = BundleStorage(bundle)

  val cartItemState = MutableState2<ProductDetailsButtonContent>()

  val productId: Long by BundleValueDelegate(bundleState, 5)

  private val preparedProduct: ApiProduct? by BundleParcelableDelegate(bundleState, ApiProductType(), 1)

  @Volatile
  var product: ApiProduct? = null

  @Volatile
  var suggestion: ProductInfo? = null

  init {
    // Cart updates are ignored until a suggestion exists, so nothing is published before a product
    // is seeded or loaded.
    launchCollect(ServicesProvider.preferences.cartInfoFlow, scopeOf(this)) { cartInfo ->
      val suggestion = suggestion ?: return@launchCollect
      publishCartItem(suggestion, cartInfo, ServicesProvider.preferences.cartContextState)
    }

    // A product passed in the bundle fills both fields at once, so the screen has content without
    // a network call.
    preparedProduct?.let {
      product = it
      suggestion = it.toProductInfo()
    }
  }

  /**
   * Returns null when the API gives no product; product and suggestion then keep their earlier
   * values.
   */
  suspend fun loadProduct(id: Long): Pair<ApiProduct, ProductInfo>? {
    val result =
            ServicesProvider.apiClient.getProductById(id) ?: return null
    // Product is written before suggestion, so a reader may briefly see the new product with the
    // old suggestion.
    product = result
    val item = result.toProductInfo()
    suggestion = item
    return result to item
  }

  fun publishCartItem(
    item: ProductInfo,
    cartInfo: CartInfo,
    cartContextState: CartContextState,
  ) {
    val cartItem = buildCartItem(item, cartInfo, cartContextState)
    cartItemState.publish(cartItem)
  }

  private fun buildCartItem(
    item: ProductInfo,
    cartInfo: CartInfo,
    cartContextState: CartContextState =
            ServicesProvider.preferences.cartContextState,
  ): ProductDetailsButtonContent {
    // The button is always built for a quantity of 1, priced through cartInfo.
    return ProductDetailsButtonContent(
      item,
      buttonStateOf(
        cartInfo,
        cartContextState,
        item.productId,
        cartInfo.price(item),
        1,
      ),
    )
  }
}
