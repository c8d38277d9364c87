/*
 * Links each card format's string code, library barcode format and integer code, and resolves an
 * entry from either of the latter two.
 */
package ru.talvira.app.model.api

import lb.a_2 as BarcodeFormat

enum class CardFormat(
    val code: String,
    val format: BarcodeFormat,
    val formatCode: Int
) {
    UPC_A("upc-a", BarcodeFormat.UPC_A, 0x00000200),
    EAN_8("ean8", BarcodeFormat.EAN_8, 0x00000040),
    EAN_13("ean13", BarcodeFormat.EAN_13, 0x00000020),
    CODE_128("code128", BarcodeFormat.CODE_128, 0x00000001);

    companion object {
        // Unknown formats fall back to CODE_128
        fun of(format: BarcodeFormat): CardFormat = values().firstOrNull {
            format == it.format
        } ?: CODE_128

        /**
         * The integer lookup also falls back: 0x20 gives EAN_13, while 0 matches nothing and gives
         * CODE_128.
         */
        fun of(formatCode: Int): CardFormat = values().firstOrNull {
            formatCode == it.formatCode
        } ?: CODE_128
    }

}
