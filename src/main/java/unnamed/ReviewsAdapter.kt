package unnamed

import ru.talvira.app.utils.adapters.ListRecyclerViewAdapter

/** The product review list's adapter: summary or prompt row, then review rows. */
typealias ReviewsAdapter = ListRecyclerViewAdapter<Any?>
