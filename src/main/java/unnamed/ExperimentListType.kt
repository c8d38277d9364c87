/*
 * Keeps the full generic type ApiResponse<List<ApiExperiment>> for Gson deserialization.
 */
package unnamed

import ru.talvira.api.model.ApiExperiment
import ru.talvira.api.model.ApiResponse
import com.google.gson.reflect.TypeToken

class ExperimentListType : TypeToken<ApiResponse<List<ApiExperiment>>>()
