/*
 * Keeps the generic type ApiResponse<ApiPartnerLoyaltyProgramRules> at runtime for Gson to
 * deserialize.
 */
package unnamed

import ru.talvira.api.model.ApiPartnerLoyaltyProgramRules
import ru.talvira.api.model.ApiResponse
import com.google.gson.reflect.TypeToken

class LoyaltyRulesType : TypeToken<ApiResponse<ApiPartnerLoyaltyProgramRules>>()
