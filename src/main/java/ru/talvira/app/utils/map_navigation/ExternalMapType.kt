/*
 * Builds route intents to a pharmacy in external map apps and lets the user pick one. Each
 * constant pairs a package with a display name and a format template. toIntent fills the template
 * and binds the intent to that package. showMapChooser keeps only apps with a launch intent. With
 * none found, it opens the system chooser for a geo URI; otherwise it shows a bottom sheet of
 * MapItems from createMapItem.
 */
package ru.talvira.app.utils.map_navigation

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import java.util.Locale
import ru.talvira.api.model.Pharmacy
import ru.talvira.app.R
import ru.talvira.app.screens.AppScreen

enum class ExternalMapType(
    val packageName: String,
    private val mapName: String,
    private val urlTemplate: String
) {
    /**
     * In every template, %1$f is latitude, %2$f is longitude and %3$s is the address; only the
     * Google templates use the address.
     */
    yandexMaps("ru.yandex.yandexmaps", "Yandex Maps", "yandexmaps://maps.yandex.ru/?rtext=~%1\$f,%2\$f&rtt=pd"),
    yandexNavi("ru.yandex.yandexnavi", "Yandex Navigator", "yandexnavi://build_route_on_map?lat_to=%1\$f&lon_to=%2\$f"),
    google("com.google.android.apps.maps", "Google Maps", "https://maps.google.com/maps?mode=b&daddr=%1\$f,%2\$f (%3\$s)"),
    googleGo("com.google.android.apps.mapslite", "Google Maps Go", "https://maps.google.com/maps?mode=b&daddr=%1\$f,%2\$f (%3\$s)"),
    /**
     * This template puts longitude before latitude, and %% emits a literal percent, so the text
     * reads "%7C" followed by longitude,latitude.
     */
    doubleGis("ru.dublgis.dgismobile", "2GIS", "https://2gis.ru/directions/tabs/points/%%7C%2\$f,%1\$f"),
    petal("com.huawei.maps.app", "Petal Maps", "petalmaps://navigation?daddr=%1\$f,%2\$f&type=drive");

    fun toIntent(pharm: Pharmacy): Intent {
        // Locale.ROOT forces a dot decimal separator, and %f gives six decimals, so 55.75 becomes
        // "55.750000".
        val url = String.format(
            java.util.Locale.ROOT,
            urlTemplate,
            pharm.latitude,
            pharm.longitude,
            pharm.address
        )

        val uri = Uri.parse(url)
        return Intent(Intent.ACTION_VIEW, uri).apply {
            // Binding the package stops any other app from handling the URI.
            setPackage(packageName)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            putExtra(Intent.EXTRA_TITLE, mapName)
        }
    }

    fun createMapItem(context: android.content.Context, pharm: Pharmacy): MapItem {
        return try {
            with(context.packageManager) {
                // getApplicationInfo throws when the package is absent. The catch then gives a
                // MapItem with an empty title, no icon and an empty Intent.
                val ai = getApplicationInfo(packageName, PackageManager.GET_META_DATA)
                MapItem(
                    title = getApplicationLabel(ai),
                    appIcon = getApplicationIcon(ai),
                    intent = toIntent(pharm)
                )
            }
        } catch (ex: Exception) {
            MapItem("", null, intent = Intent())
        }
    }

    companion object {
        fun getInstalledMapTypes(context: android.content.Context): List<ExternalMapType> =
            entries.filter { context.packageManager?.getLaunchIntentForPackage(it.packageName) != null }

        fun showMapChooser(screen: AppScreen<*>, pharm: Pharmacy) {
            val context = screen.requireContext()
            val installedMaps = getInstalledMapTypes(context)
            if (installedMaps.isEmpty()) {
                // Reached only when no known app was found, so the chooser's initial intents list
                // will be empty.
                launchMapChooser(context, pharm)
            } else {
                val items = installedMaps.mapTo(ArrayList()) {
                    it.createMapItem(context, pharm)
                }
                screen.showBottomSheet(MapSelectorBottomSheet(items))
            }
        }

        fun launchMapChooser(context: android.content.Context, pharm: Pharmacy) {
            val installedMaps = getInstalledMapTypes(context)
            // Locale.ENGLISH keeps the decimal point whatever the device language.
            val uri = Uri.parse("geo:%f,%f".format(Locale.ENGLISH, pharm.latitude, pharm.longitude))
            val geoIntent = Intent(Intent.ACTION_VIEW, uri)

            val intents = installedMaps.map { it.toIntent(pharm) }.toTypedArray()

            // The chooser offers handlers for the geo intent plus each installed app's own intent.
            // NEW_TASK lets this start from any Context, not only an Activity.
            val intent = Intent.createChooser(geoIntent,
                context.getString(R.string.choose_map_app)
            ).apply {
                putExtra(Intent.EXTRA_INITIAL_INTENTS, intents)
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }

            context.startActivity(intent)
        }
    }
}
