package unnamed

import androidx.core.widget.NestedScrollView
import ru.talvira.app.utils.applyBottomPadding

/** The scrolling content of a form screen keeps its end clear of the navigation bar. */
fun NestedScrollView.setup() {
    applyBottomPadding()
}
