/*
 * Loads remote images into ImageView widgets through Glide, and preloads them as Drawables on
 * coroutines. Product, image-info, hash and path inputs are each turned into a URL, directly or
 * through loadImageInfo, by the functions in ImageHelperKt. They then go to loadImage, which
 * either starts a Glide request or shows a fallback resource when no URL can be formed. Sized URLs
 * take their size segment from ImageSize, which depends on screen density. Requests are bound to
 * the application rather than to a screen.
 */
package ru.talvira.app.utils.image

import android.app.Application
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.Log
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.FutureTarget
import com.bumptech.glide.request.RequestOptions
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.talvira.api.model.ApiImageInfo
import ru.talvira.api.model.ProductSummary
import ru.talvira.app.R
import ru.talvira.app.utils.asyncIo

class ImageHelper(private val application: Application) {

    /**
     * Each size returns the larger value only for densities above 320 dpi, so a 480 dpi screen
     * asks for Thumbnail "256" while exactly 320 dpi still gets "128".
     */
    enum class ImageSize {
        Thumbnail {
            override fun sizeFor(context: Context) = when (context.resources.displayMetrics.densityDpi) {
                in (320 + 1)..Int.MAX_VALUE -> "256"
                else -> "128"
            }
        },
        Listing {
            override fun sizeFor(context: Context) = when (context.resources.displayMetrics.densityDpi) {
                in (320 + 1)..Int.MAX_VALUE -> "512"
                else -> "256"
            }
        },
        Gallery {
            override fun sizeFor(context: Context) = when (context.resources.displayMetrics.densityDpi) {
                in (320 + 1)..Int.MAX_VALUE -> "1024"
                else -> "512"
            }
        };

        /**
         * The returned text becomes a path segment in Context.mediaUrlForSize.
         */
        abstract fun sizeFor(context: Context): String
    }

    /**
     * Returns null when the hash is not exactly 32 characters, because hashPath rejects it, and
     * loadImage then shows the empty resource.
     */
    private fun imageUrl(size: ImageSize, hash: String): String? {
        return application.mediaUrlForSize(size, hash)
    }

    /**
     * Only the product's first image is used; a null or empty list leaves image null, so
     * loadImageInfo shows V2 without starting a request.
     */
    fun loadProductImage(
        imageView: ImageView,
        product: ProductSummary,
        size: ImageSize = ImageSize.Thumbnail,
        requestOptions: RequestOptions? = null,
    ) = loadImageInfo(
        imageView = imageView,
        image = product.imageInfos?.firstOrNull(),
        size = size,
        emptyImageResId = R.drawable.V2,
        placeHolder = R.drawable.V2,
        requestOptions = requestOptions,
    )

    fun loadImage(
        imageView: ImageView,
        url: String?,
        emptyImageResId: Int = R.drawable.U2,
        placeHolder: Int = R.drawable.U2,
        requestOptions: RequestOptions? = null
    ): RequestBuilder<Drawable>? {
        // Null or blank URLs never reach Glide: the fallback is set directly and null is returned,
        // so callers can tell that no request started.
        return if (!url.isNullOrBlank()) {
            val builder = if (requestOptions != null) {
                Glide.with(application).load(url).apply(requestOptions)
            } else {
                Glide.with(application).load(url)
            }.placeholder(placeHolder).error(emptyImageResId)
            // The load is started before returning, so callers receive a builder whose request is
            // already running.
            builder.into(imageView)
            builder
        } else {
            imageView.setImageResource(emptyImageResId)
            null
        }
    }

    /**
     * Falls back to emptyImageResId when the hash is not exactly 32 characters, since
     * mediaUrlForHash then returns null.
     */
    fun loadImageByHash(
        imageView: ImageView,
        hash: String?,
        emptyImageResId: Int = R.drawable.U2,
        placeHolder: Int = R.drawable.C1,
        requestOptions: RequestOptions? = null
    ): RequestBuilder<Drawable>? {
        return loadImage(
            imageView = imageView,
            url = mediaUrlForHash(hash),
            emptyImageResId = emptyImageResId,
            placeHolder = placeHolder,
            requestOptions = requestOptions
        )
    }

