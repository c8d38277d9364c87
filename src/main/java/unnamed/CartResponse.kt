package unnamed

import ru.talvira.api.model.ApiCart
import com.google.gson.reflect.TypeToken as ddb

/**
 * This declares no members of its own. It only fixes ddb's type argument to ApiCart.
 */
class CartResponse : ddb<ApiCart>()
