package unnamed

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import ru.talvira.app.screens.pharmacies.AMapScreen

/**
 * The keyboard's search key in the map's address field (AMapScreen): the typed address is looked
 * up and its first suggestion taken.
 */
class EditorActionHandler(private val screen: AMapScreen, private val input: EditText, private val kind: Int) :
    TextView.OnEditorActionListener {

    override fun onEditorAction(view: TextView, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId != EditorInfo.IME_ACTION_SEARCH && actionId != EditorInfo.IME_ACTION_DONE) return false
        val text = input.text.toString().trim()
        if (text.isEmpty()) return false
        screen.onSuggestsRequested(text) { addresses ->
            val first = addresses.firstOrNull()
            if (first != null) screen.onAddressSelected(first)
        }
        return true
    }
}
