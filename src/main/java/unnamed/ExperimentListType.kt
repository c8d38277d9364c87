package unnamed

import ru.talvira.api.model.ApiExperiment
import ru.talvira.api.model.ApiResponse
import com.google.gson.reflect.TypeToken as ddb

class ExperimentListType : ddb<ApiResponse<List<ApiExperiment>>>()
