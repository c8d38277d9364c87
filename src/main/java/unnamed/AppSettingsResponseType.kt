package unnamed

import ru.talvira.api.model.ApiAppSettings
import ru.talvira.api.model.ApiResponse

/**
 * Named subclass of ddb with ApiResponse<ApiAppSettings> fixed as its generic argument.
 */
class AppSettingsResponseType : ddb<ApiResponse<ApiAppSettings>>()
