/*
 * Runs a three-page onboarding pager and then suggests a city to the user. Each page change
 * animates a background color shared by two views, sets the title texts and switches which buttons
 * are shown. Meanwhile a coroutine asks for location permissions and fills lastLocation. The go
 * button reads that location to choose the nearest city from App.data.cities. Confirming selects
 * that city and opens SearchScreen, while the other button opens PromoSelectLocationScreen preset
 * to the suggested city's id.
 */
package ru.cyrafen.talvira.screens.begin

import android.Manifest
import android.annotation.SuppressLint
import android.app.AlertDialog
import android.location.Location
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import ru.cyrafen.talvira.App
import ru.cyrafen.talvira.R
import ru.cyrafen.talvira.model.CityInfo
import ru.cyrafen.talvira.screens.profile.PromoSelectLocationScreen
import ru.cyrafen.talvira.screens.search.SearchScreen
import ru.cyrafen.talvira.screens.template.AppScreen
import ru.cyrafen.talvira.utils.addOnPageChangeListener
import ru.cyrafen.talvira.utils.animateColor
import ru.cyrafen.talvira.utils.asyncUI
import ru.cyrafen.talvira.utils.adapters.SimpleViewPagerAdapter
import ru.cyrafen.talvira.utils.get
import ru.cyrafen.talvira.utils.inflate

class PromoScreen : AppScreen() {
    companion object {
        /**
         * Background color for each page, indexed by page position, so it must have one entry per
         * pager item.
         */
        val PAGE_COLORS = arrayOf(0xfffefaf0.toInt(), 0xfff0fefd.toInt(), 0xfff0fef4.toInt())
    }

    /**
     * Written by the location coroutine and read by the go handler. It stays null without
     * permissions or a fix, and the suggestion then falls back to the first city.
     */
    private var lastLocation: Location? = null

    @SuppressLint("MissingPermission")
    override fun createView(): View {
        val view = requireActivity().inflate(R.layout.screen_begin_promo)
        val go = view.get(R.id.promo_go)
        val next = view.get(R.id.promo_next)
        val start = view.get(R.id.start_arrow)

        val bg = view.get(R.id.promo_bg)
        val promoRoot = view.get(R.id.promo_root)
        bg.setBackgroundColor(currentColor)

        val pager = view.get(R.id.promo_pager) as ViewPager
        val pagerData = listOf(
                Triple(R.string.promo_item_1_1, R.string.promo_item_1_2, R.drawable.ic_onboarding_1),
                Triple(R.string.promo_item_2_1, R.string.promo_item_2_2, R.drawable.ic_onboarding_2),
                Triple(R.string.promo_item_3_1_v2, R.string.promo_item_3_2_v2, R.drawable.ic_onboarding_3_v2)
        )
        // The adapter only sets the page image from data.third. The two string resources are shown
        // in the shared titles above the pager.
        pager.adapter = SimpleViewPagerAdapter(pagerData, null) { parent, data, _ ->
            val pageView = parent.inflate(R.layout.begin_promo_item, parent, false)
            pageView.findViewById<ImageView>(R.id.image)?.setImageResource(data.third)
            pageView
        }
        pager.addOnPageChangeListener {
            App.firebaseAnalytics.setCurrentScreen(activity, "Онбординг-${it + 1}")
            // Starts from currentColor, not from the previous page's color, so a swipe made
            // mid-animation blends on from the color currently on screen.
            animateColor(currentColor, PAGE_COLORS[it], 250) {
                bg.setBackgroundColor(it)
                promoRoot.setBackgroundColor(it)
                currentColor = it
            }
            // Index 2 is the last of the three pages, where only the start arrow is shown.
            if (it == 2) {
                next.visibility = View.GONE
                go.visibility = View.GONE
                start.visibility = View.VISIBLE
            } else {
                next.visibility = View.VISIBLE
                go.visibility = View.VISIBLE
                start.visibility = View.GONE
            }

            view.findViewById<TextView>(R.id.begin_title_1)?.setText(pagerData[it].first)
            view.findViewById<TextView>(R.id.begin_title_2)?.setText(pagerData[it].second)
        }.onPageSelected(0)
        next.setOnClickListener { pager.arrowScroll(View.FOCUS_RIGHT) }

        go.setOnClickListener {
            asyncUI {
                val cities = App.data.cities.await()
                if (cities != null && cities.isNotEmpty()) {
                    val lastLocation = lastLocation
                    var suggestedCity = cities[0]
                    // pick the city nearest to the last known location
                    if (lastLocation != null) {

                        // One Location object is reused for every city, and only its coordinates
                        // are overwritten on each call.
                        val loc = Location("")
                        fun distanceTo(city: CityInfo): Float {
                            loc.latitude = city.latitude
                            loc.longitude = city.longitude
                            return lastLocation.distanceTo(loc)
                        }

                        // Seeds the search with cities[0]'s distance. The strict comparison keeps
                        // the earlier city on ties: with distances 5, 3 and 3 km, the second city
                        // wins.
                        var closestLocation = distanceTo(suggestedCity)
                        for (city in cities) {
                            val location = distanceTo(city)
                            if (location < closestLocation) {
                                suggestedCity = city
                                closestLocation = location
                            }
                        }
                    }
                    // The fragment may have been detached while cities loaded, and then activity
                    // and getString must not be used.
                    if (!isAdded) return@asyncUI
                    AlertDialog.Builder(activity)
                            .setTitle(getString(R.string.promo_city_dialog_title))
                            .setMessage(suggestedCity.title)
                            .setNegativeButton(R.string.dialog_yes) { _, _ ->
                                App.data.selectCity(suggestedCity)
                                App.firebaseAnalytics.setUserProperty("region" to suggestedCity.alias)
                                goTo(SearchScreen())
                            }
                            .setPositiveButton(R.string.promo_city_dialog_other) { _, _ ->
                                goTo(PromoSelectLocationScreen().with(suggestedCity.cityId))
                            }.show()
                    return@asyncUI
                }
                // Reached only when cities is null or empty.
                if (isAdded) snackBar(R.string.data_error)
            }
        }

        // The start arrow on the last page does the same thing as go.
        start.setOnClickListener { go.callOnClick() }

        asyncUI {
            // Both permissions must be granted, otherwise location is never requested.
            if (!requestPermission(Manifest.permission.ACCESS_FINE_LOCATION, 1000)) return@asyncUI
            if (!requestPermission(Manifest.permission.ACCESS_COARSE_LOCATION, 1001)) return@asyncUI

            mainUI?.apply {
                val helper = gApiHelper
                if (!helper.waitForConnect()) return@asyncUI
                val api = helper.api
                // Uses the cached fix at once, then a single update within 3000 ms replaces it. A
                // tap on go before that update uses the cached value.
                lastLocation = LocationServices.FusedLocationApi.getLastLocation(api)
                LocationServices.FusedLocationApi.requestLocationUpdates(api,
                        LocationRequest.create().setNumUpdates(1).setMaxWaitTime(3000), { l ->
                    lastLocation = l
                })
            } ?: return@asyncUI
        }
        return view
    }

    override fun onResume() {
        super.onResume()
        super.onRelease()
    }

    /**
     * Initialized at construction, before createView runs. It is updated as colors animate, so a
     * recreated view starts from the last color shown.
     */
    private var currentColor = PAGE_COLORS[0]
}
