/*
 * Links each card format's string code, ZXing barcode format and integer format code, and resolves
 * integer codes back to entries.
 */
package ru.talvira.app.model.local

import com.google.zxing.BarcodeFormat

enum class CardFormat(val code: String, val barcodeFormat: BarcodeFormat, val formatCode: Int) {
    UPC_A("upc-a", BarcodeFormat.UPC_A, 512),
    EAN_8("ean8", BarcodeFormat.EAN_8, 64),
    EAN_13("ean13", BarcodeFormat.EAN_13, 32),
    CODE_128("code128", BarcodeFormat.CODE_128, 1),
    QRCode("qr", BarcodeFormat.QR_CODE, 256);

    companion object {
        /**
         * Matches formatCode exactly, so 64 gives EAN_8, while an unlisted code such as 3 falls
         * back to CODE_128.
         */
        fun fromFormatCode(formatCode: Int): CardFormat {
            return entries.firstOrNull { entry -> entry.formatCode == formatCode } ?: CODE_128
        }
    }
}
