/*
 * Describes a picked image by URI, byte size and media type, with a lambda that reopens its
 * content. fromUri reads the name and size from the content resolver and takes the media type from
 * the file extension, and the two getters then check the type and size limits.
 */
package ru.talvira.app.model.local

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import android.webkit.MimeTypeMap
import java.io.InputStream
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull

data class ImageInfo(
    val uri: Uri,
    val fileSize: Long,
    val mediaType: MediaType,
    val stream: () -> InputStream?,
) {
    /**
     * Only JPEG and PNG pass, so image/webp fails.
     */
    val isSupportedImage: Boolean get() = mediaType.type == "image" && mediaType.subtype in listOf("jpeg", "png")
    /**
     * The limit is 10 MiB, or 10485760 bytes, and an unknown size of -1 also passes.
     */
    val isSizeAllowed: Boolean get() = fileSize <= 10 * 1024 * 1024

    companion object {
        fun fromUri(context: Context, imageUri: Uri): ImageInfo {
            // -1 marks a size that could not be read.
            var fileSize = -1L
            var fileName: String? = null
            // Only content URIs are queried, so other schemes keep size -1 and take their name
            // from the path.
            if (imageUri.scheme == ContentResolver.SCHEME_CONTENT) {
                context.contentResolver.query(imageUri, null, null, null, null)?.use { cursor ->
                    if (cursor.moveToFirst()) {
                        val index = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                        if (index >= 0) {
                            fileName = cursor.getString(index)
                        }
                    }
                }
                // Any exception or a null descriptor leaves the size at -1.
                fileSize = runCatching {
                    context.contentResolver.openFileDescriptor(imageUri, "r")?.use { pfd ->
                        pfd.statSize
                    }
                }.getOrNull() ?: -1L
            }

            if (fileName == null) {
                fileName = imageUri.path?.substringAfterLast('/')
            }

            // Without a dot the whole name is taken, and an unrecognised extension falls back to
            // image/jpeg.
            val extension = fileName?.substringAfterLast('.')
            val mediaType = extension
                ?.let { MimeTypeMap.getSingleton().getMimeTypeFromExtension(it) }
                ?.toMediaTypeOrNull()
                ?: "image/jpeg".toMediaType()

            // Each call of stream opens a new InputStream, which the caller must close.
            return ImageInfo(imageUri, fileSize, mediaType) { context.contentResolver.openInputStream(imageUri) }
        }
    }
}
