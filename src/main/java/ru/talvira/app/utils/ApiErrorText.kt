package ru.talvira.app.utils

import android.content.Context
import ru.talvira.api.model.ApiError

/**
 * The text of the backend's [error] to show the user: the text it carries, else its message; null
 * when there is no error or it has no text, so the caller shows its own.
 */
fun Context.getApiErrorText(error: ApiError?): String? =
    error?.let { (it.get() ?: it.message).nullIfBlank() }
