/*
 * Fills already-inflated pharmacy and pharmacy-network views from model objects, as extensions on
 * AppScreen. fillPharmacyLayoutData sets the text fields, the cash-only note and the route click
 * right away. It then starts an asyncUI block that awaits network, station and holiday-notice data
 * from App.data to fill the rest. fillNetworkLayoutData fills a network card in one synchronous
 * pass. Both accept a null view, skip any child that is not found, and return the view they were
 * given.
 */
package ru.cyrafen.talvira.utils.widgets

import android.graphics.Color
import android.graphics.PorterDuff
import android.net.Uri
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.android.gms.maps.model.LatLng
import ru.cyrafen.talvira.App
import ru.cyrafen.talvira.R
import ru.cyrafen.talvira.model.Pharmacy
import ru.cyrafen.talvira.model.PharmacyNetwork
import ru.cyrafen.talvira.screens.template.AppScreen
import ru.cyrafen.talvira.utils.asyncUI
import ru.cyrafen.talvira.utils.childOnClickListener
import ru.cyrafen.talvira.utils.childShow
import ru.cyrafen.talvira.utils.makeChildGone
import ru.cyrafen.talvira.utils.makeChildVisible
import ru.cyrafen.talvira.utils.makeGone
import ru.cyrafen.talvira.utils.makeVisible
import ru.cyrafen.talvira.utils.openRouteMapIntent
import ru.cyrafen.talvira.utils.toSpanned

/**
 * The view is returned before the asyncUI block finishes, so the caller gets it with the logo,
 * phones, station and notice still unfilled.
 */
fun AppScreen.fillPharmacyLayoutData(view: View?, pharmacy: Pharmacy, showHolidayNote: Boolean = true): View? {
    view?.findViewById<TextView>(R.id.pharmacy_name)?.text = pharmacy.title
    view?.findViewById<TextView>(R.id.pharmacy_address)?.also {
        if (!pharmacy.address.isNullOrBlank()) {
            it.makeVisible().text = pharmacy.address
        } else {
            it.makeGone()
        }
    }
    view?.findViewById<TextView>(R.id.pharmacy_worktime)?.text = pharmacy.openCloseText.toSpanned()
    view.childShow(R.id.note_cash_only, pharmacy.cashOnly)
    view.childOnClickListener(R.id.navigation) {
        // If the screen has no activity when tapped, the safe call makes the click do nothing.
        activity?.openRouteMapIntent(LatLng(pharmacy.latitude, pharmacy.longitude), pharmacy.address)
    }

    // Network logo/phones, metro station and holiday notice are loaded asynchronously
    asyncUI {
        // If the list is null or no network id matches, the logo and phone views keep whatever the
        // layout set. For example, pharmacyNetworkId 5 with networks of ids 3 and 5 picks the
        // second.
        App.data.getPharmacyNetworks().await()?.firstOrNull { it.id == pharmacy.pharmacyNetworkId }?.also { providerInfo ->
            view?.findViewById<ImageView>(R.id.pharmacy_logo)?.also {
                if (!TextUtils.isEmpty(providerInfo.image)) {
                    Glide.with(it.context).load(Uri.parse(providerInfo.image)).apply(RequestOptions.circleCropTransform()).into(it)
                } else {
                    it.setImageResource(R.drawable.ic_logo_grey)
                }
            }
            val phones = providerInfo.phones
            view?.findViewById<TextView>(R.id.pharmacy_extra)?.also {
                if (phones.isNullOrEmpty()) {
                    it.makeGone()
                } else {
                    // For phones ["123","456"] this builds "<a href='tel:123'>123</a>, <a
                    // href='tel:456'>456</a>". The next line lets those links respond to taps.
                    it.makeVisible().text = phones.map { phone -> "<a href='tel:$phone'>$phone</a>" }.joinToString(", ").toSpanned()
                    it.movementMethod = LinkMovementMethod.getInstance()
                }
            }
        }
        // With no matching station, station_group's visibility is left untouched.
        App.data.getStations().await()?.find { it.stationId == pharmacy.metroStationId }?.also { station ->
            view?.findViewById<View>(R.id.station_group)?.also {
                it.makeVisible()
                it.findViewById<ImageView>(R.id.station_color)
                    ?.also { color -> color.background.setColorFilter(Color.parseColor("#${station.color}"), PorterDuff.Mode.SRC_IN) }
                it.findViewById<TextView>(R.id.station)?.text = station.title
            }
        }
        if (!showHolidayNote) {
            view.makeChildGone(R.id.pharmacy_notice_text)
        } else {
            App.data.getHolidayNotice().await()?.also {
                if (!it.isBlank()) {
                    view?.findViewById<TextView>(R.id.pharmacy_notice_text)?.makeVisible()?.text = it
                } else {
                    view.makeChildGone(R.id.pharmacy_notice_text)
                }
            } ?: view.makeChildGone(R.id.pharmacy_notice_text)
        }
    }

    return view
}

fun AppScreen.fillNetworkLayoutData(view: View?, network: PharmacyNetwork): View? {
    val image = network.image
    view?.findViewById<ImageView>(R.id.provider_icon)?.also {
        if (!TextUtils.isEmpty(image)) {
            Glide.with(it.context).load(image).apply(RequestOptions.circleCropTransform()).into(it)
        } else {
            it.setImageResource(R.drawable.no_image_small)
        }
    }
    view?.findViewById<TextView>(R.id.provider_title)?.text = network.title

    view?.findViewById<TextView>(R.id.provider_extra)?.also {
        if (network.phones.isNullOrEmpty()) {
            it.makeGone()
        } else {
            // The !! holds because the branch above has already ruled out null.
            it.makeVisible().text = network.phones!!.map { phone -> "<a href='tel:$phone'>$phone</a>" }.joinToString(", ").toSpanned()
            it.movementMethod = LinkMovementMethod.getInstance()
        }
    }

    // The info block is shown for every network, whether or not it has phones.
    view.makeChildVisible(R.id.provider_info_block)

    return view
}
