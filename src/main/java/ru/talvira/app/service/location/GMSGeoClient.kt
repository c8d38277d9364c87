/*
 * Gives Google-based location subclasses one shared fused location client. It is created from the
 * stored context on the first getFusedClient call and reused after that, and Kotlin's default lazy
 * is synchronized.
 */
package ru.talvira.app.service.location

import android.content.Context
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices

abstract class GMSGeoClient(private val appContext: Context) {

    private fun createFusedClient(): FusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(appContext)

    private val lazyClient = lazy(::createFusedClient)

    protected fun getFusedClient() = lazyClient.value
}
