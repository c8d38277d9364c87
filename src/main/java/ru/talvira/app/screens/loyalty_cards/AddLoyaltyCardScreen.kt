/*
 * Adds a loyalty card for partnerTitle, either from a barcode read by the back camera or from a
 * typed number. setScanning switches modes: with isScanning true the overlay and scan frame show
 * and the camera is unbound, and with it false and camera permission the CameraX provider is
 * fetched once and preview plus analysis are bound. Camera frames go through the ML Kit scanner to
 * onScanned, typed text goes through submitCardNumber, and both end in saveCard, which checks the
 * code by encoding it with ZXing before running addLoyaltyCardJob. The permission launcher must be
 * registered in onAttach before setupBinding can launch it, and onResume reapplies the current
 * mode.
 */
package ru.talvira.app.screens.loyalty_cards

import android.Manifest
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.StringRes
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import com.google.mlkit.vision.barcode.BarcodeScanner
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.common.InputImage
import com.google.zxing.MultiFormatWriter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.talvira.app.R
import ru.talvira.app.model.local.CardFormat
import ru.talvira.app.screens.AppScreen
import ru.talvira.app.utils.hideKeyboardFromFragment
import unnamed.AddLoyaltyCardBinding
import unnamed.ScreenGroup
import unnamed.ScreenId
import unnamed.addLoyaltyCardJob
import unnamed.launchTask

