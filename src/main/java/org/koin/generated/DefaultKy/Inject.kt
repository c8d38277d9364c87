package org.koin.generated.DefaultKy

/**
 * Ленивое получение зависимости из DI-контейнера SDK (DiContainerHolder).
 *
 * The dependency is resolved on first read, so a property declared with `by inject()` may be
 * created before LazyDependencyRegistrar has registered its factory.
 */
inline fun <reified T : Any> inject(): Lazy<T> = lazy {
    DiContainerHolder.INSTANCE.getOrLogError(T::class) as T
}
