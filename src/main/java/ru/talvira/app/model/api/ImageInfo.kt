/*
 * Describes a picked image by its Uri, size and media type, with a way to open its stream, and
 * checks it against upload rules. For content Uris, get reads the display name and descriptor size
 * through the content resolver. Other Uris fall back to the path's last segment and leave the size
 * unknown. The type comes from the name's extension only.
 */
package ru.talvira.app.model.api

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import android.webkit.MimeTypeMap
import java.io.InputStream
import lm.x_2 as MediaType
import lm.x_2.Companion.toMediaType
import lm.x_2.Companion.toMediaTypeOrNull

data class ImageInfo(
    val uri: Uri,
    val fileSize: Long,
    val mediaType: MediaType,
    val stream: () -> InputStream?
) {
    companion object {
        /**
         * 10485760 bytes is 10 × 1024 × 1024, or 10 MiB.
         */
        const val FILE_SIZE_LIMIT: Long = 10485760

        fun get(context: Context, imageUri: Uri): ImageInfo {
            // A value of -1 marks an unknown size, and isSizeValid still accepts it because -1 is
            // below the limit.
            var fileSize = -1L
            val fileName = (if (imageUri.scheme == ContentResolver.SCHEME_CONTENT) {
                context.contentResolver.query(imageUri, null, null, null, null)?.use { cursor ->
                    if (cursor.moveToFirst()) {
                        val column = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                        if (column >= 0) {
                            cursor.getString(column)
                        } else null
                    } else null
                }.also {
                    // This runs even when the query returns null, and any exception leaves the
                    // size at -1.
                    fileSize = runCatching {
                        context.contentResolver.openFileDescriptor(imageUri, "r")?.use { fd ->
                            fd.statSize
                        }
                    }.getOrNull() ?: -1L
                }
            } else null) ?: imageUri.path?.substringAfterLast('/')

            // A name with no dot is looked up whole, since substringAfterLast returns the full
            // string when the dot is absent.
            val mime = fileName?.substringAfterLast('.')?.let { MimeTypeMap.getSingleton().getMimeTypeFromExtension(it) }
            // A missing or unknown extension becomes image/jpeg, so such files pass the type
            // check.
            val mediaType = mime?.toMediaTypeOrNull() ?: "image/jpeg".toMediaType()

            // Each call opens a new stream, which the caller must close.
            return ImageInfo(imageUri, fileSize, mediaType) {
                context.contentResolver.openInputStream(imageUri)
            }
        }
    }

    val isFileTypeValid: Boolean
        get() = mediaType.type == "image" && (mediaType.subtype == "jpeg" || mediaType.subtype == "png")
    val isSizeValid: Boolean
        get() = fileSize <= FILE_SIZE_LIMIT
}
