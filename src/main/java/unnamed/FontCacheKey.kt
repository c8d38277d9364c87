package unnamed

/**
 * Cache key for a font; the loader key is always null.
 */
class FontCacheKey(val font: sf9) {

    /**
     * Only `font` takes part in equality, which matches hashCode.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FontCacheKey) return false
        return font == other.font
    }

    override fun hashCode(): Int = font.hashCode() * 31

    override fun toString(): String = "Key(font=$font, loaderKey=null)"
}
