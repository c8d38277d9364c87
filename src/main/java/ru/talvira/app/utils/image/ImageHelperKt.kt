/*
 * Turns image hashes and media paths into site URLs. ImageHelper uses these to form the addresses
 * it hands to Glide.
 */
@file:JvmName("ImageHelperKt")

package ru.talvira.app.utils.image

import android.content.Context
import androidx.fragment.app.Fragment
import ru.talvira.app.utils.image.ImageHelper.ImageSize
import ru.talvira.app.utils.siteUrl

// Builds the sharded path "/a/bc/<hash>.jpg" for a 32-character hash.
private fun hashPath(hash: String?): String? {
    // Example: hash 0123456789abcdef0123456789abcdef gives
    // /0/12/0123456789abcdef0123456789abcdef.jpg; any other length yields null.
    return if (!hash.isNullOrBlank() && hash.length == 32) {
        val sb = StringBuilder()
        sb.append("/").append(hash[0]).append("/").append(hash[1]).append(hash[2])
        sb.append("/").append(hash).append(".jpg")
        sb.toString()
    } else {
        null
    }
}

fun mediaUrlForHash(hash: String?): String? {
    return hashPath(hash)?.let { siteUrl("/media$it") }
}

/**
 * requireContext throws if the fragment is not attached.
 */
fun Fragment.mediaUrlForSize(size: ImageSize, hash: String): String? = requireContext().mediaUrlForSize(
    size = size,
    hash = hash,
)

fun Context.mediaUrlForSize(size: ImageSize, hash: String): String? {
    val hashPart = hashPath(hash) ?: return null
    // The size segment comes before the sharded path, e.g. /media/256/0/12/<hash>.jpg for a
    // Thumbnail on a screen above 320 dpi.
    return siteUrl("/media/${size.sizeFor(context = this)}$hashPart")
}

fun mediaPath(path: String?): String? {
    return if (!path.isNullOrBlank()) siteUrl("/media/$path") else null
}
