/*
 * Holds the views of the product's rating summary row with its best review: overall rating, review
 * count, add-review link, up to three photos with a "more" label, and the review's rating, author,
 * date and text. inflate creates the layout and hands it to bind. bind casts the root to
 * LinearLayout and fills every field from requireViewById, so a layout missing any id fails at
 * bind time rather than later in the row binder.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import ru.talvira.app.R

/**
 * Rating summary with the best review.
 * Binding of layout item_product_reviews_best: the views the product screen's row binder uses.
 */
class GoodReviewSummaryBinding(
    val rootView: LinearLayout,
    val ratingView: TextView,
    val reviewRatingBar: RatingBar,
    val reviewCountView: TextView,
    val addReviewView: TextView,
    val imagesView: LinearLayout,
    val imageView1: ImageView,
    val imageView2: ImageView,
    val imageView3: ImageView,
    val moreImagesView: TextView,
    val goodRatingIcon: ImageView,
    val goodRatingBar: RatingBar,
    val authorView: TextView,
    val dateView: TextView,
    val textView: TextView,
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): GoodReviewSummaryBinding {
            // Inflated unattached and then added. A null parent with attachToParent true skips the
            // add.
            val root = inflater.inflate(R.layout.item_product_reviews_best, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(view: View): GoodReviewSummaryBinding {
            val root = view as LinearLayout
            // Named arguments are evaluated in the order written, so the lookups run from
            // prb_rating_view down to prb_text_view. The first absent id throws
            // IllegalArgumentException and the rest are not searched.
            return GoodReviewSummaryBinding(
            rootView = root,
            ratingView = root.requireViewById<TextView>(R.id.prb_rating_view),
            reviewRatingBar = root.requireViewById<RatingBar>(R.id.prb_review_rating_bar),
            reviewCountView = root.requireViewById<TextView>(R.id.prb_review_count_view),
            addReviewView = root.requireViewById<TextView>(R.id.prb_add_review_view),
            imagesView = root.requireViewById<LinearLayout>(R.id.prb_images_view),
            imageView1 = root.requireViewById<ImageView>(R.id.prb_image_view1),
            imageView2 = root.requireViewById<ImageView>(R.id.prb_image_view2),
            imageView3 = root.requireViewById<ImageView>(R.id.prb_image_view3),
            moreImagesView = root.requireViewById<TextView>(R.id.prb_more_images_view),
            goodRatingIcon = root.requireViewById<ImageView>(R.id.prb_good_rating_icon),
            goodRatingBar = root.requireViewById<RatingBar>(R.id.prb_good_rating_bar),
            authorView = root.requireViewById<TextView>(R.id.prb_author_view),
            dateView = root.requireViewById<TextView>(R.id.prb_date_view),
            textView = root.requireViewById<TextView>(R.id.prb_text_view),
            )
        }
    }
}
