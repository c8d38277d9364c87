package unnamed

import ru.talvira.api.model.ApiAppSettings
import ru.talvira.api.model.ApiResponse
import com.google.gson.reflect.TypeToken

/**
 * Named subclass of TypeToken with ApiResponse<ApiAppSettings> fixed as its generic argument.
 */
class AppSettingsResponseType : TypeToken<ApiResponse<ApiAppSettings>>()
