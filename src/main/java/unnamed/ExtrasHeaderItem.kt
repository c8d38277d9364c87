package unnamed

/** The header put in the feed below its extra items (banners), above the entries. */
object ExtrasHeaderItem
