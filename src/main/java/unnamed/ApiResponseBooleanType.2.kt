package unnamed

import ru.talvira.api.model.ApiResponse

/**
 * Concrete type arguments on the superclass stay readable at runtime despite erasure.
 */
internal class ApiResponseBooleanType : TypeHolder<ApiResponse<Boolean>>()
