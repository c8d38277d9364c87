package unnamed

import ru.talvira.api.model.ApiCart

/**
 * This declares no members of its own. It only fixes ddb's type argument to ApiCart.
 */
class CartResponse : ddb<ApiCart>()
