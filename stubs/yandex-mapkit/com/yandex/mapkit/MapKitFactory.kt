// Stand-in for com.yandex.android:maps.mobile (Yandex MapKit, not served by the registry): the MapKit entry point.
// No renderer and no network: MapKit only tracks whether the app has started it.
package com.yandex.mapkit

object MapKitFactory {
    private val instance = MapKit()

    @JvmStatic
    fun getInstance(): MapKit = instance
}

class MapKit internal constructor() {
    /** Number of onStart calls not yet matched by onStop (one per started screen). */
    private var startCount = 0

    val isStarted: Boolean get() = startCount > 0

    fun onStart() {
        startCount++
    }

    fun onStop() {
        if (startCount > 0) startCount--
    }
}
