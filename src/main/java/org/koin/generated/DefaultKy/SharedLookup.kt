package org.koin.generated.DefaultKy

import kotlin.reflect.KClass

/**
 * The lookup every container-bound value uses: the first cached instance of the type, else the
 * type's registered factory, whose result is cached. When that fails, the same two steps run once
 * more in the scope from ServiceResolver6.resolveScope (the registrar run again).
 */
fun <T : Any> DiContainerHolder.resolveShared(type: KClass<T>): T {
    LoggerAuth.log("DI CONTAINER", "Запрошена зависимость с добавлением в контейнер - $type")
    return runCatching { lookIn(DiContainerHolder.getStore(this), type) }
        .getOrElse { lookIn(ServiceResolver6.resolveScope(this, this), type) }
}

private fun <T : Any> lookIn(store: ServiceContainer, type: KClass<T>): T {
    store.instances.firstOrNull { type.isInstance(it) }?.let {
        @Suppress("UNCHECKED_CAST")
        return it as T
    }
    val found = (store.factories[type] as? Function0<*>)?.invoke()
    if (!type.isInstance(found)) {
        throw ResolutionException(ServiceContainer.describeMissing(type.qualifiedName))
    }
    store.instances.add(found)
    @Suppress("UNCHECKED_CAST")
    return found as T
}
