/*
 * Holds the eleven views of the reviews summary row so the row binder can reach them as typed
 * fields. inflate builds the view tree from item_product_reviews_summary and hands it to bind.
 * bind looks up every child by ID once and packs them all into one binding.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import ru.talvira.app.R

/**
 * Rating, review count and review pictures.
 * Binding of layout item_product_reviews_summary: the views the product screen's row binder uses.
 */
class ReviewsSummaryBinding(
    val rootView: LinearLayout,
    val ratingView: TextView,
    val ratingBar: RatingBar,
    val reviewCountView: TextView,
    val addReviewView: TextView,
    val imageView1: ImageView,
    val imageView2: FrameLayout,
    val imageView4: ImageView,
    val imageView3: FrameLayout,
    val imageView5: ImageView,
    val moreImagesView: TextView,
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        /**
         * Inflates with attachToRoot false so that the inflater returns the layout's own root
         * rather than parent, which bind needs. Attaching, when asked for, is done afterwards by
         * hand, and a null parent makes attachToParent do nothing.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ReviewsSummaryBinding {
            val root = inflater.inflate(R.layout.item_product_reviews_summary, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(view: View): ReviewsSummaryBinding {
            // A root of any type other than LinearLayout fails here with a ClassCastException.
            val root = view as LinearLayout
            // Each requireViewById throws as soon as its ID is absent, so a binding is never built
            // with a view missing. imageView2 and imageView3 are FrameLayouts, not ImageViews.
            return ReviewsSummaryBinding(
            rootView = root,
            ratingView = root.requireViewById<TextView>(R.id.prs_rating_view),
            ratingBar = root.requireViewById<RatingBar>(R.id.prs_rating_bar),
            reviewCountView = root.requireViewById<TextView>(R.id.prs_review_count_view),
            addReviewView = root.requireViewById<TextView>(R.id.prs_add_review_view),
            imageView1 = root.requireViewById<ImageView>(R.id.prs_image_view1),
            imageView2 = root.requireViewById<FrameLayout>(R.id.prs_image_view2),
            imageView4 = root.requireViewById<ImageView>(R.id.prs_image_view4),
            imageView3 = root.requireViewById<FrameLayout>(R.id.prs_image_view3),
            imageView5 = root.requireViewById<ImageView>(R.id.prs_image_view5),
            moreImagesView = root.requireViewById<TextView>(R.id.prs_more_images_view),
            )
        }
    }
}
