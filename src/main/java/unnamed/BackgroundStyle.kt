package unnamed

/**
 * Background of a home-screen block. The three Headers styles round the top, the bottom or both
 * edges of the headers block.
 */
enum class BackgroundStyle {
    None,
    HeadersTop,
    HeadersBottom,
    HeadersSingle,
    Seasonal,
    CanBeUseful,
}
