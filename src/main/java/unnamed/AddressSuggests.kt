package unnamed

import ru.talvira.api.model.ApiSuggestAddress

/**
 * The address suggestions a map's search shows (MapSearchPresenter.suggestsState): nothing while no
 * query runs, a [SuggestItem] per found address, or one [SuggestEmpty] row when nothing was found.
 */
val SuggestsIdle = ListResult(emptyList<Any>())

/** [replaceQuery]: choosing it puts the whole title into the query; [checked]: the selected address. */
data class SuggestItem(val data: ApiSuggestAddress, val replaceQuery: Boolean, val checked: Boolean)

/** The "nothing found" row. */
class SuggestEmpty {
    override fun equals(other: Any?) = other is SuggestEmpty
    override fun hashCode() = 0
}

/** Keeps the order, but the items [isLast] picks go after all the others. */
fun <T> lastInCategoryComparator(isLast: (T) -> Boolean): Comparator<T> = compareBy { isLast(it) }

/** The user finished typing an address query on a map. */
fun AnalyticsTracker.logAddressQueryFinish() =
    runInScope { AnalyticsTracker.createAnalyticsEvent(this, null, "search", "address", "query finish") }
