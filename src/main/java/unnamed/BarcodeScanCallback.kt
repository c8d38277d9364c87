/*
 * Handles two kinds of callback for the loyalty card add screen, chosen by kind. Kind 0 receives
 * detected barcodes: it takes the first one with a raw value, enables the action button, logs a
 * scan event, and then either stops the decoder and saves the card or shows an error. Any other
 * kind receives the scanner camera, stores it on the screen as decoder, and rebinds the camera
 * when camera permission is granted. A scan that arrives before the camera callback finds a null
 * decoder and stops nothing.
 */
package unnamed

import android.Manifest
import android.util.Log
import android.view.View
import androidx.lifecycle.Lifecycle
import com.google.mlkit.vision.barcode.common.Barcode
import ru.talvira.app.screens.loyalty_cards.AddLoyaltyCardScreen

class BarcodeScanCallback(private val screen: AddLoyaltyCardScreen, private val kind: Int) : Function1<Any?, Any?> {

    override fun invoke(o: Any?): Any? {
        when (kind) {
            0 -> {
                val barcodes = o as List<Barcode>
                // Results are ignored unless the screen reports at least the CREATED state, so the
                // binding is not touched otherwise.
                if (!screen.isAtLeast(Lifecycle.State.CREATED)) {
                    return Unit
                }
                // Only the first barcode is used; an empty list or a null raw value leaves the
                // screen unchanged.
                barcodes.firstOrNull()?.let { barcode ->
                    barcode.rawValue?.let { code ->
                        Log.i("BARCODE_CODE", code)
                        val r = screen.binding as AddLoyaltyCardBinding
                        with(r.actionButton) {
                            visibility = View.VISIBLE
                            isEnabled = true
                            setText(2131953509)
                        }
                        // An unmatched ML Kit format falls back to CODE_128, so the check below
                        // compares the codes again to tell a real match from the fallback.
                        val format = BarcodeType.entries.firstOrNull { it.code == barcode.format } ?: BarcodeType.CODE_128
                        screen.logEvent(
                            "scan",
                            "card name" to screen.partnerTitle,
                            "card number" to code,
                            "card format" to when (barcode.format) {
                                1 -> "CODE-128"
                                2 -> "CODE-39"
                                4 -> "CODE-93"
                                8 -> "CODABAR"
                                16 -> "Data matrix"
                                32 -> "EAN-13"
                                64 -> "EAN-8"
                                128 -> "ITF"
                                256 -> "QR code"
                                512 -> "UPC-A"
                                1024 -> "UPC-E"
                                2048 -> "PDF417"
                                4096 -> "Aztec"
                                else -> "Unknown"
                            }
                        )
                        // Only formats known to the app can be saved
                        if (format.code == barcode.format) {
                            // Stops the stored decoder, if the camera callback has set one, before
                            // saving the code with the matched format.
                            screen.decoder?.stop()
                            screen.saveCard(code, format)
                        } else {
                            screen.showErrorRes(2131953510)
                        }
                    }
                }
                return Unit
            }
            else -> {
                // The camera may be null; it is stored either way, but rebindCamera runs only when
                // CAMERA permission is held.
                screen.decoder = o as ScannerCamera?
                if (screen.hasPermission(Manifest.permission.CAMERA)){
                    screen.rebindCamera()
                }
                return Unit

            }
        }
    }
}
