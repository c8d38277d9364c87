package unnamed

import ru.talvira.app.utils.adapters.CommonRecyclerViewAdapter

/** One row type of a map list (AMapScreen): which items it takes, its layout and its binder. */
typealias ItemRenderer = CommonRecyclerViewAdapter.IPresenter<*>
