/*
 * A banner item that pairs an optional image banner and description with a list of products of any
 * type.
 */
package unnamed

data class BannerWithProducts(
    val imageBanner: AnnounceImageBanner?,
    val description: CharSequence?,
    val products: List<Any>
) : BannerItem {

    /**
     * The text starts with "WithProducts" instead of the class name.
     */
    override fun toString(): String =
        "WithProducts(imageBanner=$imageBanner, description=$description, products=$products)"
}
