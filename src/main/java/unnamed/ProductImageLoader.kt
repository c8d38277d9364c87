/*
 * Builds absolute HTTPS media URLs on a configurable host from image hashes, media paths and
 * product image records, and loads them into ImageViews or bitmaps. Every view-loading entry point
 * ends in loadUrlIntoView, which shows the placeholder for a null or blank URL and otherwise
 * starts a Glide request with placeholder and error drawables. Hash-based URLs use the sharded
 * path from buildHashPath, so a malformed hash ends in the placeholder. Bitmap loading goes
 * through mapUrlsConcurrently on the IO dispatcher.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.annotation.DrawableRes
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.talvira.api.model.ApiImageInfo
import ru.talvira.api.model.ApiProduct
import ru.talvira.api.model.ApiProductSummary
import ru.talvira.api.model.ApiStatusOrder
import ru.talvira.app.App
import ru.talvira.app.R

class ProductImageLoader(
    val app: App
) {
    /**
     * Volatile, so a host changed on one thread is seen by URL building on other threads.
     */
    @Volatile
    var host = "pharmacy.example"

    fun buildAbsoluteUrl(path: String): String =
        "https://${"${this.host}$path".replace("//", "/").trim('/')}"

    fun loadImage(
        target: ImageView,
        url: String?,
        @DrawableRes placeholderRes: Int = R.drawable.ic_rx_gray_130,
        @DrawableRes errorRes: Int = R.drawable.ic_rx_gray_130,
        optionsFactory: ImageRequestOptions? = null
    ) {
        loadUrlIntoView(target, url, placeholderRes, errorRes, optionsFactory)
    }

    fun loadImageInfo(
        target: ImageView,
        imageInfo: ApiImageInfo?,
        imageKind: ImageKind,
        @DrawableRes placeholderRes: Int = R.drawable.ic_rx_gray_130,
        @DrawableRes errorRes: Int = R.drawable.ic_rx_gray_130,
        optionsFactory: ImageRequestOptions? = null
    ) {
        loadInfoIntoView(target, imageInfo, imageKind, placeholderRes, errorRes, optionsFactory)
    }

    /**
     * A hash that buildHashPath rejects gives a null URL, so the placeholder is shown; the error
     * drawable applies only to a failed load.
     */
    fun loadHash(
        target: ImageView,
        hash: String?,
        @DrawableRes placeholderRes: Int = R.drawable.ic_rx_gray_130,
        @DrawableRes errorRes: Int = R.drawable.hash_placeholder,
        optionsFactory: ImageRequestOptions? = null
    ) = loadUrlIntoView(target, hashToMediaUrl(hash), placeholderRes, errorRes, optionsFactory)

    fun loadMediaPath(target: ImageView, path: String?) {
        // Passes 0 for both drawable ids, so no specific placeholder or error image is requested.
        loadUrlIntoView(target, pathToMediaUrl(path), 0, 0, null)
    }

    fun loadProductThumbnail(target: ImageView, productInfo: ApiProduct) {
        // Only the first image record is used; an empty list gives null, which loadListing shows
        // as its placeholder.
        loadListing(target, productInfo.imageInfos.firstOrNull(), ImageKind.Thumbnail)
    }

    fun loadSummaryThumbnail(target: ImageView, productSummary: ApiProductSummary) {
        loadListing(target, productSummary.imageInfos.firstOrNull(), ImageKind.Thumbnail)
    }

    fun hashToMediaUrl(hash: String?): String? {
        val path = buildHashPath(hash) ?: return null
        return buildAbsoluteUrl("/media$path")
    }

    fun pathToMediaUrl(path: String?): String? {
        // A blank path returns null rather than a bare /media/ URL.
        return if (path.isNullOrBlank()) null else buildAbsoluteUrl("/media/${path}")
    }

    fun buildMediaUrl(imageKind: ImageKind, hash: String): String? {
        val hashPath = buildHashPath(hash) ?: return null
        // The kind's segment sits between /media/ and the sharded hash path; any doubled slash is
        // collapsed later by buildAbsoluteUrl.
        val mediaPath = buildString {
            append("/media/")
            append(imageKind.pathSegment(app))
            append(hashPath)
        }
        return buildAbsoluteUrl(mediaPath)
    }

    suspend fun loadFirstUrl(cacheStrategy: ImageCacheStrategy, url: String?): Bitmap? {
        // At most one URL is passed, used as its own model, with failures mapped to null: a null
        // URL gives an empty list and null, and a failed load also gives null.
        return mapUrlsConcurrently<String, Bitmap>(
            cacheStrategy,
            listOfNotNull(url),
            { it },
            { _, _ -> null }
        ).singleOrNull()
    }

    fun loadListing(
        target: ImageView,
        imageInfo: ApiImageInfo?,
        imageKind: ImageKind = ImageKind.Listing,
        @DrawableRes placeholderRes: Int = R.drawable.ic_rx_black_64,
        @DrawableRes errorRes: Int = R.drawable.ic_rx_black_64,
        optionsFactory: ImageRequestOptions? = null
    ): ImageRequestBuilder<Drawable>? {
        return loadInfoIntoView(target, imageInfo, imageKind, placeholderRes, errorRes, optionsFactory)
    }

    fun orderStatusUrl(status: ApiStatusOrder): String {
        return buildAbsoluteUrl("/media/order-status/android/v1/${status.alias}.png")
    }

    fun loadInfoIntoView(
        target: ImageView,
        imageInfo: ApiImageInfo?,
        imageKind: ImageKind,
        @DrawableRes placeholderRes: Int,
        @DrawableRes errorRes: Int,
        optionsFactory: ImageRequestOptions?
    ): ImageRequestBuilder<Drawable>? {
        if (imageInfo == null) {
            target.setImageResource(placeholderRes)
            return null
        }
        // The url field only decides whether to load; the address is rebuilt from hash and kind,
        // so a record with a url but a malformed hash still shows the placeholder.
        return if (!imageInfo.url.isNullOrBlank()) {
            loadUrlIntoView(
                target,
                buildMediaUrl(imageKind, imageInfo.hash),
                placeholderRes,
                errorRes,
                optionsFactory
            )
        } else {
            target.setImageResource(placeholderRes)
            null
        }
    }

    /**
     * Loads every item on the IO dispatcher; items whose load fails are mapped through [errorTransform].
     */
    suspend fun <T, R> mapUrlsConcurrently(
        cacheStrategy: ImageCacheStrategy,
        items: Collection<T>,
        transform: (T) -> Any?,
        errorTransform: (T, Throwable) -> R?
    ): List<R?> {
        // One options object carrying the cache strategy is shared by all loads.
        val options = ImageRequestOptions().cacheStrategy(cacheStrategy)
        return withContext(Dispatchers.IO) {
            val arrayList = ArrayList<Any?>(items.size)
            val iterator = items.iterator()
            // Every load is started before any is awaited, so they run together; a null model
            // leaves a null slot.
            while (iterator.hasNext()) {
                val model = transform(iterator.next())
                arrayList.add(model?.loadImage(app, options))
            }
            // Results are awaited in item order and keep their index; a null slot fails the cast
            // to Deferred and, like a failed load, is replaced by errorTransform's value.
            items.mapIndexed { index, value ->
                try {
                    @Suppress("UNCHECKED_CAST")
                    (arrayList[index] as Deferred<R?>).await()
                } catch (e: Exception) {
                    errorTransform(value, e)
                }
            }
        }
    }

    fun loadUrlIntoView(
        target: ImageView,
        url: String?,
        @DrawableRes placeholderRes: Int,
        @DrawableRes errorRes: Int,
        optionsFactory: ImageRequestOptions?
    ): ImageRequestBuilder<Drawable>? {
        val urlString = url
        // Null or blank URLs never reach Glide: the placeholder is set directly and no builder is
        // returned.
        if (urlString.isNullOrBlank()) {
            target.setImageResource(placeholderRes)
            return null
        }
        val context = app
        // The caller's options, when given, are applied first; the error and placeholder ids are
        // then set on the chain.
        val request = if (optionsFactory != null) com.bumptech.glide.a.c(context).l(urlString)
            .apply(optionsFactory).error(errorRes).placeholder(placeholderRes) else com.bumptech.glide.a.c(context)
            .l(urlString).error(errorRes).placeholder(placeholderRes)
        request.into(target)
        // The returned builder has already been started into target.
        return request
    }

    companion object {
        /** Builds the sharded path `/a/bc/<hash>.jpg` for a 32-character image hash. */
        fun buildHashPath(imageHash: String?): String? {
            // Null, blank, or any length other than 32 gives null, which callers turn into a
            // placeholder.
            if (imageHash != null && !imageHash.isBlank() && imageHash.length == 32) {
                return "/${imageHash[0]}/${imageHash[1]}${imageHash[2]}/$imageHash.jpg"
            }
            return null
        }
    }
}
