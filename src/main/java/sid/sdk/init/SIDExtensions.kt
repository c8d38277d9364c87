package sid.sdk.init

import unnamed.throwIllegalState

/**
 * Объявление публичных методов расширения для SID.
 */

/**
 * Выполняет [body], только если библиотека инициализирована; иначе сообщает об ошибке и возвращает null.
 */
public inline fun <T> SID.runIfInitialized(body: () -> T): T? =
    if (isInitialized) body() else {
        // Null is returned only if throwIllegalState returns instead of throwing.
        throwIllegalState("В начале инициализируйте библиотеку - SID.Initializer.initialize(application)")
        null
    }

/**
 * Suspending counterpart of runIfInitialized with the same check and fallback.
 */
public suspend fun <T> SID.runIfInitializedSuspend(body: suspend () -> T): T? =
    if (isInitialized) body() else {
        throwIllegalState("В начале инициализируйте библиотеку - SID.Initializer.initialize(application)")
        null
    }
