/*
 * ApiError whose payload is one string: get() returns it, errors is empty, and get(name) always
 * returns null.
 */
package unnamed

import ru.talvira.api.model.ApiError
import ru.talvira.api.model.FieldError

data class ApiErrorString(
    override val code: Int,
    override val message: String,
    val data: String
) : ApiError {
    override val errors: List<FieldError> = emptyList()
    override fun get(): String = data
    override fun get(name: String): String? = null
}
