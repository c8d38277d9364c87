// Stand-in for Yandex MapKit (not served by the registry): a point and a rectangle on the map view, in pixels.
package com.yandex.mapkit

class ScreenPoint(val x: Float, val y: Float)

class ScreenRect(val topLeft: ScreenPoint, val bottomRight: ScreenPoint)
