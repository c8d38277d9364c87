package unnamed

import android.view.View
import android.widget.EditText
import ru.talvira.app.screens.pharmacies.AMapV2Screen

/**
 * The map search field's focus: while it has focus the pharmacy sheet is hidden (the suggestions
 * show instead); when it loses focus the keyboard goes away.
 */
class SearchFocusChangeListener(
    val binding: MapSearchBinding,
    val screen: AMapV2Screen<*>,
    val input: EditText,
) : View.OnFocusChangeListener {

    override fun onFocusChange(view: View, hasFocus: Boolean) {
        if (hasFocus) {
            screen.hideBottomSheet()
        } else {
            input.hideKeyboard()
        }
    }
}
