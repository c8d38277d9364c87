package ru.talvira.app.screens.product

import android.Manifest
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.google.mlkit.vision.barcode.BarcodeScanner
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.BarcodeScanning
import io.sentry.android.core.SentryLogcatAdapter
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ru.talvira.api.model.ApiProduct
import ru.talvira.app.App
import ru.talvira.app.R
import ru.talvira.app.databinding.ScreenScanBinding as ScanScreenBinding
import ru.talvira.app.screens.AppScreen
import ru.talvira.app.utils.camera.CameraXViewModel
import unnamed.ScanImageListener
import unnamed.ScreenId
import unnamed.ViewUtils

/**
 * Base for barcode scan screens: it runs the camera and scanner, and subclasses decide where a
 * scanned product leads. The bottom bar stays hidden.
 */
abstract class AScanScreen(id: ScreenId) :
    AppScreen<ScanScreenBinding>(ScanScreenBinding::class.java, id, showBottomBar = false) {

    /**
     * These stay null until bindCamera assigns them, and bindCamera skips every step while
     * cameraProvider is null.
     */
    var preview: Preview? = null
    var imageAnalysis: ImageAnalysis? = null
    var scanExecutor: BarcodeScanner? = null
    var cameraProvider: ProcessCameraProvider? = null

    /** The product lookup of the last decoded barcode; a new code waits until it is done. */
    private var lookupJob: Job? = null

    // barcode format flags combined into a single mask
    val scanOptions: BarcodeScannerOptions = BarcodeScannerOptions.Builder().setBarcodeFormats(
        intArrayOf(32, 512, 1024, 1).fold(64) { formats, format -> formats or format }
    ).build()

    abstract fun onProductScanned(product: ApiProduct)

    override fun setupBinding(binding: ScanScreenBinding, inflater: LayoutInflater) {
        ViewUtils.enableEdgeToEdge(binding.root)

        binding.topImage.setOnClickListener { goBack() }

        // resolves the activity-scoped camera view model
        val application = requireActivity().application
        // The shared factory is created on first use, and later screens reuse that same instance.
        val factory = ViewModelProvider.AndroidViewModelFactory.getInstance(application)
        // The model lives in the activity's store, so it outlives this screen and keeps its
        // camera provider.
        val cameraViewModel = ViewModelProvider(requireActivity(), factory)[CameraXViewModel::class.java]
        // Null values are ignored. The lifecycle owner is this screen's view.
        cameraViewModel.getCameraProvider().observe(viewLifecycleOwner) { provider ->
            provider ?: return@observe
            cameraProvider = provider
            if (hasPermission(Manifest.permission.CAMERA)) bindCamera()
        }

        // The permission is only requested when missing. onResume checks it again and binds the
        // camera once it is granted.
        if (!hasPermission(Manifest.permission.CAMERA)) {
            camPermission.launch(Manifest.permission.CAMERA)
        }
    }

    override fun onResume() {
        super.onResume()
        // This is checked on every resume because the permission can change while the screen is
        // paused. The hint shows until it is granted.
        val hasCameraPermission = hasPermission(Manifest.permission.CAMERA)
        binding.contentLayout.visibility = if (hasCameraPermission) View.GONE else View.VISIBLE
        if (hasCameraPermission) bindCamera()
    }

    override fun onPause() {
        super.onPause()
        // Camera bindings and the scanner client are released here. bindCamera rebuilds both on
        // the next resume.
        cameraProvider?.unbindAll()
        scanExecutor?.close()
    }

    lateinit var camPermission: ActivityResultLauncher<String>
    /**
     * Result launchers must be registered before the fragment starts, so this happens in onAttach
     * rather than in setupBinding.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)

        val contract = ActivityResultContracts.RequestPermission()
        // The result needs no handling here: onResume follows the permission dialog.
        camPermission = registerForActivityResult(contract) { }
    }

    fun bindCamera() {
        // Clearing all bindings first keeps the preview and analysis from being bound twice.
        cameraProvider?.unbindAll()

        cameraProvider?.apply {
            preview?.let { unbind(it) }
            preview = Preview.Builder().build().apply {
                setSurfaceProvider(binding.previewView.surfaceProvider)
            }
            bindToLifecycle(this@AScanScreen, CameraSelector.DEFAULT_BACK_CAMERA, preview)
        }

        cameraProvider?.apply {
            imageAnalysis?.let { unbind(it) }
            // A new scanner client is made on every bind, replacing the one closed in onPause.
            scanExecutor = BarcodeScanning.getClient(scanOptions)
            imageAnalysis = ImageAnalysis.Builder().build().apply {
                // Frames are analysed on the main executor, so scanning shares the UI thread.
                setAnalyzer(ContextCompat.getMainExecutor(requireContext()), ScanImageListener(this@AScanScreen))
            }
            bindToLifecycle(this@AScanScreen, CameraSelector.DEFAULT_BACK_CAMERA, imageAnalysis)
        }
    }

    /**
     * Takes a decoded barcode on: the product it belongs to goes to [onProductScanned]; an unknown
     * code shows a message, and codes are ignored for [DEBOUNCE_MS] so the same one is not looked
     * up again at once. Codes decoded while a lookup runs are ignored.
     */
    fun onBarcodeScanned(barcode: String) {
        if (lookupJob?.isActive == true) return
        lookupJob = lifecycleScope.launch {
            binding.progressBar.visibility = View.VISIBLE
            val product = App.rpc.getProductByBarcode(barcode)
            binding.progressBar.visibility = View.GONE
            if (product != null) {
                onProductScanned(product)
            } else {
                showMessage(R.string.scan_fail)
                delay(DEBOUNCE_MS)
            }
        }
    }

    fun onScanError(message: String) {
        SentryLogcatAdapter.w(logTag, "Barcode scan failed: $message")
    }

    companion object {
        val DEBOUNCE_MS = 2000L.toDuration(DurationUnit.MILLISECONDS)
        const val ZERO: Int = 0
    }
}
