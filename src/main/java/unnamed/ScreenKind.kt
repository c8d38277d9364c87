package unnamed

/** Where a product event comes from (product, block, listing, map, popup, announce): EventCategory stands for it. */
typealias ScreenKind = EventCategory
