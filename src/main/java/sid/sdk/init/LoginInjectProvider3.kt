/*
 * Looks up an IIIIlIIIIIIlIIIIII in the container from l1llll1ll.do__2, retrying in the one from
 * llllIl.do__2 if that attempt throws anything. In each container the list from IIIIIIlI.if__2 is
 * searched first. When that search finds nothing, the factory keyed by the class in IIIIIIlI.do__3
 * is called and its result is added to the list, which lets the list act as a cache across calls.
 * Only the second attempt's IIIIIIIIIIIlI reaches the caller.
 */
package sid.sdk.init

import kotlin.jvm.functions.Function0
import org.koin.generated.DefaultKy.IIIIIIIIIIIlI
import org.koin.generated.DefaultKy.IIIIIIlI
import org.koin.generated.DefaultKy.IIIIlIIIIIIlIIIIII
import org.koin.generated.DefaultKy.l1llll1ll
import org.koin.generated.DefaultKy.llIllllllllllIlll
import org.koin.generated.DefaultKy.llllIl
import org.koin.generated.DefaultKy.llllll1llIl1lllllll
import unnamed.LogUtils

object LoginInjectProvider3 : Function0<IIIIlIIIIIIlIIIIII> {
    override fun invoke(): IIIIlIIIIIIlIIIIII {
        val root = llIllllllllllIlll.do__2()
        LogUtils.log("Запрошена зависимость с добавлением в контейнер - ", IIIIlIIIIIIlIIIIII::class, "DI CONTAINER", null, 12)
        return runCatching {
            val localContainer = l1llll1ll.do__2(root)
            // The is check matches subtypes as well, so any object assignable to the type
            // satisfies the search.
            var existing = IIIIIIlI.if__2(localContainer).firstOrNull { it is IIIIlIIIIIIlIIIIII }
            if (existing == null) {
                // The factory runs only on a miss in the list, so each container builds the object
                // once per stored entry.
                val local = (IIIIIIlI.do__3(localContainer)[IIIIlIIIIIIlIIIIII::class] as Function0<*>?)?.invoke()
                existing = local
                    ?: throw IIIIIIIIIIIlI(IIIIIIlI.do__2(IIIIlIIIIIIlIIIIII::class.qualifiedName))

                IIIIIIlI.if__2(localContainer).add(existing)
            }
            // If the cast fails, the exception is caught and the fallback container is searched.
            existing as? IIIIlIIIIIIlIIIIII
                ?: throw IIIIIIIIIIIlI(IIIIIIlI.do__2(IIIIlIIIIIIlIIIIII::class.qualifiedName))
        }.getOrElse {
            // При ошибке ищем зависимость повторно в другом хранилище
            val delegate = llllIl.do__2(root, root)
            var existing = IIIIIIlI.if__2(delegate).firstOrNull { it is IIIIlIIIIIIlIIIIII }
            if (existing == null) {
                val localFactory = (IIIIIIlI.do__3(delegate)[IIIIlIIIIIIlIIIIII::class] as Function0<*>?)?.invoke()
                existing =
                    localFactory
                        ?: throw IIIIIIIIIIIlI(llllll1llIl1lllllll.do__2(IIIIlIIIIIIlIIIIII::class.java))
                // The new object is added before the cast below, so the list is updated even if
                // that cast throws.
                IIIIIIlI.if__2(delegate).add(existing)
            }
            existing as? IIIIlIIIIIIlIIIIII
                ?: throw IIIIIIIIIIIlI(llllll1llIl1lllllll.do__2(IIIIlIIIIIIlIIIIII::class.java))
        }
    }
}
