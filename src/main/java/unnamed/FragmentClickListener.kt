package unnamed

import android.view.View
import ru.talvira.app.screens.catalog.AReportInvalidDescriptionScreen

/** A screen's click; [kind] selects the action of [target] (11: the report screen's close cross goes back). */
class FragmentClickListener(
    val target: Any,
    val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            11 -> (target as AReportInvalidDescriptionScreen<*>).goBack()
        }
    }
}
