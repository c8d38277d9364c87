/*
 * Loads remote images through one shared Coil ImageLoader that keeps decoded images in a 10 MB
 * memory cache and files in a 10 MB disk cache. A composable wraps Coil's AsyncImage with that
 * loader. Two getPictureFromCache variants return a Bitmap by trying memory, then disk, then a
 * real request. The loader, the Context and the coroutine scopes are all taken lazily from the
 * SDK's Koin container, so each one throws if the SDK was not initialized before first use. The
 * loader is built once under a lock and then reused.
 */
package zaltafen.sdk.ui.utils.extensions

import android.content.Context
import android.graphics.Bitmap

import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.DefaultAlpha
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.core.graphics.drawable.toBitmap

import coil.ImageLoader
import coil.compose.AsyncImagePainter
import coil.disk.DiskCache
import coil.memory.MemoryCache
import coil.request.CachePolicy
import coil.request.ImageRequest

import kotlinx.coroutines.launch

import okhttp3.OkHttpClient

/**
 * Every display parameter goes straight to Coil's AsyncImage; only the request and the loader are
 * set here. The request uses the application context and crossfades from placeholder to result.
 * fallback defaults to the error painter unless a separate one is passed.
 */
@Composable
fun AsyncImageWithCache(
    link: String,
    contentDescription: String,
    modifier: Modifier = Modifier,
    placeholder: Painter? = null,
    error: Painter? = null,
    fallback: Painter? = error,
    onLoading: ((AsyncImagePainter.State.Loading) -> Unit)? = null,
    onSuccess: ((AsyncImagePainter.State.Success) -> Unit)? = null,
    onError: ((AsyncImagePainter.State.Error) -> Unit)? = null,
    alignment: Alignment = Alignment.Center,
    contentScale: ContentScale = ContentScale.Fit,
    alpha: Float = DefaultAlpha,
    colorFilter: ColorFilter? = null,
    filterQuality: FilterQuality = FilterQuality.Low,
) {
    val localContext = LocalContext.current
    coil.compose.AsyncImage(
        model = ImageRequest.Builder(localContext.applicationContext)
            .data(link)
            .crossfade(true)
            .build(),
        contentDescription = contentDescription,
        imageLoader = imageLoaderWithCache(),
        modifier = modifier,
        placeholder = placeholder,
        error = error,
        fallback = fallback,
        onLoading = onLoading,
        onSuccess = onSuccess,
        onError = onError,
        alignment = alignment,
        contentScale = contentScale,
        alpha = alpha,
        colorFilter = colorFilter,
        filterQuality = filterQuality,
    )
}

suspend fun getPictureFromCache(url: String): Bitmap? {
    var bitmap: Bitmap? = null
    // Looks up the memory cache with the raw URL as key; a miss or an absent cache leaves bitmap
    // null.
    imageLoaderWithCache().memoryCache?.get(coil.memory.MemoryCache.Key(url))?.bitmap?.let {
        bitmap = it
    }
    if (bitmap == null) {
        // Reached only on a memory miss; use closes the disk snapshot once it has been read.
        imageLoaderWithCache().diskCache?.get(url)?.use { snapshot ->
            snapshot.data.toBitmap()?.let { bitmap = it }
        }
    }
    if (bitmap == null) {
        // Last resort: runs a full request through the same loader, which has both cache policies
        // enabled, so a successful load can also fill the caches.
        val imageRequest = ImageRequest.Builder(context).data(url).build()
        imageLoaderWithCache().execute(imageRequest).drawable?.let {
            bitmap = it.toBitmap()
        }
    }
    // Null when none of the three steps produced an image.
    return bitmap
}

/**
 * Callback variant for non-suspending callers: it launches the suspending lookup on the SDK's IO
 * scope and invokes result there, not on the caller's thread. The scope object must be a
 * DefaultCoroutineScopes, or the cast throws.
 */
fun getPictureFromCache(url: String, result: (Bitmap?) -> Unit) {
    (coroutineScopes as zaltafen.sdk.internal.DefaultCoroutineScopes).ioScope.launch {
        result.invoke(getPictureFromCache(url))
    }
}

