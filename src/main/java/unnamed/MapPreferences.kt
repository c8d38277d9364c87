package unnamed

import ru.talvira.app.storage.AppContext

/**
 * Switches of the map screen (AMapScreen) kept among the internal options (set by the app's
 * /internal links): the pharmacy list paged from the server, and the price hint shown although the
 * list is paged.
 */
fun AppContext.isPagedListEnabled(): Boolean = getInternalOption("isPagedListEnabled").toBoolean()

fun AppContext.isPriceHintForced(): Boolean = getInternalOption("isPriceHintForced").toBoolean()
