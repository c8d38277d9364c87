/*
 * Supplies the application Context to the library, resolving it once from the dependency container
 * and caching it.
 */
@file:JvmName("SIDDefaultsKt")

package zaltafen.sdk.global.models

import android.content.Context
import initialization.InitCheck
import di.KoinHolder
import org.koin.core.Koin

/**
 * Lazy and synchronized, so the initialization check and lookup run only on first use; if the
 * initializer throws, the next call tries again.
 */
private val appContext: Context by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
    check(!InitCheck.isNotInitialized()) {

        "Используйте SID.Initializer.initialize(application: Application, clientId: String) для инициализации библиотеки, прежде чем использовать методы."
    }

    val kn: Koin? = KoinHolder.getKoin()

    val instanceCount = kn?.g()

    val vo = instanceCount?.d()

    val e: Context? = vo?.e(Context::class, null, null)

    e ?: throw IllegalStateException("Класс ${Context::class.java} не инициализирован.}")
}

fun getContext(): Context = appContext
