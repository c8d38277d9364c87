/*
 * When a pickup row's pick button is tapped, logs an analytics event, stores the current map zoom,
 * then opens payment confirmation with this pharmacy's info, price and pickup info.
 */
package ru.cyrafen.talvira.screens.cart

import android.view.View

import com.appsflyer.AppsFlyerLib

import ru.cyrafen.talvira.screens.profile.PaymentConfirmScreen

class PickupPharmClickHandler(private val binder: PickupPharmViewBinder, private val pharm: MapScreen.PickupPharm): (View) -> Unit {

    override fun invoke(view: View) {
        
        binder.screen.activity?.let { activity -> AppsFlyerLib.getInstance().trackEvent(activity, "Нажатие \"Самовывоз завтра\" на карте", emptyMap()) }

        with(binder.screen) {

            // If the map is null, this throws before any navigation happens.
            lastZoom = map?.cameraPosition?.zoom ?: throw NullPointerException()

            goTo(PaymentConfirmScreen()
                    .with(cart, pharm.pharmInfo, pharm.price, pharm.pickupInfo, filter.selectedAddress?.location))
        }
    }
}
