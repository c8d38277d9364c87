/*
 * Captures ProductInfo as a Gson TypeToken, so its full type is available at runtime.
 */
package unnamed

import ru.talvira.app.model.local.ProductInfo
import com.google.gson.reflect.TypeToken

class LocalItemStore : TypeToken<ProductInfo>()
