package unnamed

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import ru.talvira.app.screens.pharmacies.AMapScreen

/**
 * A touch in the map's address field (AMapScreen): each gesture logs one tap; the suggestion list
 * shows while it has items. The event goes on to the field. (TouchDispatcher case 1 is the same
 * listener in the other version's names.)
 */
class MapSearchTouchListener(private val kind: Int, private val screen: AMapScreen, private val binding: MapScreenBinding) :
    View.OnTouchListener {

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            screen.logEvent("location search tap", "source" to "map")
        }
        binding.suggestList.visibility = if ((binding.suggestList.adapter?.itemCount ?: 0) > 0) View.VISIBLE else View.GONE
        return false
    }
}
