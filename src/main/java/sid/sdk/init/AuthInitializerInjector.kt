/*
 * Resolves an AuthInitializer for callers that treat this object as a no-argument function, using
 * the container returned by ContainerProvider. Each scope holds a mutable list of instances and a
 * map of factories keyed by class, so the first instance created is the one later calls find. The
 * two lookup passes differ only in which scope they use and which helper builds the not-found
 * message.
 */
package sid.sdk.init

import kotlin.jvm.functions.Function0
import org.koin.generated.DefaultKy.AuthInitializer
import org.koin.generated.DefaultKy.ClassNameHelper
import org.koin.generated.DefaultKy.ContainerProvider
import org.koin.generated.DefaultKy.DependencyScope
import org.koin.generated.DefaultKy.ResolutionException
import org.koin.generated.DefaultKy.ScopeResolver
import org.koin.generated.DefaultKy.ServiceContainer
import unnamed.CommonUtils

/**
 * Ленивый провайдер зависимости AuthInitializer.
 *
 * 1. Ищем готовый экземпляр в области контейнера; если его нет — создаём фабрикой и запоминаем.
 * 2. Если это не удалось, повторяем поиск в запасной области; ошибка там пробрасывается сразу.
 */
object AuthInitializerInjector : Function0<AuthInitializer> {
    override fun invoke(): AuthInitializer {
        val container = ContainerProvider.getContainer()
        val dependencyClass = AuthInitializer::class
        // Logs the requested class under the DI CONTAINER tag before any lookup, so every call is
        // logged whether or not it succeeds.
        CommonUtils.logDebug(
            "\u0417\u0430\u043f\u0440\u043e\u0448\u0435\u043d\u0430 \u0437\u0430\u0432\u0438\u0441\u0438\u043c\u043e\u0441\u0442\u044c \u0441 \u0434\u043e\u0431\u0430\u0432\u043b\u0435\u043d\u0438\u0435\u043c \u0432 \u043a\u043e\u043d\u0442\u0435\u0439\u043d\u0435\u0440 - ",
            dependencyClass,
            "DI CONTAINER",
            null,
        )
        // Every throwable inside is caught instead of thrown, including a ResolutionException for
        // a missing factory or a wrong type and anything the factory itself throws.
        val result = runCatching {
            val scope = ServiceContainer.scopeOf(container)
            // The first entry that is an AuthInitializer wins, and entries of other types are
            // skipped.
            var instance = DependencyScope.instancesOf(scope).firstOrNull { it is AuthInitializer }
            if (instance == null) {
                // A missing factory and a factory that returns null both end in
                // ResolutionException.
                val factory = DependencyScope.factoriesOf(scope)[AuthInitializer::class] as Function0<*>?
                instance = factory?.invoke()
                    ?: throw ResolutionException(DependencyScope.notFoundMessage(AuthInitializer::class.qualifiedName))
                // Storing the new object lets the next call find it in the list, so the factory is
                // not called again.
                DependencyScope.instancesOf(scope).add(instance)
            }
            instance as? AuthInitializer
                ?: throw ResolutionException(DependencyScope.notFoundMessage(AuthInitializer::class.qualifiedName))
        }
        // A failure of any kind in the primary scope leads here, and its original exception is
        // discarded.
        if (result.exceptionOrNull() != null) {
            val fallbackScope = ScopeResolver.resolveScope(container, container)
            var instance = DependencyScope.instancesOf(fallbackScope).firstOrNull { it is AuthInitializer }
            if (instance == null) {
                val factory = DependencyScope.factoriesOf(fallbackScope)[AuthInitializer::class] as Function0<*>?
                instance = factory?.invoke()
                    ?: throw ResolutionException(ClassNameHelper.notFoundMessage(AuthInitializer::class.java))
                DependencyScope.instancesOf(fallbackScope).add(instance)
            }
            return instance as? AuthInitializer
                ?: throw ResolutionException(ClassNameHelper.notFoundMessage(AuthInitializer::class.java))
        }
        // This is reached only on success, so getOrThrow returns the instance found or created
        // above.
        return result.getOrThrow()
    }
}
