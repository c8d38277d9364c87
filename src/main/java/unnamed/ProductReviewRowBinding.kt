/*
 * Holds the nine child views of one review row, so a list can fill them without looking them up
 * again. Both inflate and a given view end in bind, which finds every child by id under a
 * LinearLayout root.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import ru.talvira.app.R

/** Binding of layout item_product_review: one review with its votes and the author's actions. */
class ProductReviewRowBinding(
    val rootView: LinearLayout,
    val name: TextView,
    val date: TextView,
    val ratingStars: RatingBar,
    val text: TextView,
    val actionLike: TextView,
    val actionDislike: TextView,
    val actionReport: TextView,
    val actionEdit: TextView,
    val actionDelete: TextView,
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ProductReviewRowBinding {
            // The layout is always inflated detached, so the returned view is the layout's own
            // root, which bind expects. An attached inflate would return the parent instead.
            val root = inflater.inflate(R.layout.item_product_review, parent, false)
            // A null parent turns attachToParent true into a no-op rather than an error.
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(view: View): ProductReviewRowBinding {
            // A root of any other type fails here with ClassCastException.
            val root = view as LinearLayout
            // requireViewById throws when an id is missing, so a layout without one of these views
            // fails at bind time.
            return ProductReviewRowBinding(
                rootView = root,
                name = root.requireViewById(R.id.review_name),
                date = root.requireViewById(R.id.review_date),
                ratingStars = root.requireViewById(R.id.review_rating),
                text = root.requireViewById(R.id.review_text),
                actionLike = root.requireViewById(R.id.review_like),
                actionDislike = root.requireViewById(R.id.review_dislike),
                actionReport = root.requireViewById(R.id.review_report),
                actionEdit = root.requireViewById(R.id.review_edit),
                actionDelete = root.requireViewById(R.id.review_delete),
            )
        }
    }
}
