package unnamed

import androidx.viewbinding.ViewBinding
import ru.talvira.app.utils.adapters.CommonRecyclerViewAdapter

/** Binders of rows that show no data (the loading row): nothing to fill. */
class Binders(private val kind: Int) : (ViewBinding, CommonRecyclerViewAdapter<*>, Int, Any?) -> Unit {
    override fun invoke(binding: ViewBinding, adapter: CommonRecyclerViewAdapter<*>, position: Int, item: Any?) {}
}
