package ru.talvira.app.utils

import com.google.gson.reflect.TypeToken
import ru.talvira.app.model.api.ApiFieldError

/**
 * Subclassing keeps the List element type visible to Gson at runtime.
 */
class ErrorListTypeToken: TypeToken<List<ApiFieldError>>()
