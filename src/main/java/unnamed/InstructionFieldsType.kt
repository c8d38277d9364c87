package unnamed

import ru.talvira.api.model.ApiInstructionFields
import ru.talvira.api.model.ApiResponse
import com.google.gson.reflect.TypeToken as ddb

/**
 * Empty subclass; its only content is the type argument given to ddb.
 */
class InstructionFieldsType : ddb<ApiResponse<ApiInstructionFields>>()
