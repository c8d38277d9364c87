package unnamed

import ru.talvira.api.model.ApiInstructionFields
import ru.talvira.api.model.ApiResponse
import com.google.gson.reflect.TypeToken

/**
 * Empty subclass; its only content is the type argument given to TypeToken.
 */
class InstructionFieldsType : TypeToken<ApiResponse<ApiInstructionFields>>()
