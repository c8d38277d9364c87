/*
 * A font request key with a hand-written hash and a readable toString. The toString turns the
 * integer style and synthesis codes into names.
 */
package unnamed

data class LocationRequest2(
	val fontFamily: xc4?, val fontWeight: LocationSource, val fontStyle: Int, val fontSynthesis: Int,
	val resourceLoaderCacheKey: Any?
) {

	override fun hashCode(): Int {
		// Only the weight number of fontWeight goes into the hash.
		val i = ((fontFamily?.hashCode() ?: 0) * 31 + fontWeight.weight) * 31
		val c = HashCodes.combine(fontStyle, i, 31)
		val c1 = HashCodes.combine(fontSynthesis, c, 31)
		return c1 + (resourceLoaderCacheKey?.hashCode() ?: 0)
	}

	override fun toString(): String {
		val style = when (fontStyle) {
			0 -> "Normal"
			1 -> "Italic"
			else -> "Invalid"
		}
		val synthesis = when (fontSynthesis) {
			0 -> "None"
			1 -> "Weight"
			2 -> "Style"
			// Any unlisted code prints "Invalid". For example, fontSynthesis 3 shows as Invalid.
			65535 -> "All"
			else -> "Invalid"
		}
		return "TypefaceRequest(fontFamily=$fontFamily, fontWeight=$fontWeight, fontStyle=$style" +
			", fontSynthesis=$synthesis, resourceLoaderCacheKey=$resourceLoaderCacheKey)"
	}
}
