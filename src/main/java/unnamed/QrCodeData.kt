/*
 * Holds a card's title, code and optional bitmap as one BarcodeState.
 */
package unnamed

import android.graphics.Bitmap

data class QRCodeData(val cardTitle: String, val cardCode: String, val bitmap: Bitmap?) : BarcodeState
