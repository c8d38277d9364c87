package unnamed

import ru.talvira.api.model.ApiPartnerSummary
import ru.talvira.api.model.ApiResponse
import com.google.gson.reflect.TypeToken

/**
 * Fixes the TypeToken type argument to ApiResponse<List<ApiPartnerSummary>> and adds no members.
 */
class PartnersRequest : TypeToken<ApiResponse<List<ApiPartnerSummary>>>()
