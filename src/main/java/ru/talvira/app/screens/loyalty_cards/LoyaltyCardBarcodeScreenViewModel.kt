/*
 * Turns a loyalty card into state for showing its code at full size. setCardInfo renders the code
 * to a bitmap inside a coroutine. It then posts the title, the code text and the bitmap as either
 * QR or barcode state, which the screen observes through codeState.
 */
package ru.talvira.app.screens.loyalty_cards

import android.graphics.Bitmap
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.MultiFormatWriter
import ru.talvira.api.model.ApiDiscountCard
import ru.talvira.app.BaseViewModel
import ru.talvira.app.api.cardFormat
import ru.talvira.app.model.local.CardFormat
import ru.talvira.app.screens.Screen
import ru.talvira.app.widgets.matrixToQrBitmap
import ru.talvira.app.widgets.matrixToVerticalBitmap

class LoyaltyCardBarcodeScreenViewModel : BaseViewModel(Screen.LoyaltyCardBarcode) {
    private val _codeState = MutableLiveData<LoyaltyCardCodeScreenState>()

    // null when the code can't be encoded in its format
    private fun renderBarcode(card: ApiDiscountCard): Bitmap? = runCatching {
        val format = card.cardFormat.barcodeFormat
        // Zero width and height ask ZXing for the code at its minimum size, and MARGIN 2 leaves a
        // two-module quiet zone around it. runCatching catches any encoding exception and turns it
        // into null.
        val matrix = MultiFormatWriter().encode(card.code, format, 0, 0, mapOf(EncodeHintType.MARGIN to 2))
        when (format) {
            BarcodeFormat.QR_CODE -> matrix.matrixToQrBitmap()
            else -> matrix.matrixToVerticalBitmap()
        }
    }.getOrNull()

    fun setCardInfo(cardInfo: ApiDiscountCard) {
        launch {
            // The state type follows the card's CardFormat, while renderBarcode picks its bitmap
            // helper from the derived ZXing format. postValue may be called from any thread.
            _codeState.postValue(when (cardInfo.cardFormat) {
                CardFormat.QRCode -> LoyaltyCardCodeScreenState.QRCodeData(
                    cardInfo.title,
                    cardInfo.code,
                    renderBarcode(cardInfo)
                )
                else -> LoyaltyCardCodeScreenState.BarcodeData(
                    cardInfo.title,
                    cardInfo.code,
                    renderBarcode(cardInfo)
                )
            })
        }
    }

    val codeState: LiveData<LoyaltyCardCodeScreenState> get() = _codeState
}
