/*
 * A Gson TypeToken that keeps ApiResponse<ApiProfileReferral> available at runtime for
 * deserializing a referral response.
 */
package unnamed

import com.google.gson.reflect.TypeToken
import ru.talvira.api.model.ApiProfileReferral
import ru.talvira.api.model.ApiResponse

class ProfileReferralResponseType : TypeToken<ApiResponse<ApiProfileReferral>>()
