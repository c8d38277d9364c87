/*
 * Wraps the inflated screen_product_instruction layout as a ViewBinding holding its FrameLayout
 * root and the screen's views, each looked up by id when bind runs. Both inflate overloads end in
 * bind; the short one passes no parent and attaches nothing. The error and overlay views get no
 * binding class of their own here: rootOf wraps each one in a ViewBinding whose root is that view,
 * so callers reach them only through getRoot.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBinding
import ru.talvira.app.R

/**
 * Binding of layout screen_product_instruction: toolbar (back, title, reminder, favourite), the
 * section index ([mainList] in [pageIndicator]) and the sections ([fieldsList]) under a
 * pull-to-refresh, an error text and the loading overlay.
 */
class InstructionScreenBinding(
    val rootView: FrameLayout,
    val toolbar: LinearLayout,
    val backButton: ImageView,
    val emptyText: TextView,
    val reminderButton: ImageView,
    val favoriteButton: ImageView,
    val refreshLayout: SwipeRefreshLayout,
    val content: LinearLayout,
    val pageIndicator: FrameLayout,
    val mainList: RecyclerView,
    val fieldsList: RecyclerView,
    val errorState: ViewBinding,
    val overlayBinding: ViewBinding,
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        /**
         * An anonymous ViewBinding around an already found view; it does no lookups of its own, so
         * getRoot is all it offers.
         */
        private fun rootOf(view: View) = object : ViewBinding {
            override fun getRoot(): View = view
        }

        @JvmStatic
        fun inflate(inflater: LayoutInflater): InstructionScreenBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): InstructionScreenBinding {
            // Passing false here keeps the returned view the layout root; any attaching is done by
            // the next line instead.
            val root = inflater.inflate(R.layout.screen_product_instruction, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(view: View): InstructionScreenBinding {
            // The cast throws if the layout root is not a FrameLayout, and each requireViewById
            // below throws if its id is absent.
            val root = view as FrameLayout
            return InstructionScreenBinding(
                rootView = root,
                toolbar = root.requireViewById(R.id.pi_toolbar),
                backButton = root.requireViewById(R.id.pi_back_button),
                emptyText = root.requireViewById(R.id.pi_title),
                reminderButton = root.requireViewById(R.id.pi_reminder_button),
                favoriteButton = root.requireViewById(R.id.pi_favorite_button),
                refreshLayout = root.requireViewById(R.id.pi_refresh_layout),
                content = root.requireViewById(R.id.pi_content),
                pageIndicator = root.requireViewById(R.id.pi_page_indicator),
                mainList = root.requireViewById(R.id.pi_sections_index),
                fieldsList = root.requireViewById(R.id.pi_sections),
                errorState = rootOf(root.requireViewById(R.id.pi_error)),
                overlayBinding = rootOf(root.requireViewById(R.id.pi_overlay)),
            )
        }
    }
}
