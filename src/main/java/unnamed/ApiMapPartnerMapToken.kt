package unnamed

import ru.talvira.api.model.ApiMapPartner
import com.google.gson.reflect.TypeToken as TypeReference

/**
 * The subclass keeps the Map<Long, ApiMapPartner> type argument available at runtime.
 */
class ApiMapPartnerMapToken : TypeReference<Map<Long, ApiMapPartner>>()
