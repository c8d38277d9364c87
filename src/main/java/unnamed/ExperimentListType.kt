package unnamed

import ru.talvira.api.model.ApiExperiment
import ru.talvira.api.model.ApiResponse

class ExperimentListType : ddb<ApiResponse<List<ApiExperiment>>>()
