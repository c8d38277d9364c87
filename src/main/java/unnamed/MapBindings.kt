package unnamed

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Puts list adapters on the map screen's views. */
object MapBindings {

    /** The pharmacy preview list under the map shows [adapter]'s items; the view is a RecyclerView. */
    fun bindPharmacies(preview: View, adapter: RecyclerView.Adapter<*>) {
        (preview as RecyclerView).adapter = adapter
    }
}
