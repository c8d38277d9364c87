package unnamed

import android.view.View
import androidx.lifecycle.Observer

/**
 * The map screen's loading observer (the view model's loadingState): while map data loads, the
 * progress in the search field (where the address reset button sits) is shown, as
 * AMapV2Screen.setProgressVisible does. [kind] is the caller's observer number (7).
 */
class NetworkStateListener(val binding: MapSearchBinding, val kind: Int) : Observer<Boolean?> {
    override fun onChanged(value: Boolean?) {
        binding.addressResetButton.visibility = if (value == true) View.VISIBLE else View.GONE
    }
}
