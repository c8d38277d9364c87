package unnamed

/** An announce without products: its image banner, title, description and action button. */
data class BannerWithText(
    val imageBanner: AnnounceImageBanner?,
    val title: CharSequence?,
    val description: CharSequence?,
    val actionText: String?,
    val actionLink: String?
) : BannerItem
