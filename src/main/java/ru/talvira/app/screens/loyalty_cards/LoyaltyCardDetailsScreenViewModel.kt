/*
 * Backs the card details screen with two independent flows. setCardInfo renders the card code to a
 * bitmap and posts it on codeState. doRemoveCard asks the RPC layer to delete the card and posts
 * the outcome on removeStatus. Both run in coroutines started by launch and report only through
 * LiveData.
 */
package ru.talvira.app.screens.loyalty_cards

import android.graphics.Bitmap
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.MultiFormatWriter
import ru.talvira.api.model.ApiDiscountCard
import ru.talvira.app.App
import ru.talvira.app.BaseViewModel
import ru.talvira.app.api.RPC
import ru.talvira.app.api.cardFormat
import ru.talvira.app.model.local.CardFormat
import ru.talvira.app.screens.Screen
import ru.talvira.app.widgets.matrixToBitmap
import ru.talvira.app.widgets.matrixToQrBitmap

class LoyaltyCardDetailsScreenViewModel: BaseViewModel(Screen.LoyaltyCardDetails) {

    private val _removeStatus = MutableLiveData<RemoveCardStatus>()
    private val _codeState = MutableLiveData<LoyaltyCardDetailsCodeState>()

    // null when the code can't be encoded in its format
    private fun renderBarcode(card: ApiDiscountCard): Bitmap? = runCatching {
        val format = card.cardFormat.barcodeFormat
        // Encodes the same way as the full-size code screen, but non-QR codes are drawn with
        // matrixToBitmap instead of matrixToVerticalBitmap.
        val matrix = MultiFormatWriter().encode(card.code, format, 0, 0, mapOf(EncodeHintType.MARGIN to 2))
        when (format) {
            BarcodeFormat.QR_CODE -> matrix.matrixToQrBitmap()
            else -> matrix.matrixToBitmap()
        }
    }.getOrNull()
    /**
     * App.rpc is read again on every access rather than stored, so each call uses whatever App.rpc
     * holds at that moment.
     */
    private val rpc: RPC get() = App.rpc

    init {
        // References the App companion object
        App
    }
    fun doRemoveCard(cardId: Long) {
        launch {
            // A null reply maps to StatusError and result true maps to ValidStatus. Result false
            // or null maps to RemovingError, so a reply with result = false yields RemovingError.
            _removeStatus.postValue(rpc.removeDiscountCard(cardId).let {
                when {
                    it == null -> RemoveCardStatus.StatusError
                    it.result == true -> RemoveCardStatus.ValidStatus
                    else -> RemoveCardStatus.RemovingError
                }
            })
        }
    }

    val codeState: LiveData<LoyaltyCardDetailsCodeState> get() = _codeState
    val removeStatus: LiveData<RemoveCardStatus> get() = _removeStatus

    fun setCardInfo(cardInfo: ApiDiscountCard) {
        launch {
            _codeState.postValue(when (cardInfo.cardFormat) {
                CardFormat.QRCode -> LoyaltyCardDetailsCodeState.QRCodeData(renderBarcode(cardInfo))
                else -> LoyaltyCardDetailsCodeState.BarcodeData(renderBarcode(cardInfo))
            })
        }
    }
}
