package unnamed

import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import androidx.core.view.updatePadding
import ru.talvira.app.MainUI

/**
 * Makes the status bar spacer as tall as the status bar. Without an activity nothing is done.
 */
fun applyStatusBarPadding(view: View, activity: MainUI?) {
    if (activity == null) return
    ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets ->
        val top = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top
        v.updateLayoutParams { height = top }
        insets
    }
}

/**
 * Keeps the view's content above the navigation bar.
 */
fun applyNavigationBarPadding(view: View) {
    val bottom = view.paddingBottom
    ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets ->
        v.updatePadding(bottom = bottom + insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom)
        insets
    }
}
