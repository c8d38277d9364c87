package unnamed

import androidx.appcompat.widget.Toolbar
import ru.talvira.app.MainUI

/** The toolbar's navigation button goes back as the system back does. */
fun Toolbar.setOnBack(activity: MainUI) {
    setNavigationOnClickListener { activity.onBackPressedDispatcher.onBackPressed() }
}
