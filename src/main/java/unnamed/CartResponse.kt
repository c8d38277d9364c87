package unnamed

import ru.talvira.api.model.ApiCart
import com.google.gson.reflect.TypeToken

/**
 * This declares no members of its own. It only fixes TypeToken's type argument to ApiCart.
 */
class CartResponse : TypeToken<ApiCart>()