/**
 * Общий [ImageLoader] с кешем в памяти и на диске
 */
private var imageLoader: ImageLoader? = null

@Synchronized
fun imageLoaderWithCache(): ImageLoader {
    val loader = imageLoader ?: ImageLoader.Builder(context).apply {
        // Both builder dependencies are local lazy delegates, resolved only when okHttpClient
        // below reads them. Each throws IllegalStateException if the SDK is uninitialized or Koin
        // lacks the type.
        val okHttpClientBuilder: OkHttpClient.Builder by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            if (zaltafen.sdk.internal.isNotInitialized) {
                error("Используйте SID.Initializer.initialize(application: Application, clientId: String) для инициализации библиотеки, прежде чем использовать методы.")
            } else {
                zaltafen.sdk.internal.koin?.getOrNull<OkHttpClient.Builder>()
                    ?: error("Класс ${OkHttpClient.Builder::class.java} не инициализирован.}")
            }
        }
        val httpClientProvider: zaltafen.sdk.internal.HttpClientProvider by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            if (zaltafen.sdk.internal.isNotInitialized) {
                error("Используйте SID.Initializer.initialize(application: Application, clientId: String) для инициализации библиотеки, прежде чем использовать методы.")
            } else {
                zaltafen.sdk.internal.koin?.getOrNull<zaltafen.sdk.internal.HttpClientProvider>()
                    ?: error("Класс ${zaltafen.sdk.internal.HttpClientProvider::class.java} не инициализирован.}")
            }
        }
        // The SDK's provider configures the shared OkHttp builder, so image downloads use the same
        // client setup. The provider must be a DefaultHttpClientProvider, or the cast fails.
        okHttpClient(
            (httpClientProvider as zaltafen.sdk.internal.DefaultHttpClientProvider)
                .configure(okHttpClientBuilder)
                .build()
        )
        memoryCachePolicy(CachePolicy.ENABLED)
        // 10485760 bytes is 10 × 1024 × 1024; strong references keep entries held until the size
        // limit evicts them.
        memoryCache {
            // 10 МБ
            MemoryCache.Builder(context)
                .maxSizeBytes(10485760)
                .strongReferencesEnabled(true)
                .build()
        }
        diskCachePolicy(CachePolicy.ENABLED)
        // Files live under the app cache directory in sid_image_cache, where the system may clear
        // them.
        diskCache {
            // 10 МБ в каталоге кеша приложения
            DiskCache.Builder()
                .directory(context.cacheDir.resolve("sid_image_cache"))
                .maxSizeBytes(10485760L)
                .build()
        }
        // HTTP cache headers are ignored, so a cached image is reused even if the server marks it
        // as expired or uncacheable.
        respectCacheHeaders(false)
    }.build()
    // Storing the loader makes every later call return this same instance.
    imageLoader = loader
    return loader
}

/**
 * Resolved once, on first access, from Koin. The loader builder and the network fallback both
 * depend on it, so they fail with this error before SDK initialization.
 */
private val context: Context by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
    if (zaltafen.sdk.internal.isNotInitialized) {
        error("Используйте SID.Initializer.initialize(application: Application, clientId: String) для инициализации библиотеки, прежде чем использовать методы.")
    } else {
        zaltafen.sdk.internal.koin?.getOrNull<Context>()
            ?: error("Класс ${Context::class.java} не инициализирован.}")
    }
}

/**
 * Only the callback variant of getPictureFromCache reads this.
 */
private val coroutineScopes: zaltafen.sdk.internal.CoroutineScopes by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
    if (zaltafen.sdk.internal.isNotInitialized) {
        error("Используйте SID.Initializer.initialize(application: Application, clientId: String) для инициализации библиотеки, прежде чем использовать методы.")
    } else {
        zaltafen.sdk.internal.koin?.getOrNull<zaltafen.sdk.internal.CoroutineScopes>()
            ?: error("Класс ${zaltafen.sdk.internal.CoroutineScopes::class.java} не инициализирован.}")
    }
}
