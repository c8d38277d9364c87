package unnamed

/** The start of the next page of a map list: the start of the last one plus the items it brought. */
class PagingKeys(private val kind: Int) : (Int, Int) -> Int {
    override fun invoke(start: Int, loaded: Int): Int = start + loaded
}
