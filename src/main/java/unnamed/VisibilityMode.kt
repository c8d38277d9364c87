package unnamed

/**
 * When a row counts as shown: FullPart needs the whole row on screen, AnyPart any pixel of it.
 */
enum class VisibilityMode {
    FullPart,
    AnyPart,
}
