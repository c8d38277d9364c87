package unnamed

import ru.talvira.api.model.ApiPartnerLoyaltyProgramRules
import ru.talvira.api.model.ApiResponse

class LoyaltyRulesType : ddb<ApiResponse<ApiPartnerLoyaltyProgramRules>>()
