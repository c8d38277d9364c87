package unnamed

/** How a window inset is applied to one side of a view: not at all, as padding or as margin. */
enum class WindowInsetKind {
    None, Padding, Margin
}
