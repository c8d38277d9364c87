/*
 * Shows a popup on the clicked view whose text depends on its activated state: enable text when
 * activated, disable text otherwise.
 */
package ru.cyrafen.talvira.screens.catalog

import android.view.View
import ru.cyrafen.talvira.R
import ru.cyrafen.talvira.utils.showPopupDialog

private object PickupClickListener : View.OnClickListener {

    override fun onClick(v: View) {

        v.showPopupDialog(
                0,
                if (v.isActivated) R.string.catalog_detail_popup_pickup_enable else R.string.catalog_detail_popup_pickup_disable
        )
    }
}
