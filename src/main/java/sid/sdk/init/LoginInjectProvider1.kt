/*
 * Resolves an I1IIIII1II instance on request. It first logs the request, then searches the
 * instance list of the container from l1llll1ll.do__2 for an object of that type. If none is
 * found, it invokes the factory stored under the class key in that container's map and appends the
 * result to the list, so the next call finds it there. Any exception in this path switches to the
 * same search in the container from llllIl.do__2, and failures there propagate to the caller as
 * IIIIIIIIIIIlI.
 */
package sid.sdk.init

import kotlin.jvm.functions.Function0
import org.koin.generated.DefaultKy.I1IIIII1II
import org.koin.generated.DefaultKy.IIIIIIIIIIIlI
import org.koin.generated.DefaultKy.IIIIIIlI
import org.koin.generated.DefaultKy.l1llll1ll
import org.koin.generated.DefaultKy.llIllllllllllIlll
import org.koin.generated.DefaultKy.llllIl
import org.koin.generated.DefaultKy.llllll1llIl1lllllll
import unnamed.LogUtils

object LoginInjectProvider1 : Function0<I1IIIII1II> {
    override fun invoke(): I1IIIII1II {
        // root is fetched once and shared by both the primary lookup and the fallback lookup.
        val root = llIllllllllllIlll.do__2()
        LogUtils.log("Запрошена зависимость с добавлением в контейнер - ", I1IIIII1II::class, "DI CONTAINER", null, 12)
        return runCatching {
            val localContainer = l1llll1ll.do__2(root)
            var existing = IIIIIIlI.if__2(localContainer).firstOrNull { it is I1IIIII1II }
            if (existing == null) {
                // A missing key and a factory that returns null both reach the throw below, and
                // runCatching turns that throw into the fallback.
                val local = (IIIIIIlI.do__3(localContainer)[I1IIIII1II::class] as Function0<*>?)?.invoke()
                existing = local
                    ?: throw IIIIIIIIIIIlI(IIIIIIlI.do__2(I1IIIII1II::class.qualifiedName))

                IIIIIIlI.if__2(localContainer).add(existing)
            }
            // This cast can fail only when the factory produced some other type; that failure also
            // goes to the fallback.
            existing as? I1IIIII1II
                ?: throw IIIIIIIIIIIlI(IIIIIIlI.do__2(I1IIIII1II::class.qualifiedName))
        }.getOrElse {
            // При ошибке ищем зависимость повторно в другом хранилище
            val delegate = llllIl.do__2(root, root)
            var existing = IIIIIIlI.if__2(delegate).firstOrNull { it is I1IIIII1II }
            if (existing == null) {
                val localFactory = (IIIIIIlI.do__3(delegate)[I1IIIII1II::class] as Function0<*>?)?.invoke()
                // This error message is built from the Java class, while the primary path builds
                // it from the qualified name.
                existing = localFactory ?: throw IIIIIIIIIIIlI(
                    llllll1llIl1lllllll.do__2(
                        I1IIIII1II::class.java
                    )
                )
                IIIIIIlI.if__2(delegate).add(existing)
            }
            existing as? I1IIIII1II
                ?: throw IIIIIIIIIIIlI(llllll1llIl1lllllll.do__2(I1IIIII1II::class.java))
        }
    }
}
