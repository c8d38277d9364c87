/*
 * Subclassing TypeToken captures the generic type Map<Long, ApiMapPartner> so Gson can deserialize
 * such maps.
 */
package unnamed

import ru.talvira.api.model.ApiMapPartner
import com.google.gson.reflect.TypeToken

class ApiMapPartnerMapToken : TypeToken<Map<Long, ApiMapPartner>>()
