package unnamed

import ru.talvira.api.model.ApiError
import ru.talvira.api.model.FieldError

/**
 * An error whose data maps a field name to its message; get(param) reads that map.
 */
data class ApiErrorMap(
    override val code: Int,
    override val message: String,
    val data: Map<String, String>
) : ApiError {
    override val errors: List<FieldError> = emptyList()
    override fun get(): String? = null
    override fun get(param: String): String? = data[param]
}
