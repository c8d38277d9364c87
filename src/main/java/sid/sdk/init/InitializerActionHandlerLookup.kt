/*
 * Returns the shared IIIIlIIIIIIlIIIIII instance from the DI container and builds it if needed. It
 * reuses an instance already in the store's list, or else calls the factory registered under the
 * KClass and caches the result in that list. If the first store fails in any way, it repeats the
 * same lookup on the store from llllIl.do__2. An error there reaches the caller.
 */
package sid.sdk.init

import org.koin.generated.DefaultKy.IIIIIIIIIIIlI
import org.koin.generated.DefaultKy.IIIIIIlI
import org.koin.generated.DefaultKy.IIIIlIIIIIIlIIIIII
import org.koin.generated.DefaultKy.l1llll1ll
import org.koin.generated.DefaultKy.llIllllllllllIlll
import org.koin.generated.DefaultKy.llllIl
import org.koin.generated.DefaultKy.llllll1llIl1lllllll
import unnamed.logError

object InitializerActionHandlerLookup : () -> IIIIlIIIIIIlIIIIII {
    override fun invoke(): IIIIlIIIIIIlIIIIII {

        // Both attempts use this one scope.
        val scope = llIllllllllllIlll.do__2()
        val type = IIIIlIIIIIIlIIIIII::class

        logError(messageText = "Запрошена зависимость с добавлением в контейнер - ",
            param = type,
            tagText = "DI CONTAINER"
        )

        val result = runCatching {
            val store = l1llll1ll.do__2(scope)
            // If the list holds several matching objects, the earliest one wins.
            var instance = IIIIIIlI.if__2(store).firstOrNull { it is IIIIlIIIIIIlIIIIII }
            if (instance == null) {
                // A missing factory or a null result throws; runCatching catches it and the
                // fallback runs.
                val factory = IIIIIIlI.do__3(store)[type] as Function0<*>?
                instance = factory?.invoke()
                    ?: throw IIIIIIIIIIIlI(IIIIIIlI.do__2(type.qualifiedName))
                // Caching here lets the next call return at the firstOrNull check without calling
                // the factory again.
                IIIIIIlI.if__2(store).add(instance)
            }
            // A factory result of another type is rejected here, which also leads to the fallback.
            instance as? IIIIlIIIIIIlIIIIII
                ?: throw IIIIIIIIIIIlI(IIIIIIlI.do__2(type.qualifiedName))
        }

        // Fallback lookup when the first container could not provide the dependency
        if (result.exceptionOrNull() != null) {
            // The error message here is built from the Java class rather than the qualified name.
            val resolved = llllIl.do__2(scope, scope)
            var instance = IIIIIIlI.if__2(resolved).firstOrNull { it is IIIIlIIIIIIlIIIIII }
            if (instance == null) {
                val factory = IIIIIIlI.do__3(resolved)[type] as Function0<*>?
                instance = factory?.invoke()
                    ?: throw IIIIIIIIIIIlI(llllll1llIl1lllllll.do__2(IIIIlIIIIIIlIIIIII::class.java))
                IIIIIIlI.if__2(resolved).add(instance)
            }
            // This return leaves invoke directly; exceptions in this block are not caught.
            return instance as? IIIIlIIIIIIlIIIIII
                ?: throw IIIIIIIIIIIlI(llllll1llIl1lllllll.do__2(IIIIlIIIIIIlIIIIII::class.java))
        }

        // Reached only when the first attempt succeeded, so getOrThrow just returns the value.
        return result.getOrThrow()
    }
}
