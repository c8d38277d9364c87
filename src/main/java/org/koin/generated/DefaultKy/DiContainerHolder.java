/*
 * Single shared holder of one ServiceContainer. init registers dependencies through
 * LazyDependencyRegistrar, and getOrLogError logs each request under the DI CONTAINER tag before
 * the store resolves the class.
 */
package org.koin.generated.DefaultKy;

import kotlin.reflect.KClass;

public final class DiContainerHolder {
    public static final DiContainerHolder INSTANCE = new DiContainerHolder();
    public final ServiceContainer store = new ServiceContainer();

    public static final ServiceContainer getStore(DiContainerHolder diContainerHolder) {
        return diContainerHolder.store;
    }

    public static void init() {
        LazyDependencyRegistrar.registerDependencies();
    }

    public final Object getOrLogError(KClass kClass) {
        // A null class fails here with NullPointerException before anything is logged.
        kClass.getClass();
        LoggerAuth.INSTANCE.log("DI CONTAINER", "Запрошена зависимость без добавления с ошибкой - " + kClass);
        return this.store.resolve(kClass);
    }
}
