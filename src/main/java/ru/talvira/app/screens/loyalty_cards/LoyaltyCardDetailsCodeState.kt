/*
 * Code image state for the card details screen, split into QR and barcode. bitmap is null when
 * encoding failed.
 */
package ru.talvira.app.screens.loyalty_cards

import android.graphics.Bitmap

sealed interface LoyaltyCardDetailsCodeState {

    data class BarcodeData(
        val bitmap: Bitmap?
    ) : LoyaltyCardDetailsCodeState

    data class QRCodeData(
        val bitmap: Bitmap?
    ) : LoyaltyCardDetailsCodeState
}