    /**
     * The path is appended under /media/ as given; a null or blank path shows the empty resource.
     */
    fun loadImageByPath(
        imageView: ImageView,
        path: String?,
        emptyImageResId: Int = R.drawable.U2,
        placeHolder: Int = R.drawable.C1,
        requestOptions: RequestOptions? = null
    ): RequestBuilder<Drawable>? {
        return loadImage(
            imageView = imageView,
            url = mediaPath(path),
            emptyImageResId = emptyImageResId,
            placeHolder = placeHolder,
            requestOptions = requestOptions,
        )
    }

    fun loadImageInfo(
        imageView: ImageView,
        image: ApiImageInfo?,
        size: ImageSize = ImageSize.Listing,
        emptyImageResId: Int = R.drawable.V2,
        placeHolder: Int = R.drawable.V2,
        requestOptions: RequestOptions? = null
    ): RequestBuilder<Drawable>? {
        if (image == null) {
            imageView.setImageResource(emptyImageResId)
            return null
        }
        // The url field only decides whether an image exists; the address actually loaded is built
        // from hash and size, e.g. a Listing image at 480 dpi uses the 512 segment.
        return if (!image.url.isNullOrBlank()) {
            loadImage(
                imageView = imageView,
                url = imageUrl(size = size, hash = image.hash),
                emptyImageResId = emptyImageResId,
                placeHolder = placeHolder,
                requestOptions = requestOptions,
            )
        } else {
            imageView.setImageResource(emptyImageResId)
            null
        }
    }

    /**
     * Preload image with specified [url].
     *
     * @return Underlying image [Drawable]
     */
    suspend fun preloadImage(
        diskCacheStrategy: DiskCacheStrategy,
        url: String,
    ): Drawable = preload(diskCacheStrategy, listOf(url), String::toString) { submit() }.single()

    /**
     * Preload images with specified [urls].
     *
     * @return List of underlying images [Drawable]s
     */
    suspend fun preloadImages(
        diskCacheStrategy: DiskCacheStrategy,
        urls: Collection<String>,
    ): List<Drawable> {
        // submit() asks Glide for the image at its original size; results come back in the
        // iteration order of urls.
        return preload(diskCacheStrategy, urls, String::toString) { submit() }
    }

    /**
     * Loads every item of [data] in parallel, taking its URL from [urlGetter]
     * and starting the request with [action].
     */
    suspend fun <T> preload(
        diskCacheStrategy: DiskCacheStrategy,
        data: Collection<T>,
        urlGetter: (T) -> String,
        action: RequestBuilder<Drawable>.(T) -> FutureTarget<Drawable>,
    ): List<Drawable> {
        // Built once and shared by every request, so all preloads use the same disk cache
        // strategy.
        val options = RequestOptions.diskCacheStrategyOf(diskCacheStrategy)
        // Dispatchers.Default keeps this off the caller's thread; the blocking waits run inside
        // the asyncIo blocks.
        return withContext(Dispatchers.Default) {
            val actionTime = System.currentTimeMillis()
            val jobs = data.map { item ->
                Log.v("Preload Images", "Preload image $item")
                val time = System.currentTimeMillis()
                // Each item gets its own asyncIo block, so items load in parallel and each URL is
                // resolved inside its block.
                asyncIo {
                    val url = urlGetter(item)
                    val builder = Glide.with(application).load(url).apply(options)
                    // get() blocks until the FutureTarget completes, and throws if the load fails
                    // or is cancelled.
                    val drawable = builder.action(item).get()
                    val name = item.toString()
                    Log.v(
                        "Preload Images",
                        "Done preload image ${if (name != url) "$name ($url)" else url}: ${drawable != null}" +
                            " in ${(System.currentTimeMillis() - time) / 1000f} s",
                    )
                    drawable
                }
            }
            Log.v(
                "Preload Images",
                "All images are preloaded in ${(System.currentTimeMillis() - actionTime) / 1000f} s",
            )
            // Awaiting in list order keeps results aligned with data, whatever order the loads
            // finish in.
            jobs.map { it.await() }
        }
    }
}
