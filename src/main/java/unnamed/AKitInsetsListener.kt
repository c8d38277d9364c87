/*
 * Resizes a view when window insets arrive and, as an action handler, triggers a view-model
 * action. The view height is 240 dp in pixels plus the top system inset. That inset is dropped to
 * zero while the activity shows its overlay.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import ru.talvira.app.MainUI
import ru.talvira.app.screens.kit.AKitScreen

class AKitInsetsListener(val screen: AKitScreen) : OnApplyWindowInsetsListener,
    ActionHandler2 {

    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val systemInsets = insets.getInsets(519)
        val activity = screen.activity as MainUI?
        val top = if (activity?.isOverlayVisible() == true) 0 else systemInsets.top

        v.updateLayoutParams<ViewGroup.LayoutParams> {
            // If dpToPx(240) yields 720 and the top inset is 48, the height becomes 768.
            height = Rounding.roundToInt(AndroidUtils.dpToPx(240)) + top
        }

        return insets
    }

    override fun handle() {
        val viewModel = screen.viewModel
        val action = ViewModelAction(viewModel, 2)
        val job = ViewModelJob(viewModel, null, 0)
        ((viewModel.delegate as LazyRef).value as ActionRunner).run(action, false, job)
    }
}
