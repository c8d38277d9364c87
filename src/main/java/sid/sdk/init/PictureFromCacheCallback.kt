/*
 * Takes the application scope from PictureCache's lazily held scopes and launches a
 * PictureDeliveryCoroutine with the URL and callback. The cast requires those scopes to be
 * DefaultCoroutineScopes.
 */
package sid.sdk.init

import kotlin.Unit
import kotlin.jvm.functions.Function0
import org.koin.generated.DefaultKy.DefaultCoroutineScopes
import org.koin.generated.DefaultKy.PictureCache
import org.koin.generated.DefaultKy.PictureDeliveryCoroutine
import unnamed.launchCoroutine

/**
 * Загружает изображение из кэша в корутине и передаёт результат в колбэк.
 */
private class PictureFromCacheCallback(
    private val url: String,
    private val deliver: (ByteArray?) -> Unit,
) : Function0<Unit> {
    override fun invoke() {
        (PictureCache.scopesLazy.value as DefaultCoroutineScopes).appScope()
            .launchCoroutine(block = PictureDeliveryCoroutine(deliver, url, null))
    }
}
