// Stand-in for the Yandex MapKit runtime (not served by the registry): the image a placemark shows.
package com.yandex.runtime.image

import android.graphics.Bitmap

class ImageProvider private constructor(private val bitmap: Bitmap) {
    fun getImage(): Bitmap = bitmap

    companion object {
        @JvmStatic
        fun fromBitmap(bitmap: Bitmap): ImageProvider = ImageProvider(bitmap)
    }
}
