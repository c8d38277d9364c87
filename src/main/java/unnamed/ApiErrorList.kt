package unnamed

import ru.talvira.api.model.ApiError
import ru.talvira.api.model.FieldError

/**
 * An error whose data is a list of field errors; both lookups return null.
 */
data class ApiErrorList(
    override val message: String,
    val data: List<FieldError>,
    override val code: Int
) : ApiError {
    override val errors: List<FieldError> get() = data
    override fun get(): String? = null
    override fun get(param: String): String? = null
}
