package unnamed

import com.google.gson.reflect.TypeToken as TypeCapture
import ru.talvira.api.model.ApiProfileReferral
import ru.talvira.api.model.ApiResponse

/**
 * Subclassing fixes ApiResponse<ApiProfileReferral>, so the full type survives erasure at runtime.
 */
class ProfileReferralResponseType : TypeCapture<ApiResponse<ApiProfileReferral>>()
