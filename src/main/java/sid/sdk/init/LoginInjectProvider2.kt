/*
 * Supplies an lIllllllllllllIlll from the DI containers and logs each request. The lookup is
 * two-tier: the container derived from root by l1llll1ll.do__2 is tried first, reusing any object
 * of the type already in its list or else creating one through the factory registered under the
 * class key and storing it. Any exception in that attempt repeats the same lookup against
 * llllIl.do__2(root, root). If that also finds nothing usable, IIIIIIIIIIIlI is thrown out of
 * invoke.
 */
package sid.sdk.init

import kotlin.jvm.functions.Function0
import org.koin.generated.DefaultKy.IIIIIIIIIIIlI
import org.koin.generated.DefaultKy.IIIIIIlI
import org.koin.generated.DefaultKy.l1llll1ll
import org.koin.generated.DefaultKy.lIllllllllllllIlll
import org.koin.generated.DefaultKy.llIllllllllllIlll
import org.koin.generated.DefaultKy.llllIl
import org.koin.generated.DefaultKy.llllll1llIl1lllllll
import unnamed.LogUtils

object LoginInjectProvider2 : Function0<lIllllllllllllIlll> {
    override fun invoke(): lIllllllllllllIlll {
        val root = llIllllllllllIlll.do__2()
        LogUtils.log("Запрошена зависимость с добавлением в контейнер - ", lIllllllllllllIlll::class, "DI CONTAINER", null, 12)
        return runCatching {
            val localContainer = l1llll1ll.do__2(root)
            // firstOrNull returns the earliest element of the right type, so an instance added by
            // an earlier call is reused rather than rebuilt.
            var existing = IIIIIIlI.if__2(localContainer).firstOrNull { it is lIllllllllllllIlll }
            if (existing == null) {
                // The map lookup is cast to a nullable Function0, so an absent entry yields null
                // instead of failing the cast.
                val local = (IIIIIIlI.do__3(localContainer)[lIllllllllllllIlll::class] as Function0<*>?)?.invoke()
                existing = local
                    ?: throw IIIIIIIIIIIlI(IIIIIIlI.do__2(lIllllllllllllIlll::class.qualifiedName))

                // The new object is stored before the type check below runs.
                IIIIIIlI.if__2(localContainer).add(existing)
            }
            existing as? lIllllllllllllIlll
                ?: throw IIIIIIIIIIIlI(IIIIIIlI.do__2(lIllllllllllllIlll::class.qualifiedName))
        }.getOrElse {
            // При ошибке ищем зависимость повторно в другом хранилище
            val delegate = llllIl.do__2(root, root)
            // Exceptions thrown from this block are not wrapped by runCatching and propagate out
            // of invoke.
            var existing = IIIIIIlI.if__2(delegate).firstOrNull { it is lIllllllllllllIlll }
            if (existing == null) {
                val localFactory = (IIIIIIlI.do__3(delegate)[lIllllllllllllIlll::class] as Function0<*>?)?.invoke()
                existing =
                    localFactory
                        ?: throw IIIIIIIIIIIlI(llllll1llIl1lllllll.do__2(lIllllllllllllIlll::class.java))
                // Adding the object to the fallback list lets later lookups that reach the
                // fallback find it directly.
                IIIIIIlI.if__2(delegate).add(existing)
            }
            existing as? lIllllllllllllIlll
                ?: throw IIIIIIIIIIIlI(llllll1llIl1lllllll.do__2(lIllllllllllllIlll::class.java))
        }
    }
}
