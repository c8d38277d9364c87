package unnamed

import com.google.gson.reflect.TypeToken as TypeReference
import ru.talvira.app.model.storable.LastSeenProduct

/**
 * Empty subclass; it only fixes TypeReference's argument to LastSeenProduct.
 */
class LastSeenProductList : TypeReference<LastSeenProduct>()
