package unnamed

import ru.talvira.api.model.ApiPartnerLoyaltyProgramRules
import ru.talvira.api.model.ApiResponse
import com.google.gson.reflect.TypeToken as ddb

class LoyaltyRulesType : ddb<ApiResponse<ApiPartnerLoyaltyProgramRules>>()
