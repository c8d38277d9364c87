package unnamed

import ru.talvira.api.model.ApiResponse

/** Carries the generic type ApiResponse<Boolean>. */
class BooleanApiResponseHolder : TypeHolder<ApiResponse<Boolean>>()
