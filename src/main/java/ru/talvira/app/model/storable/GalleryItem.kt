/*
 * Gallery entries are either an image or a video with preview.
 */
package ru.talvira.app.model.storable

sealed interface GalleryItem {
    data class Image(val imageUrl: String) : GalleryItem

    data class Video(val videoUrl: String, val previewUrl: String) : GalleryItem
}
