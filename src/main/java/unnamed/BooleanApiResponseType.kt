package unnamed

import ru.talvira.api.model.ApiResponse

/**
 * The subclass records ApiResponse<Boolean> in its generic superclass, where reflection can read
 * it despite erasure.
 */
class BooleanApiResponseType : TypeHolder<ApiResponse<Boolean>>()
