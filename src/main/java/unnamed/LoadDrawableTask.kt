package unnamed

import android.graphics.drawable.Drawable
import com.bumptech.glide.RequestBuilder
import kotlinx.coroutines.CoroutineScope

/** Loads [request] and waits for the drawable (run off the main thread). */
class LoadDrawableTask(
    private val request: RequestBuilder<Drawable>,
    private val continuation: Any?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Drawable? {
    override suspend fun invoke(scope: CoroutineScope): Drawable? = request.submit().get()
}
