/*
 * Holds a card's title, code and optional rendered barcode image.
 */
package unnamed

import android.graphics.Bitmap

data class BarcodeData(
    val cardTitle: String,
    val cardCode: String,
    val bitmap: Bitmap?
) : BarcodeState
