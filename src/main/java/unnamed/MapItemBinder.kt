package unnamed

import androidx.viewbinding.ViewBinding
import ru.talvira.app.utils.adapters.CommonRecyclerViewAdapter

/**
 * A row type of a map list (AMapScreen): items of [itemClass] in the layout of [bindingClass], with
 * the stable id [id] gives (none without it), filled by [binder] (binding, adapter, position, item).
 */
fun MapItemBinder(
    bindingClass: Class<out ViewBinding>,
    itemClass: Class<*>,
    id: ((Any?) -> Any?)?,
    binder: (ViewBinding, CommonRecyclerViewAdapter<*>, Int, Any?) -> Unit,
): ItemRenderer = CommonRecyclerViewAdapter.Presenter<Any, ViewBinding>(
    { itemClass.isInstance(it) },
    bindingClass,
    id?.let { provider -> { item: Any? -> provider(item) as Number } },
    binder,
)
