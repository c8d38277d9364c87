/*
 * Describes a picked image by its URI, size in bytes, media type and a deferred action, compared
 * by value except for the action, which is compared by identity.
 */
package unnamed

import android.net.Uri

class ImageInfo(
    val uri: Uri,
    val fileSize: Long,
    val mediaType: Instant2,
    val stream: DeferredAction2
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ImageInfo) return false
        return uri == other.uri &&
                fileSize == other.fileSize &&
                mediaType == other.mediaType &&
                stream === other.stream
    }

    override fun hashCode(): Int {
        // Hash is built by multiply-and-add over uri, size and media type, then the stream's hash
        // is added.
        var hash = uri.hashCode() * 31
        hash = (hash + fileSize.hashCode()) * 31
        hash = (hash + mediaType.value.hashCode()) * 31
        return stream.hashCode() + hash
    }

    override fun toString(): String = "ImageInfo(uri=$uri, fileSize=$fileSize, mediaType=$mediaType, stream=$stream)"
}
