/*
 * Resolves the TrustManagerProvider that setupWebview loads lazily, failing with an error when the
 * SDK is not initialized or when the Koin container or the provider is absent.
 */
package zaltafen.sdk.ui.utils.extensions

import di.DependencyContainer
import initialization.InitializationState
import security.TrustManagerProvider
import org.koin.core.Koin

/**
 * Получает [TrustManagerProvider] из Koin SDK для [setupWebview].
 */
internal object WebviewTrustProviderLookup : () -> TrustManagerProvider {
    override fun invoke(): TrustManagerProvider {
        if (InitializationState.isNotInitialized()) {
            error(
                "Используйте SID.Initializer.initialize(application: Application, clientId: String) " +
                        "для инициализации библиотеки, прежде чем использовать методы."
            )
        }
        // A missing container falls through to the same error as a null provider.
        val koin: Koin? = DependencyContainer.instanceOrNull()
        return koin?.let { it.g().d().e(TrustManagerProvider::class, null, null) } as TrustManagerProvider?
            ?: error("Класс ${TrustManagerProvider::class.java} не инициализирован.}")
    }
}
