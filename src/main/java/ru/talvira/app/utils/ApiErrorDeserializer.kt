/*
 * Builds an ApiError from a JSON object by reading its code and message and picking one of four
 * private data classes by the shape of the data field. An array becomes field errors, an object
 * becomes a string map read through get(param), and a primitive becomes a string read through
 * get(). An absent or JSON null field keeps only the code and message. Each class answers just its
 * own accessor and returns null or an empty list from the rest.
 */
package ru.talvira.app.utils

import com.google.gson.JsonArray
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import java.lang.reflect.Type
import ru.talvira.api.model.ApiError
import ru.talvira.api.model.FieldError as ApiFieldError

class ApiErrorDeserializer : JsonDeserializer<ApiError> {
  override fun deserialize(value: JsonElement, type: Type, context: JsonDeserializationContext): ApiError {
    // A missing or null code or message, or a value that is not an object, makes this throw rather
    // than return an error.
    val obj = value.asJsonObject
    val code = obj["code"].asInt
    val message = obj["message"].asString
    val data = obj["data"]
    return when (data) {
      // Field errors that cannot be parsed fall back to an empty list
      is JsonArray ->
        ApiErrorList(code, message, runCatching { context.deserialize<List<ApiFieldError>>(data, ErrorListTypeToken().type) }.getOrDefault(emptyList()))
      is JsonObject -> {
        // Values are read with asString, so a nested object value throws; {"email":"taken"} maps
        // email to taken.
        val dataMap = data.entrySet().associate { it.key to it.value.asString }
        ApiErrorMap(code, message, dataMap)
      }
      is JsonPrimitive ->
        ApiErrorString(code, message, data.asString)
      else ->
        ApiErrorCode(code, message)
    }
  }

  private data class ApiErrorCode(
    override val code: Int,
    override val message: String): ApiError
  {
    override val errors: List<ApiFieldError> = emptyList()

    override fun get(): Nothing? = null
    override fun get(param: String): Nothing? = null
  }

  private data class ApiErrorList(
    override val code: Int,
    override val message: String,
    override val errors: List<ApiFieldError>): ApiError
  {
    override fun get(): Nothing? = null
    override fun get(param: String): Nothing? = null
  }

  private data class ApiErrorMap(
    override val code: Int,
    override val message: String,
    private val data: Map<String, Any>): ApiError
  {
    override val errors: List<ApiFieldError> = emptyList()

    override fun get(): Nothing? = null

    override fun get(param: String): String? {
      return data[param]?.toString()
    }
  }

  private data class ApiErrorString(
    override val code: Int,
    override val message: String,
    private val data: String): ApiError
  {
    override val errors: List<ApiFieldError> = emptyList()

    override fun get(): String = data
    override fun get(param: String): Nothing? = null
  }
}
