package unnamed

import com.google.gson.reflect.TypeToken as TypeRef
import ru.talvira.api.model.ApiDeliveryAddress

/**
 * Subclassing keeps the ApiDeliveryAddress type argument available at runtime for argument lookup.
 */
class SelectedAddressArgument : TypeRef<ApiDeliveryAddress>()
