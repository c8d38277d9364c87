/*
 * State for the full-size code screen. bitmap is null when the code could not be encoded, but the
 * title and code text are still present.
 */
package ru.talvira.app.screens.loyalty_cards

import android.graphics.Bitmap

sealed interface LoyaltyCardCodeScreenState {

    data class BarcodeData(
        val cardTitle: String,
        val cardCode: String,
        val bitmap: Bitmap?
    ) : LoyaltyCardCodeScreenState

    data class QRCodeData(
        val cardTitle: String,
        val cardCode: String,
        val bitmap: Bitmap?
    ) : LoyaltyCardCodeScreenState
}
