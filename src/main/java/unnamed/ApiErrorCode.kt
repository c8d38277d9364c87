/*
 * A minimal ApiError that carries only a numeric code and a message. Its errors list is always
 * empty and both get lookups return null. Equality, hashing and printing use code and message
 * alone.
 */
package unnamed

import ru.talvira.api.model.ApiError

class ApiErrorCode(override val code: Int, override val message: String) : ApiError {

    override val errors: List<Nothing> = emptyList()

    override fun get(key: String): String? {
        return null
    }

    override fun get(): String? {
        return null
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ApiErrorCode) return false

        if (code != other.code) return false
        if (message != other.message) return false

        return true
    }

    /**
     * This is the usual 31-multiplier hash over code and then message, which keeps it consistent
     * with equals.
     */
    override fun hashCode(): Int {
        var result = code
        result = 31 * result + message.hashCode()
        return result
    }

    override fun toString(): String {
        return "ApiErrorCode(" +
                "code=$code, " +
                "message=$message" +
                ")"
    }
}
