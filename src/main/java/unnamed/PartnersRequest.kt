package unnamed

import ru.talvira.api.model.ApiPartnerSummary
import ru.talvira.api.model.ApiResponse
import com.google.gson.reflect.TypeToken as ddb

/**
 * Fixes the ddb type argument to ApiResponse<List<ApiPartnerSummary>> and adds no members.
 */
class PartnersRequest : ddb<ApiResponse<List<ApiPartnerSummary>>>()
