package unnamed

/** Fills a map list (AMapScreen's pharmacy list) page by page; [load] starts over from the first page. */
interface Pager {
    fun load()
}