class AddLoyaltyCardScreen : AppScreen<AddLoyaltyCardBinding>(
    AddLoyaltyCardBinding::class.java, ScreenId.AddLoyaltyCard, false, group = ScreenGroup.Home
) {
    /**
     * Not written by saveState, so a recreated screen starts with false; only partnerTitle is
     * saved.
     */
    var isScanning: Boolean = false
    lateinit var partnerTitle: String
    private var preview: Preview? = null
    private var analysis: ImageAnalysis? = null
    private var barcodeScanner: BarcodeScanner? = null
    private var provider: ProcessCameraProvider? = null
    private lateinit var camPermission: ActivityResultLauncher<String>
    /**
     * ORs the format flags into one bitmask (CODE_128, UPC_A, EAN_13, EAN_8, QR_CODE), so the
     * scanner reports only these formats.
     */
    private val supportedBarcodeFormat: BarcodeScannerOptions = run {
        var formats = Barcode.FORMAT_CODE_128
        for (format in intArrayOf(Barcode.FORMAT_UPC_A, Barcode.FORMAT_EAN_13, Barcode.FORMAT_EAN_8, Barcode.FORMAT_QR_CODE)) {
            formats = formats or format
        }
        BarcodeScannerOptions.Builder().setBarcodeFormats(formats).build()
    }

    /**
     * Clears every bound use case before binding preview and analysis again. CameraX throws
     * IllegalArgumentException when no camera fits the selector, shown as the no-camera message;
     * any other failure gets the generic one.
     */
    fun rebindCamera() {
        try {
            provider?.unbindAll()
            bindPreview()
            bindAnalysis()
        } catch (e: IllegalArgumentException) {
            showMessage(R.string.create_loyalty_no_camera)
        } catch (e: Exception) {
            showMessage(R.string.create_loyalty_cam_failed)
        }
    }

    fun bindAnalysis() {
        // Does nothing until setScanning has fetched the provider.
        val cameraProvider = provider ?: return
        // The old analysis is unbound and the old scanner closed first, so only one analyzer and
        // one scanner are ever active.
        analysis?.let { cameraProvider.unbind(it) }
        barcodeScanner?.close()
        val scanner = BarcodeScanning.getClient(supportedBarcodeFormat)
        barcodeScanner = scanner
        analysis = ImageAnalysis.Builder().build().also {
            // Runs on the main thread. Each ImageProxy must be closed or CameraX stops delivering
            // frames, so frames without an image close at once and the rest close when processing
            // completes, whether it succeeded or failed.
            it.setAnalyzer(ContextCompat.getMainExecutor(requireContext())) { proxy ->
                val image = proxy.image
                if (image == null) {
                    proxy.close()
                    return@setAnalyzer
                }
                // The rotation is passed along so ML Kit reads the frame upright.
                scanner.process(InputImage.fromMediaImage(image, proxy.imageInfo.rotationDegrees))
                    .addOnSuccessListener { onScanned(it) }
                    .addOnCompleteListener { proxy.close() }
            }
        }
        // Bound to this fragment's lifecycle, so analysis stops with it.
        cameraProvider.bindToLifecycle(this, CameraSelector.DEFAULT_BACK_CAMERA, analysis)
    }

    fun bindPreview() {
        val cameraProvider = provider ?: return
        preview?.let { cameraProvider.unbind(it) }
        // The preview draws into the PreviewView in the layout.
        preview = Preview.Builder().build().also { pv ->
            pv.setSurfaceProvider(binding.preview.surfaceProvider)
        }
        cameraProvider.bindToLifecycle(this, CameraSelector.DEFAULT_BACK_CAMERA, preview)
    }

    /**
     * Only the first detected barcode is used; a code in a format the app can't draw is refused
     * and scanning goes on.
     */
    private fun onScanned(barcodes: List<Barcode>) {
        if (!isAtLeast(Lifecycle.State.CREATED)) return
        val barcode = barcodes.firstOrNull() ?: return
        val code = barcode.rawValue ?: return
        Log.i("BARCODE_CODE", code)
        val format = CardFormat.fromFormatCode(barcode.format)
        logEvent(
            "scan",
            "card name" to partnerTitle,
            "card number" to code,
            "card format" to formatName(barcode.format)
        )
        // Only formats known to the app can be saved
        if (format.formatCode == barcode.format) {
            // The scanner is closed before saving; bindAnalysis creates a new one on the next
            // rebind.
            barcodeScanner?.close()
            saveCard(code, format)
        } else {
            // error shows this on the number field when isScanning is true, otherwise in the timed
            // error view.
            error(R.string.create_loyalty_incorrect_number)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Activity result launchers must be registered before the fragment is created, so this
        // happens here and the launch comes later in setupBinding.
        camPermission = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            if (granted) setScanning(isScanning, true)
        }
    }

    override fun onPause() {
        super.onPause()
        // onResume rebuilds the scanner through setScanning when the camera is in use.
        barcodeScanner?.close()
    }

    override fun onResume() {
        super.onResume()
        // force suppresses the no-permission message and the switch back that goes with it.
        setScanning(isScanning, true)
    }

    fun setScanning(scanning: Boolean, force: Boolean) {
        isScanning = scanning
        binding.overlay.visibility = (if (scanning) View.VISIBLE else View.GONE)
        binding.scanFrame.visibility = (if (scanning) View.VISIBLE else View.GONE)
        binding.finish.setText(if (scanning) R.string.create_loyalty_manually else R.string.create_loyalty_camera)
        if (scanning) {
            provider?.unbindAll()
        } else if (!hasPermission(Manifest.permission.CAMERA)) {
            if (!force) {
                showMessage(R.string.bar_scan_no_permissions)
                setScanning(true, false)
            }
        } else {
            binding.error.visibility = View.GONE
            hideKeyboardFromFragment()
            // ProcessCameraProvider's future is waited on in the IO context because get() blocks;
            // rebinding then runs in the launch scope's context.
            launchTask(launchScope()) {
                // The provider is fetched once; later calls only rebind.
                if (provider == null) {
                    provider = withContext(Dispatchers.IO) { ProcessCameraProvider.getInstance(requireContext()).get() }
                }
                rebindCamera()
            }
        }
    }

    fun submitCardNumber(view: TextView) {
        // Whitespace anywhere is removed, so "1234 5678" becomes "12345678"; null text returns
        // without logging.
        val code = view.text?.let { Regex("\\s+").replace(it, "") } ?: return
        logEvent("type in",
            "card_number" to code,
            "source_button" to "type in chosen"
        )
        if (code.isBlank()) {
            error(R.string.create_loyalty_number_empty)
            return
        }
        var format: CardFormat
        // Only all-digit codes get a linear format; anything with letters, such as "AB12", becomes
        // a QR code.
        if (Regex("[0-9]+").matches(code)) {
            // Pick a format by the number's length and fall back to another one
            // if the number can't be encoded in it.
            format = when (code.length) {
                7, 8 -> CardFormat.EAN_8
                12 -> CardFormat.UPC_A
                13 -> CardFormat.EAN_13
                else -> CardFormat.CODE_128
            }
            try {
                // Width and height of 0 are passed because the encode only checks that the code
                // fits the format, and the result is thrown away.
                MultiFormatWriter().encode(code, format.barcodeFormat, 0, 0)
            } catch (e: Exception) {
                // Only one fallback is tried; saveCard encodes again and rejects a code that still
                // fails.
                format = when (format) {
                    CardFormat.EAN_8 -> CardFormat.CODE_128
                    CardFormat.UPC_A -> CardFormat.EAN_13
                    CardFormat.EAN_13 -> CardFormat.CODE_128
                    CardFormat.CODE_128 -> CardFormat.QRCode
                    else -> format
                }
            }
        } else {
            format = CardFormat.QRCode
        }
        // REPORT: save card
        logEvent("save card",
            "card name" to partnerTitle,
            "card number" to code,
            "card format" to formatName(format.formatCode),
            "source_button" to "type in chosen"
        )
        saveCard(code, format)
    }

    /**
     * Shared end of the scan and typed paths. The encode check rejects codes the chosen format
     * can't hold before anything is saved or the progress shows.
     */
    fun saveCard(rawValue: String, format: CardFormat) {
        hideKeyboardFromFragment()
        try {
            MultiFormatWriter().encode(rawValue, format.barcodeFormat, 0, 0)
        } catch (e: Exception) {
            error(R.string.create_loyalty_incorrect_number)
            return
        }
        binding.progress.visibility = View.VISIBLE
        launchTask(launchScope()) {
            addLoyaltyCardJob(this, this@AddLoyaltyCardScreen, rawValue, format)
            // The view may be gone once the job ends, so the progress is hidden only while one
            // exists.
            view?.let { binding.progress.visibility = View.GONE }
        }
    }

    /**
     * With isScanning true, message goes to the number field's layout, where null or blank clears
     * it; otherwise only a non-blank message is shown, and null or blank does nothing.
     */
    fun error(message: CharSequence?) {
        when {
            isScanning -> binding.cardNumberLayout.error = message
            message.isNullOrBlank() == false -> {
                val vb = binding
                vb.saveButton.isEnabled = false
                vb.error.apply {
                    visibility = View.VISIBLE
                    isEnabled = false
                    text = message
                }
                // The message hides again after two seconds and saving is allowed again.
                vb.root.postDelayed({
                    vb.error.visibility = View.GONE
                    vb.saveButton.isEnabled = true
                }, 2000)
            }
        }
    }

    fun error(@StringRes id: Int) {
        error(getText(id))
    }

    override fun setupBinding(vb: AddLoyaltyCardBinding, inflater: LayoutInflater) {
        // restoreState may already have set the title, and then the argument is not read.
        if (!::partnerTitle.isInitialized) {
            // TargetScreen.LoyaltyCardAdd puts the chosen card type as "cardType".
            partnerTitle = arguments?.getString("cardType").orEmpty()
        }
        vb.cardNumber.setOnEditorActionListener { v, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                submitCardNumber(v)
                true
            } else false
        }
        vb.saveButton.setOnClickListener { submitCardNumber(vb.cardNumber) }
        vb.cameraScan.setOnClickListener { setScanning(false, false) }
        vb.scanFrame.setOnClickListener { setScanning(true, false) }
        vb.finish.setOnClickListener { setScanning(!isScanning, false) }
        // Asked each time the binding is set up without permission; the result arrives in the
        // callback registered in onAttach.
        if (!hasPermission(Manifest.permission.CAMERA)) {
            camPermission.launch(Manifest.permission.CAMERA)
        }
    }

    override fun restoreState(bundle: Bundle) {
        // Uses the same "LoyaltyType" key that saveState writes, and falls back to an empty title.
        partnerTitle = bundle.getString("LoyaltyType", "")
    }

    override fun saveState() = Bundle().apply { putString("LoyaltyType", partnerTitle) }

    companion object {
        /**
         * Gives the readable label logged with scan and save events; it takes ML Kit format codes,
         * and CardFormat.formatCode is passed in with the same meaning.
         */
        fun formatName(format: Int) = when (format) {
            Barcode.FORMAT_CODE_128 -> "CODE-128"
            Barcode.FORMAT_CODE_39 -> "CODE-39"
            Barcode.FORMAT_EAN_13 -> "EAN-13"
            Barcode.FORMAT_EAN_8 -> "EAN-8"
            Barcode.FORMAT_QR_CODE -> "QR code"
            Barcode.FORMAT_UPC_A -> "UPC-A"
            else -> "Unknown"
        }
    }
}
