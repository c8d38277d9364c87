package androidx.appcompat

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatRatingBar

/**
 * The app's star rating view (review forms, review rows, product summary). No library defines this
 * name: it is a plain RatingBar; callers read and set rating and listen for changes.
 */
open class RatingBarSvg @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.ratingBarStyle,
) : AppCompatRatingBar(context, attrs, defStyleAttr)
