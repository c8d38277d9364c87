/*
 * Resolves the TrustManagerProvider used by setupWebViewWithWhiteList, applying the same
 * initialization and lookup checks as the setupWebview lookup.
 */
package zaltafen.sdk.ui.utils.extensions

import di.DependencyContainer
import initialization.InitializationState
import security.TrustManagerProvider
import org.koin.core.Koin

/**
 * Получает [TrustManagerProvider] из Koin SDK для [setupWebViewWithWhiteList].
 */
internal object WhiteListTrustProviderLookup : () -> TrustManagerProvider {
    override fun invoke(): TrustManagerProvider {
        // Initialization is checked first, so an uninitialized SDK gets the setup guidance message
        // rather than the generic missing-class error.
        if (InitializationState.isNotInitialized()) {
            error(
                "Используйте SID.Initializer.initialize(application: Application, clientId: String) " +
                        "для инициализации библиотеки, прежде чем использовать методы."
            )
        }
        val koin: Koin? = DependencyContainer.instanceOrNull()
        return koin?.let { it.g().d().e(TrustManagerProvider::class, null, null) } as TrustManagerProvider?
            ?: error("Класс ${TrustManagerProvider::class.java} не инициализирован.}")
    }
}
