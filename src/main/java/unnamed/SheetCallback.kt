package unnamed

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import ru.talvira.app.screens.pharmacies.AMapScreen

/**
 * The map sheet of AMapScreen: once hidden (by a swipe or hideSheet) no sheet is current, the
 * shade goes and the map controls come back; a pharmacy selection goes with its sheet.
 */
class SheetCallback(private val screen: AMapScreen, private val kind: Int) : BottomSheetBehavior.BottomSheetCallback() {

    override fun onStateChanged(bottomSheet: View, newState: Int) {
        if (newState != BottomSheetBehavior.STATE_HIDDEN || !screen.isAdded) return
        val wasPharmacy = screen.currentSheet == MapSheet.Pharmacy
        screen.currentSheet = null
        screen.binding.sheetShade.visibility = View.GONE
        if (wasPharmacy) screen.selectPharmacy(null)
        AMapScreen.updateControlsVisibility(screen)
    }

    override fun onSlide(bottomSheet: View, slideOffset: Float) {}
}
