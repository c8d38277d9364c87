// Stand-in for Yandex MapKit (not served by the registry): a camera animation. The stand-in applies moves at once.
package com.yandex.mapkit

class Animation(type: Type, duration: Float) {
    enum class Type { SMOOTH, LINEAR }
}
