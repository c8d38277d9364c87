package unnamed

import com.google.gson.reflect.TypeToken
import ru.talvira.app.model.storable.LastSeenProduct

/**
 * Empty subclass; it only fixes TypeToken's argument to LastSeenProduct.
 */
class LastSeenProductList : TypeToken<LastSeenProduct>()
