package unnamed

/**
 * How a variant group shows its values: one scrolling line, or several lines collapsed/expanded.
 */
enum class TitleDisplayMode { SingleLineScroll, MultilineCollapsed, MultilineExpanded }
