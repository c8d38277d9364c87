/*
 * Availability variant carrying the cart context state and the quantity in cart.
 */
package unnamed

import ru.talvira.app.model.commons.CartContextState

data class InCartNotAvailableInContext(
  val contextMode: CartContextState,
  val inCartAmount: Int
) : Availability
