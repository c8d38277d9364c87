// Stand-in for Yandex MapKit (not served by the registry): the map view. It draws nothing; it owns the map window
// and follows the start/stop calls of the screen that holds it.
package com.yandex.mapkit.mapview

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.yandex.mapkit.map.MapWindow

class MapView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    val mapWindow = MapWindow(this)

    var isStarted = false
        private set

    fun onStart() {
        isStarted = true
    }

    fun onStop() {
        isStarted = false
    }
}
