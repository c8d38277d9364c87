/*
 * Helpers that wrap an action in an AsyncHelper on the main (UI) or the default background
 * dispatcher; the safe variants return the helper unstarted for caller setup, while async and
 * asyncUI attach the default error handling and return run()'s Deferred.
 */
package ru.cyrafen.talvira.utils

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers

fun <T> safeAsyncUI(action: suspend () -> T): AsyncHelper<T> =
    AsyncHelper(Dispatchers.Main, action)

fun <T> safeAsync(action: suspend () -> T): AsyncHelper<T> =
    AsyncHelper(Dispatchers.Default, action)

// Errors go to the default handler and the result becomes null
fun <T> asyncUI(action: suspend () -> T): Deferred<T> =
    AsyncHelper(Dispatchers.Main, action)
        .onError { AsyncHelper.DEFAULT_ERROR_HANDLER(it).so(null) }
        .run()

/**
 * Background counterpart of asyncUI, with the same error handling, on Dispatchers.Default.
 */
fun <T> async(action: suspend () -> T): Deferred<T> =
    AsyncHelper(Dispatchers.Default, action)
        .onError { AsyncHelper.DEFAULT_ERROR_HANDLER(it).so(null) }
        .run()
