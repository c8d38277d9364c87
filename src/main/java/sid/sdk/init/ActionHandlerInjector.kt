/*
 * Resolves a dependency of a single type from a container, trying one store first and a second
 * scope if that fails. Each lookup returns an instance of the type already held in the store if
 * there is one. Otherwise it calls the factory registered for the type, adds the result to the
 * store and returns it. If neither gives an instance, it throws.
 */
package sid.sdk.init

import org.koin.generated.DefaultKy.IIIIIIIIIIIlI
import org.koin.generated.DefaultKy.IIIIIIlI
import org.koin.generated.DefaultKy.IIIIlIIIIIIlIIIIII
import org.koin.generated.DefaultKy.l1llll1ll
import org.koin.generated.DefaultKy.llIllllllllllIlll
import org.koin.generated.DefaultKy.llllIl
import org.koin.generated.DefaultKy.llllll1llIl1lllllll

import unnamed.CommonUtils

/**
 * Получает зависимость из основного хранилища контейнера,
 * а при ошибке - из запасного хранилища.
 * Созданный фабрикой экземпляр сохраняется в хранилище.
 */
object ActionHandlerInjector : () -> IIIIlIIIIIIlIIIIII {
    override operator fun invoke(): IIIIlIIIIIIlIIIIII {
        val container = llIllllllllllIlll.do__2()
        CommonUtils.logError(
            "Запрошена зависимость с добавлением в контейнер - ",
            IIIIlIIIIIIlIIIIII::class,
            "DI CONTAINER"
        )
        // runCatching captures any throw here, including a failed cast, so every failure leads to
        // the fallback below.
        val result = runCatching {
            val store = l1llll1ll.do__2(container)
            // Adding the factory's result to the store lets later calls reuse that instance
            // instead of creating another.
            val resolved = IIIIIIlI.if__2(store)
                    .firstOrNull { it is IIIIlIIIIIIlIIIIII }
                    ?: (IIIIIIlI.do__3(store)[IIIIlIIIIIIlIIIIII::class] as (() -> Any?)?)
                        ?.invoke()
                        ?.also { IIIIIIlI.if__2(store).add(it) }
                    ?: throw IIIIIIIIIIIlI(IIIIIIlI.do__2(IIIIlIIIIIIlIIIIII::class.qualifiedName))
            resolved as? IIIIlIIIIIIlIIIIII
                    ?: throw IIIIIIIIIIIlI(IIIIIIlI.do__2(IIIIlIIIIIIlIIIIII::class.qualifiedName))
        }
        if (result.exceptionOrNull() != null) {
            // The fallback scope is built from the container passed twice and searched in the same
            // order.
            val scope = llllIl.do__2(container, container)
            val resolved = IIIIIIlI.if__2(scope)
                    .firstOrNull { it is IIIIlIIIIIIlIIIIII }
                    ?: (IIIIIIlI.do__3(scope)[IIIIlIIIIIIlIIIIII::class] as (() -> Any?)?)
                        ?.invoke()
                        ?.also { IIIIIIlI.if__2(scope).add(it) }
                    ?: throw IIIIIIIIIIIlI(llllll1llIl1lllllll.do__2(IIIIlIIIIIIlIIIIII::class.java))
            return resolved as? IIIIlIIIIIIlIIIIII
                    ?: throw IIIIIIIIIIIlI(llllll1llIl1lllllll.do__2(IIIIlIIIIIIlIIIIII::class.java))
        }
        // Reached only on success, so getOrThrow returns the value from the first store.
        return result.getOrThrow()
    }
}
