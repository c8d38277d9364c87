package unnamed

/**
 * A thumbnail of the gallery strip: its page [index], the picture's [url], whether its page is
 * shown, and whether it is a video.
 */
data class ThumbnailItem(val index: Int, val url: String, val selected: Boolean, val isVideo: Boolean)
