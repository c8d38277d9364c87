package ru.talvira.api.util

import com.google.gson.JsonArray
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import ru.talvira.api.model.ApiError
import unnamed.ApiErrorCode
import unnamed.ApiErrorList
import unnamed.ApiErrorMap
import unnamed.ApiErrorString

/**
 * Deserializes errors as
 * "data": null                                     in [ApiErrorCode]       with fields: [code], [message]
 * "data": "..."                                    in [ApiErrorString]     with fields: [code], [message], [data]
 * "data": { [fieldName]: [fieldErrorMessage] }     in [ApiErrorMap]        with fields: [code], [message], [data]
 * "data": [ ... ]                                  in [ApiErrorList]       with fields: [code], [message], [data]
 *
 */
class ApiErrorDeserializer : JsonDeserializer<ApiError> {
    /**
     * A missing "data" key and a JSON null both fall through to ApiErrorCode, because neither
     * matches the array, object or primitive branches.
     */
    override fun deserialize(json: JsonElement, type: Type, context: JsonDeserializationContext): ApiError {
        val objectJson = json.asJsonObject
        // "code" and "message" must both be present; if either key is absent, the call on the null
        // lookup throws instead of yielding a default.
        val code = objectJson["code"].asInt
        val message = objectJson["message"].asString
        // A numeric or boolean "data" also lands in ApiErrorString as its text. Object values are
        // read with asString, so each is expected to be a scalar.
        when (val dataJson = objectJson["data"]) {
            is JsonArray -> return ApiErrorList(message, dataJson.decode(context), code)
            is JsonObject -> return ApiErrorMap(
                code = code,
                message = message,
                data = buildMap { dataJson.entrySet().forEach { put(it.key, it.value.asString) } }
            )
            is JsonPrimitive -> return ApiErrorString(
                code = code,
                message = message,
                data = dataJson.asString
            )
            else -> return ApiErrorCode(code, message)
        }
    }

    // Falls back to an empty list when the array can't be decoded
    private inline fun <reified T : Any> JsonElement.decode(context: JsonDeserializationContext): T = try {
        context.deserialize(
            this@decode,
            object : TypeToken<T>() {}.type
        )
    } catch (ignore: Throwable) {
        emptyList<T>() as T
    }
}
