package sid.sdk.init

/**
 * Объявление публичных методов расширения для SID.
 */

/**
 * Выполняет [body], только если библиотека инициализирована; иначе сообщает об ошибке.
 */
public inline fun <T> SID.runIfInitialized(body: () -> T): T =
    if (isInitialized()) body() else {
        error("В начале инициализируйте библиотеку - SID.Initializer.initialize(application)")
    }

/**
 * Suspending counterpart of runIfInitialized with the same check and fallback.
 */
public suspend fun <T> SID.runIfInitializedSuspend(body: suspend () -> T): T =
    if (isInitialized()) body() else {
        error("В начале инициализируйте библиотеку - SID.Initializer.initialize(application)")
    }
