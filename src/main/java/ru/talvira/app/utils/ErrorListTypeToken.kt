/*
 * Gson type token that carries the generic type List of FieldError for deserialization.
 */
package ru.talvira.app.utils

import com.google.gson.reflect.TypeToken
import ru.talvira.api.model.FieldError as ApiFieldError

class ErrorListTypeToken: TypeToken<List<ApiFieldError>>()
