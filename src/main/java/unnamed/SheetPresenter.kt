package unnamed

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment

/** Opens a sheet dialog over a screen. */
object SheetPresenter {

    /**
     * The sheet goes on the same fragment manager as [host], so the results it sets
     * (setFragmentResult) reach the listeners [host] registered.
     */
    fun show(sheet: DialogFragment, host: Fragment) {
        sheet.show(host.parentFragmentManager, sheet.javaClass.simpleName)
    }
}
