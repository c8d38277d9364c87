/*
 * Base class for screens that show one product together with its cart button. A product comes
 * either prepared in the bundle and read at construction, or from loadProduct by id; both paths
 * set product and suggestion. Collection of the cart info flow starts in init. On each emission it
 * rebuilds the button content from the current suggestion and cart context, then posts it to
 * cartItemState.
 */
package unnamed

import android.os.Bundle
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.launch
import ru.talvira.api.model.ApiProduct
import ru.talvira.app.App
import ru.talvira.app.api.toProductInfo
import ru.talvira.app.model.commons.CartContextState
import ru.talvira.app.model.local.CartInfo
import ru.talvira.app.model.local.ProductInfo
import ru.talvira.app.screens.product_list.buildProductButtonState
import ru.talvira.app.utils.EventActionParams
import ru.talvira.app.utils.ScreenParams

abstract class ProductScreen(params: ScreenParams, bundle: Bundle) : BaseScreen2(params as EventActionParams) {

  val bundleState = bundle

  val cartItemState = MutableState<ProductDetailsButtonContent>()

  val productId: Long by ArgumentDelegate(bundleState, 5)

  private val preparedProduct: ApiProduct? by ArgumentDelegate(bundleState, object : TypeToken<ApiProduct>() {}, 1)

  /**
   * Volatile, so a value written by loadProduct or init is visible to the cart flow collector,
   * which reads suggestion from its own coroutine.
   */
  @Volatile
  var product: ApiProduct? = null

  @Volatile
  var suggestion: ProductInfo? = null

  init {
    launch {
      App.localData.cartInfoFlow.collect { cartInfo ->
        val suggestion = suggestion ?: return@collect
        publishCartItem(suggestion, cartInfo, App.localData.cartContext)
      }
    }

    // With a prepared product, the screen has its product without an RPC. The next cart emission
    // then posts its button state.
    preparedProduct?.let {
      product = it
      suggestion = it.toProductInfo()
    }
  }

  suspend fun loadProduct(id: Long): Pair<ApiProduct, ProductInfo>? {
    val result =
            App.rpc.getProductById(id) ?: return null
    product = result
    val item = result.toProductInfo()
    suggestion = item
    return result to item
  }

  /**
   * The button content is derived from the product, the cart contents and the cart context
   * together, so it is rebuilt whenever any of them changes.
   */
  fun publishCartItem(
    item: ProductInfo,
    cartInfo: CartInfo,
    cartContextState: CartContextState,
  ) {
    val cartItem = buildCartItem(item, cartInfo, cartContextState)
    cartItemState.post(cartItem)
  }

  private fun buildCartItem(
    item: ProductInfo,
    cartInfo: CartInfo,
    cartContextState: CartContextState =
            App.localData.cartContext,
  ): ProductDetailsButtonContent {
    // The button is always built for a quantity of 1, the same state as in the product lists.
    return ProductDetailsButtonContent(
      item,
      buildProductButtonState(
        cartInfo,
        cartContextState,
        item,
        1,
      ),
    )
  }
}
