/*
 * Shows a camera preview that reads EAN-13 and EAN-8 barcodes, looks each one up as a product, and
 * opens the product detail screen when a match is found. The camera starts only when three flags
 * agree: camera permission is granted, the screen is resumed, and the camera is not already
 * running. onResume, onPause and the permission request each update their flag and then call
 * startCamera or stopCamera, so whichever comes last starts the camera.
 */
package ru.cyrafen.talvira.screens.product

import android.Manifest
import android.graphics.Color
import android.view.View

import com.google.zxing.BarcodeFormat
import com.google.zxing.Result

import kotlinx.coroutines.delay

import me.dm7.barcodescanner.zxing.ZXingScannerView

import ru.cyrafen.talvira.App
import ru.cyrafen.talvira.R
import ru.cyrafen.talvira.screens.catalog.SearchProductDetailScreen
import ru.cyrafen.talvira.screens.template.AppScreen
import ru.cyrafen.talvira.utils.asyncUI
import ru.cyrafen.talvira.utils.childOnClickListener
import ru.cyrafen.talvira.utils.get
import ru.cyrafen.talvira.utils.inflate
import ru.cyrafen.talvira.utils.makeChildGone
import ru.cyrafen.talvira.utils.makeChildVisible
import ru.cyrafen.talvira.utils.makeGone
import ru.cyrafen.talvira.utils.makeVisible

class ScanScreen : AppScreen(canGoBackByUser = false) {

    private lateinit var qrScanner: ZXingScannerView

    private lateinit var progress: View

    private var hasCameraPermissions = false

    private var cameraStarted = false

    /**
     * True only between onResume and onPause, so the permission result cannot start the camera
     * while the screen is paused.
     */
    private var canStartCamera = false

    override fun createView(): View = requireActivity().inflate(R.layout.screen_scan).apply {

        childOnClickListener(R.id.back_button) { goBack() }

        progress = get(R.id.progress)

        qrScanner = get(R.id.qr_scanner) as ZXingScannerView
        qrScanner.setLaserEnabled(false)
        qrScanner.setBorderColor(Color.TRANSPARENT)
        qrScanner.setMaskColor(Color.TRANSPARENT)
        qrScanner.flash = false
        qrScanner.setShouldScaleToFill(true)
        qrScanner.setAutoFocus(true)
        qrScanner.setFormats(listOf(BarcodeFormat.EAN_13, BarcodeFormat.EAN_8))

        // If permission arrives before onResume, this startCamera call does nothing and onResume
        // starts the camera later.
        asyncUI {
            hasCameraPermissions = requestPermission(Manifest.permission.CAMERA, 1003)
            if (hasCameraPermissions) {
                startCamera()
            } else {
                makeChildVisible(R.id.permission_error)
                makeChildGone(R.id.scanner_frame)
            }
        }
    }

    private fun startCamera() {
        // With cameraStarted checked first, repeated calls from onResume and the permission
        // request start the camera once.
        if (!cameraStarted && canStartCamera && hasCameraPermissions) {
            qrScanner.startCamera()
            qrScanner.setResultHandler(object : ZXingScannerView.ResultHandler {
                override fun handleResult(result: Result) {
                    asyncUI {
                        progress.makeVisible()
                        val product = App.data.getProductByBarcode(result.text).await()
                        if (isScreenVisible) {
                            if (product == null) {
                                snackBar(R.string.scan_fail)
                                // Keeps the progress view showing for two seconds, so scanning
                                // resumes only after that pause.
                                delay(2000)
                            } else goTo(SearchProductDetailScreen().with(product.productId))
                            // Visibility is checked again because the delay or the navigation can
                            // leave this screen before scanning resumes.
                            if (isScreenVisible) {
                                progress.makeGone()
                                // Let the scanner deliver the next result to this handler
                                qrScanner.resumeCameraPreview(this)
                            }
                        }
                    }
                }
            })
            cameraStarted = true
        }
    }

    private fun stopCamera() {
        if (!cameraStarted) return
        qrScanner.setResultHandler(null)
        qrScanner.stopCamera()
        cameraStarted = false
    }

    override fun onPause() {
        super.onPause()
        // Cleared before stopping, so a late permission result cannot restart the camera.
        canStartCamera = false
        stopCamera()
    }

    override fun onResume() {
        super.onResume()
        canStartCamera = true
        startCamera()
    }
}
