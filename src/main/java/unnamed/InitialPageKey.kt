package unnamed

/** The first page of a paged map list: it starts at item 0. */
object InitialPageKey {
    const val START = 0
}
