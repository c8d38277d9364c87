package unnamed

import ru.talvira.api.model.ApiAppSettings
import ru.talvira.api.model.ApiResponse
import com.google.gson.reflect.TypeToken as ddb

/**
 * Named subclass of ddb with ApiResponse<ApiAppSettings> fixed as its generic argument.
 */
class AppSettingsResponseType : ddb<ApiResponse<ApiAppSettings>>()
