/*
 * Fills one row of the pharmacy list from a pair of pharmacy data and an optional pickup offer.
 * Distance, pick-button setup, navigation, the cart and the filter all come from the owning
 * PharmListScreen. The class is a four-argument function taking adapter, row view, position and
 * item, so it can be passed where a binder function is expected. When a pickup offer is present,
 * its price, network, availability and date are used in place of the pharmacy's own. Views are set
 * on every call because rows are reused.
 */
package ru.cyrafen.talvira.screens.cart

import android.graphics.Color
import android.graphics.PorterDuff
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.appsflyer.AppsFlyerLib
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import ru.cyrafen.talvira.R
import ru.cyrafen.talvira.model.PharmacyInfo
import ru.cyrafen.talvira.model.PickUp
import ru.cyrafen.talvira.model.StationInfo
import ru.cyrafen.talvira.screens.profile.PaymentConfirmScreen
import ru.cyrafen.talvira.utils.adapters.SimpleRecyclerViewAdapter
import ru.cyrafen.talvira.utils.childShow
import ru.cyrafen.talvira.utils.formatPrice
import ru.cyrafen.talvira.utils.inflate
import ru.cyrafen.talvira.utils.makeGone
import ru.cyrafen.talvira.utils.makeVisible
import ru.cyrafen.talvira.utils.ofIntDp
import ru.cyrafen.talvira.utils.show
import ru.cyrafen.talvira.utils.toSpanned
import ru.cyrafen.talvira.utils.updateTypeface

private class PharmacyItemBinder(val screen: PharmListScreen, val stationMap: Map<Long, StationInfo>) : Function4<SimpleRecyclerViewAdapter<Pair<PharmacyInfo, PickUp?>>, View, @ParameterName("position") Int, @ParameterName("item") Pair<PharmacyInfo, PickUp?>, Unit> {
        override fun invoke(adapter: SimpleRecyclerViewAdapter<Pair<PharmacyInfo, PickUp?>>, itemView: View, position: Int, item: Pair<PharmacyInfo, PickUp?>) {
            val (pharmInfo, pharmUxpress) = item
            val pharmacy = pharmInfo.pharmacy

            // Обработчик нажатия на строку аптеки
            itemView.setOnClickListener(PharmacyClickListener(this, pharmInfo))

            // Заполняем данными поля
            itemView.findViewById<TextView>(R.id.pharmacy_title)?.text = pharmacy.title
            itemView.findViewById<TextView>(R.id.pharmacy_address)?.text = pharmacy.address
            // When both exist, the pickup offer's price is shown instead of the pharmacy's own
            // price.
            itemView.findViewById<TextView>(R.id.pharmacy_cart_price)?.let {
                val context = it.context
                if (pharmUxpress != null) {
                    it.text = formatPrice(context, pharmUxpress.price)
                } else {
                    it.text = formatPrice(context, pharmInfo.price)
                }
                updateTypeface(it)
            }
            itemView.findViewById<TextView>(R.id.pharmacy_distance)?.let {
                val locDist = screen.getDistance(pharmacy.latitude, pharmacy.longitude)
                // Values of 1 or more use the large format as they are; smaller ones are
                // multiplied by 1000 and truncated, so 0.3456 is shown through the short format as
                // 345.
                if (locDist >= 1) {
                    it.text = screen.getString(R.string.order_detail_distance_large, locDist)
                } else {
                    it.text = screen.getString(R.string.order_detail_distance_short, (locDist * 1000).toInt())
                }
            }
            itemView.childShow(R.id.note_cash_only, pharmacy.cashOnly)

            // Сеть аптек или экспресс-самовывоз
            if (pharmUxpress == null) {
                itemView.findViewById<TextView>(R.id.pharm_network_title)?.setText(R.string.express_pickup_title)
                itemView.findViewById<ImageView>(R.id.pharm_network_icon)?.let {
                    it.visibility = View.VISIBLE
                    it.setImageResource(R.drawable.ic_express_pickup_icon)
                    it.setPadding(0, 0, 0, 0)
                }


            } else {
                itemView.findViewById<TextView>(R.id.pharm_network_title)?.text = pharmUxpress.network.title
                val imageCode = pharmUxpress.network.image
                itemView.findViewById<ImageView>(R.id.pharm_network_icon)?.let {
                    if (imageCode.isNullOrEmpty()) {
                        it.makeGone()
                    } else {
                        it.makeVisible()
                        it.setPadding(ofIntDp(2), ofIntDp(2), ofIntDp(2), ofIntDp(2))
                        // Glide loads the image string into the icon with a circular crop.
                        Glide.with(it.context)
                                .load(imageCode)
                                .apply(RequestOptions.circleCropTransform())
                                .into(it)
                    }
                }
            }

            // Both branches log the same analytics event, but only while the screen has an
            // activity, and then open payment confirmation. Without a pickup offer, null is passed
            // in its place together with the selected address location from the filter.
            if (pharmUxpress != null) {
                screen.setupPickButton(itemView, pharmUxpress.active, pharmUxpress.minPrice, pharmUxpress.pickupDateText) {
                    screen.activity?.let {
                        AppsFlyerLib.getInstance().trackEvent(it, "Нажатие \"Забрать отсюда\" на виде списком", emptyMap<String, Any>())
                    }
                    screen.goTo(PaymentConfirmScreen().with(screen.cart, pharmacy, pharmInfo.price, pharmUxpress))
                }
            } else {
                screen.setupPickButton(itemView, pharmInfo.active, pharmInfo.minPrice, pharmacy.pickupText) {
                    screen.activity?.let {
                        AppsFlyerLib.getInstance().trackEvent(it, "Нажатие \"Забрать отсюда\" на виде списком", emptyMap<String, Any>())
                    }
                    screen.goTo(PaymentConfirmScreen().with(screen.cart, pharmacy, pharmInfo.price, null, screen.filter.selectedAddress?.location))
                }
            }

            //Станция метро
            itemView.findViewById<ViewGroup>(R.id.stations_container)?.let {
                // Old station views are cleared first; otherwise a reused row would keep stations
                // from an earlier pharmacy.
                it.removeAllViews()
                // The list holds at most the one station id, and an id of zero or below leaves it
                // empty, which hides the container.
                val stations = listOf(pharmacy.metroStationId).filter { it > 0 }

                if (stations.isEmpty()) it.makeGone()
                else {
                    it.makeVisible()
                    for (stationId in stations) {
                        // Ids missing from stationMap are skipped, so the container can be visible
                        // yet empty.
                        val station = stationMap [stationId] ?: continue
                        val stationItem = it.inflate(R.layout.item_metro_station)
                        // The station color is prefixed with # and parsed, which throws for text
                        // that isn't a valid color; SRC_IN tints the background in that color
                        // while keeping its shape.
                        stationItem?.findViewById<ImageView>(R.id.station_color)?.let { color ->
                            color.background.setColorFilter(Color.parseColor("#" + station.color), PorterDuff.Mode.SRC_IN)
                        }
                        stationItem?.findViewById<TextView>(R.id.station)?.text = station.title
                        it.addView(stationItem)
                    }
                }
            }

            //Время работы
            itemView.findViewById<TextView>(R.id.pharmacy_worktime)?.let {
                val strVal = pharmacy.openCloseText
                // The work-time label is hidden for null or blank text, but its text is set either
                // way.
                it.show(!strVal.isNullOrBlank())
                it.text = pharmacy.openCloseText.toSpanned()
            }
        }
    }
