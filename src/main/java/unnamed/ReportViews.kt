/*
 * Binds the screen_report layout for Kotlin and Java callers; the @JvmStatic companion functions
 * let Java call inflate and bind without the Companion qualifier. bind casts the root to
 * LinearLayout and looks up each child with requireViewById, which throws an
 * IllegalArgumentException on the first id not found rather than building a message from the
 * resource name.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.viewbinding.ViewBinding
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import ru.talvira.app.R

/** Binding of layout screen_report: a complaint about a review or a comment. */
class ReportViews(
    val rootView: LinearLayout,
    val toolbar: LinearLayout,
    val header: ViewBinding,
    val titleText: TextView,
    val scrollContainer: NestedScrollView,
    val commentWrapper: TextInputLayout,
    val commentInput: TextInputEditText,
    val sendButton: TextView,
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ReportViews = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ReportViews {
            val root = inflater.inflate(R.layout.screen_report, parent, false)
            // With the safe call, a null parent leaves the root unattached even when
            // attachToParent is true.
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(view: View): ReportViews {
            val root = view as LinearLayout
            // The back button is looked up first so that the header wrapper can return it: header
            // is not a generated binding but an anonymous ViewBinding whose root is that button.
            val back = root.requireViewById<ImageView>(R.id.report_back_button)
            return ReportViews(
                rootView = root,
                toolbar = root.requireViewById(R.id.report_toolbar),
                header = object : ViewBinding {
                    override fun getRoot(): View = back
                },
                titleText = root.requireViewById(R.id.report_title),
                scrollContainer = root.requireViewById(R.id.report_scroll),
                commentWrapper = root.requireViewById(R.id.report_comment_wrapper),
                commentInput = root.requireViewById(R.id.report_comment_input),
                sendButton = root.requireViewById(R.id.report_send_button),
            )
        }
    }
}
