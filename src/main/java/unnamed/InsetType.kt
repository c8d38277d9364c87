package unnamed

/** The begin screens' name for WindowInsetKind. */
typealias InsetType = WindowInsetKind
