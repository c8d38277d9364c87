package unnamed

/** The content of an announce: text (BannerWithText) or products (BannerWithProducts), each with its image banner. */
interface BannerItem
