// Stand-in for com.yandex.android:maps.mobile (Yandex MapKit, not served by the registry): the MapKit entry point.
// No renderer and no network, so starting and stopping MapKit has nothing to start or stop.
package com.yandex.mapkit

object MapKitFactory {
    private val instance = MapKit()

    @JvmStatic
    fun getInstance(): MapKit = instance
}

class MapKit internal constructor() {
    fun onStart() {
    }

    fun onStop() {
    }
}
