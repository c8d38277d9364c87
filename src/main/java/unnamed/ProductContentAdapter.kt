package unnamed

import ru.talvira.app.utils.adapters.ListRecyclerViewAdapter

/** The product screen's content list adapter (rows bound by ProductContentBinder). */
typealias ProductContentAdapter = ListRecyclerViewAdapter<Any?>
