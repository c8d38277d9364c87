/*
 * Lookup contract keyed by DependencyKey: implementations supply provider and binding lookups, and
 * the default methods build keys from classes and unwrap providers into instances or sets.
 */
package unnamed;

import java.util.Set;

/**
 * Интерфейс для запроса зависимостей
 * и разрешения внедрения.
 */
public interface DependencyResolver {

    /**
     * Поиск экземпляра зависимости по классу
     */
    default Object resolveClass(Class clazz) {
        // Wraps the class in a key and delegates to findInstance, so it returns null when nothing
        // is bound.
        DependencyKey key = DependencyKey.of(clazz);
        Object result = findInstance(key);
        return result;
    }

    /**
     * Поиск провайдера зависимости по ключу
     */
    DependencyProvider getProvider(DependencyKey key);

    DeferredBinding getBinding(DependencyKey key);

    /**
     * Returns null when findProvider finds nothing for the key, otherwise the provider's current
     * value.
     */
    default Object findInstance(DependencyKey key) {
        DependencyProvider provider = findProvider(key);
        if (provider == null) {
            return null;
        }
        return provider.get();
    }

    default DependencyProvider findProviderByClass(Class clazz) {
        return findProvider(DependencyKey.of(clazz));
    }

    DependencyProvider findProvider(DependencyKey key);

    default Set resolveAll(DependencyKey key) {
        // The provider's value is cast to Set, so the key must be bound to a provider that yields
        // a set.
        return (Set) getProvider(key).get();
    }
}
